package com.garmin.android.obn.client.nav;

import android.content.Context;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class VCT
{
   /**
    * Equals the number of put calls in buildPhraseTable, so valid phrase positions run 0 to 758.
    * It also sizes mLinks. Adding or removing a key without changing this number leaves the table
    * and the array different sizes.
    */
   public static final int NUMBER_OF_PHRASES                       = 759;

   /**
    * Zero-based position of "VPM_VCT_ENTER_ROUNDABOUT" in the phrase table's insertion order. The
    * count runs: 16 status keys (0 to 15), the CONTINUE_ON_ROUTE block (16 to 31), six ARRIVING
    * keys (32 to 37), 15 ARRIVE_AT_VIA_POINT follow-ups (38 to 52), BOARD_FERRY (53), the
    * LEAVE_FERRY block (54 to 69), then 70. Adding or removing any key ahead of it means this
    * value must change with it.
    */
   public static final int PREVIEW_ROUNDABOUT_TOKEN_INDEX         = 70;
   public static final int NUMBER_OF_ORDINALS                      =  9;
   public static final int NUMBER_OF_DISTANCES                     = 57;
   
   /**
    * A strong reference for as long as this VCT lives. If an Activity is passed in, it stays
    * reachable until the VCT itself is released.
    */
   private Context         mContext;

   /**
    * A plain mutable holder. Every int starts at 0 and every String at null until assigned. Only
    * distances is non-null on a new header.
    */
   public static class VpmHeader
   {
      public String  labelName;

      public int     headerSize;
      public int     offsetCount;
      public int     checksumOffset;

      public String  filePrefix;

      public String  locale;

      public String  name;

      public int     checksum;

      public String  description;

      public String  author;

      public String  created;

      public String  copyright;

      public int     ordinalCount;

      public int     distanceCount;

      public int     linkOffset;

      public int     flags;

      /**
       * Created with each header, so a new VpmHeader never has a null distances. Because the field
       * is public, a later assignment can still replace it or set it to null.
       */
      public DistanceInfo distances = new DistanceInfo();
   }

   /**
    * One Link per phrase position, as mLinks is sized. The four sub-objects are created with each
    * Link, so on a new Link they are never null and all their ints are 0. The fields are public,
    * though, and reassigning one to null is still possible.
    */
   public static class Link
   {
      /**
       * A 64-bit value. The four sub-objects are separate fields, and this class neither fills
       * them from packedValue nor writes them back into it.
       */
      public long packedValue;

      public LinkExtent extent = new LinkExtent();

      public LinkCountBits countBits = new LinkCountBits();

      public LinkIndexBits exit = new LinkIndexBits();

      public LinkOffsets offsets = new LinkOffsets();

      /**
       * A static nested class like its three siblings: it holds no reference to a Link or a VCT,
       * and every int starts at 0.
       */
      public static class LinkExtent
      {
         public int index;
         public int count;
         public int flags;
         public int bottom;
      }

      public static class LinkCountBits
      {
         public int index;
         public int count;
         public int flags;
         public int highBound;
      }

      public static class LinkIndexBits
      {
         public int index;
         public int count;
         public int colStart;
         public int colEnd;
      }

      public static class LinkOffsets
      {
         public int index;
         public int count;
         public int kind;
      }
   }

   /**
    * An offset and length pair, both 0 on construction. Adding offset + length in int arithmetic
    * wraps negative once the sum passes Integer.MAX_VALUE.
    */
   public static class WordEntry
   {
      public int     offset;
      public int     length;
   }

   /**
    * A LinkedHashMap iterates in insertion order, so a key's place in iteration is its phrase
    * position, the one NUMBER_OF_PHRASES and PREVIEW_ROUNDABOUT_TOKEN_INDEX count against. A plain
    * HashMap would not keep that order. Each key maps to its own list.
    */
   private LinkedHashMap <String, ArrayList<String> > mPhraseTable;

   private long                                       mKey;
   private ArrayList<String>                          mSwitchOrdTable;
   /**
    * Static, so every VCT shares this one array. The final modifier fixes only the reference; a
    * write to an element is seen by all instances. It holds eight values in ascending order, 2 to
    * 10.
    */
   private static final int[]                         mRandomTable = { 2, 2, 2, 3, 4, 4, 5, 10 };

   /**
    * False until set, so a new VCT reports no voice available.
    */
   private boolean                                    mVoiceIsAvailable;
   private String                                    mVctFilename;

   /**
    * Null until assigned; a new VCT has no header.
    */
   private VpmHeader                                  mVpmHeader;
   /**
    * Holds 759 null slots until assigned. Its length equals the phrase count, so any position from
    * 0 to 758 taken from the phrase table is a valid index here. A slot must be filled before its
    * fields are read.
    */
   private Link[]                                     mLinks                           = new Link[NUMBER_OF_PHRASES];
   /**
    * Null until assigned. Unlike mLinks, it has no preset length.
    */
   private WordEntry[]                                mWordTbl;
   private ArrayList<String>                          mSwitchDistUnitsTable;
   /**
    * Must stay the key found at PREVIEW_ROUNDABOUT_TOKEN_INDEX in the phrase table. Renaming this
    * key, or moving its put call, breaks that pairing unless both are changed together.
    */
   public static final String PREVIEW_ROUNDABOUT_TOKEN = "VPM_VCT_ENTER_ROUNDABOUT";

   /**
    * Each new VCT allocates its own 759 empty lists and a 759-slot link array, whether or not a
    * voice is ever loaded. The phrase table is built first of the three.
    */
   public VCT(Context context)
   {
      mContext = context;
      
      buildPhraseTable();
      buildSwitchDistUnitsTable();
      buildSwitchOrdTable();
   }

   /**
    * Builds a new map every time it runs, so calling it again discards any lists already filled.
    * The keys must be distinct. A repeated put replaces the value but keeps the key's first
    * position and adds no entry. One repeat among the 759 calls would leave 758 entries, and every
    * later key would sit one position below its call order. A name that was never put, such as a
    * maneuver pairing the table lacks, gets null from get, not an empty list.
    */
   private void buildPhraseTable()
   {
      // With the default capacity of 16 and load factor of 0.75, the map doubles six times while
      // 759 keys go in: past 12, 24, 48, 96, 192 and 384 entries. It ends at capacity 1024, whose
      // threshold of 768 stays above 759.
      mPhraseTable = new LinkedHashMap<String, ArrayList<String> >();

      // Indices 0 to 15 are sixteen single keys. None of them has a THEN_ follow-up or a distance
      // form.
      mPhraseTable.put("VPM_VCT_VOICE_NAME", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_CALCULATING", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_OFF_ROUTE", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_OFF_ROUTE_RECALCULATE", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_RECALCULATING", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TRAFFIC_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_SEVERE_TRAFFIC_AHEAD_RECALCULATING", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ROAD_CLOSED_AHEAD_RECALCULATING", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_READY_TO_NAVIGATE", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_SEARCHING_FOR_SATELLITES", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_GPS_IS_OFF", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LOST_SAT_RCPT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_BAT_PWR_LOW", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXT_PWR_LOST", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_POWER_ON", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_POWER_OFF", new ArrayList<String>());

      // Indices 16 to 31 form the first full maneuver block: the bare maneuver followed by its 15
      // THEN_ follow-ups. The follow-ups always come in the same alphabetical order, from
      // ARRIVE_AT_DESTINATION through TURN_RIGHT. The k-th follow-up of a block starting at b
      // therefore sits at b + k; for example, CONTINUE_ON_ROUTE_THEN_TURN_RIGHT is 16 + 15 = 31.
      mPhraseTable.put("VPM_VCT_CONTINUE_ON_ROUTE", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_CONTINUE_ON_ROUTE_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_CONTINUE_ON_ROUTE_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_CONTINUE_ON_ROUTE_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_CONTINUE_ON_ROUTE_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_CONTINUE_ON_ROUTE_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_CONTINUE_ON_ROUTE_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_CONTINUE_ON_ROUTE_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_CONTINUE_ON_ROUTE_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_CONTINUE_ON_ROUTE_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_CONTINUE_ON_ROUTE_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_CONTINUE_ON_ROUTE_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_CONTINUE_ON_ROUTE_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_CONTINUE_ON_ROUTE_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_CONTINUE_ON_ROUTE_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_CONTINUE_ON_ROUTE_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 32 to 37 are six arrival keys with no follow-ups. Their distance forms are the
      // DIST_UNITS_TO_ keys at 307 to 312.
      mPhraseTable.put("VPM_VCT_ARRIVING_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVING_AT_DESTINATION_ON_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVING_AT_DESTINATION_ON_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVING_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVING_AT_VIA_POINT_ON_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVING_AT_VIA_POINT_ON_RIGHT", new ArrayList<String>());

      // Indices 38 to 52 are 15 follow-ups with no bare ARRIVE_AT_VIA_POINT key before them.
      // Arrival alone is ARRIVING_AT_VIA_POINT at 35.
      mPhraseTable.put("VPM_VCT_ARRIVE_AT_VIA_POINT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVE_AT_VIA_POINT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVE_AT_VIA_POINT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVE_AT_VIA_POINT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVE_AT_VIA_POINT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVE_AT_VIA_POINT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVE_AT_VIA_POINT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVE_AT_VIA_POINT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVE_AT_VIA_POINT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVE_AT_VIA_POINT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVE_AT_VIA_POINT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVE_AT_VIA_POINT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVE_AT_VIA_POINT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVE_AT_VIA_POINT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVE_AT_VIA_POINT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Index 53 is a single key. BOARD_FERRY has no THEN_ forms, so a lookup such as
      // "VPM_VCT_BOARD_FERRY_THEN_TURN_LEFT" returns null.
      mPhraseTable.put("VPM_VCT_BOARD_FERRY", new ArrayList<String>());

      // Indices 54 to 69 form a full 16-key block.
      mPhraseTable.put("VPM_VCT_LEAVE_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_FERRY_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_FERRY_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_FERRY_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_FERRY_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_FERRY_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_FERRY_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_FERRY_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_FERRY_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_FERRY_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_FERRY_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_FERRY_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_FERRY_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_FERRY_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_FERRY_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_FERRY_THEN_TURN_RIGHT", new ArrayList<String>());

      // Index 70, which must equal PREVIEW_ROUNDABOUT_TOKEN_INDEX. Entering a roundabout has no
      // THEN_ forms.
      mPhraseTable.put("VPM_VCT_ENTER_ROUNDABOUT", new ArrayList<String>());

      // Indices 71 and 72 are two arrival variants with no follow-ups.
      mPhraseTable.put("VPM_VCT_AT_ROUNDABOUT_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_AT_ROUNDABOUT_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      // Indices 73 to 88 form a full 16-key block.
      mPhraseTable.put("VPM_VCT_LEAVE_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_ROUNDABOUT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_ROUNDABOUT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_ROUNDABOUT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_ROUNDABOUT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_ROUNDABOUT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_ROUNDABOUT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_ROUNDABOUT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_ROUNDABOUT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_ROUNDABOUT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_ROUNDABOUT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_ROUNDABOUT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_ROUNDABOUT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_ROUNDABOUT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_ROUNDABOUT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_ROUNDABOUT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Index 89 is a single key with no follow-ups.
      mPhraseTable.put("VPM_VCT_BASEMAP_EXIT", new ArrayList<String>());

      // Indices 90 to 105. EXIT_RIGHT begins 16 later, at 106.
      mPhraseTable.put("VPM_VCT_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_LEFT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_LEFT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_LEFT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_LEFT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_LEFT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_LEFT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_LEFT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_LEFT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_LEFT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_LEFT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_LEFT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_LEFT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_LEFT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_LEFT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_LEFT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 106 to 121.
      mPhraseTable.put("VPM_VCT_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_RIGHT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_RIGHT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_RIGHT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_RIGHT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_RIGHT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_RIGHT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_RIGHT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_RIGHT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_RIGHT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_RIGHT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_RIGHT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_RIGHT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_RIGHT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_RIGHT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_RIGHT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 122 to 137.
      mPhraseTable.put("VPM_VCT_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_LEFT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_LEFT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_LEFT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_LEFT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_LEFT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_LEFT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_LEFT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_LEFT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_LEFT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_LEFT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_LEFT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_LEFT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_LEFT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_LEFT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_LEFT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 138 to 153.
      mPhraseTable.put("VPM_VCT_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_RIGHT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_RIGHT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_RIGHT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_RIGHT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_RIGHT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_RIGHT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_RIGHT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_RIGHT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_RIGHT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_RIGHT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_RIGHT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_RIGHT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_RIGHT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_RIGHT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_RIGHT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 154 to 169. The matching follow-up suffix is only MAKE_A_U_TURN. The distance form
      // also drops WHEN_POSSIBLE: IN_DIST_UNITS_MAKE_A_U_TURN at 429.
      mPhraseTable.put("VPM_VCT_WHEN_POSSIBLE_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_WHEN_POSSIBLE_MAKE_A_U_TURN_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_WHEN_POSSIBLE_MAKE_A_U_TURN_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_WHEN_POSSIBLE_MAKE_A_U_TURN_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_WHEN_POSSIBLE_MAKE_A_U_TURN_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_WHEN_POSSIBLE_MAKE_A_U_TURN_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_WHEN_POSSIBLE_MAKE_A_U_TURN_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_WHEN_POSSIBLE_MAKE_A_U_TURN_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_WHEN_POSSIBLE_MAKE_A_U_TURN_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_WHEN_POSSIBLE_MAKE_A_U_TURN_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_WHEN_POSSIBLE_MAKE_A_U_TURN_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_WHEN_POSSIBLE_MAKE_A_U_TURN_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_WHEN_POSSIBLE_MAKE_A_U_TURN_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_WHEN_POSSIBLE_MAKE_A_U_TURN_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_WHEN_POSSIBLE_MAKE_A_U_TURN_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_WHEN_POSSIBLE_MAKE_A_U_TURN_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 170 to 172 hold only the two arrival follow-ups. NAVIGATE_ON_ROAD therefore starts
      // at 173, not 186.
      mPhraseTable.put("VPM_VCT_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_OFF_ROAD_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_OFF_ROAD_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      // Indices 173 to 188.
      mPhraseTable.put("VPM_VCT_NAVIGATE_ON_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_ON_ROAD_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_ON_ROAD_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_ON_ROAD_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_ON_ROAD_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_ON_ROAD_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_ON_ROAD_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_ON_ROAD_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_ON_ROAD_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_ON_ROAD_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_ON_ROAD_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_ON_ROAD_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_ON_ROAD_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_ON_ROAD_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_ON_ROAD_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_ON_ROAD_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 189 to 204.
      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 205 to 220.
      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 221 to 236.
      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Index 237 is a single key with no follow-ups.
      mPhraseTable.put("VPM_VCT_BASEMAP_TURN", new ArrayList<String>());

      // Indices 238 to 253.
      mPhraseTable.put("VPM_VCT_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 254 to 269, the last full block before the distance half.
      mPhraseTable.put("VPM_VCT_TURN_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Index 270 is a single key with no distance form.
      mPhraseTable.put("VPM_VCT_DRIVE_TO_HIGHLIGHTED_ROUTE", new ArrayList<String>());

      // Indices 271 to 290 are 20 keys: 0 to 10 in steps of one, then 20 to 100 in steps of ten. A
      // built name for another level, such as "VPM_VCT_VOLUME_15", returns null. None of these has
      // a distance form.
      mPhraseTable.put("VPM_VCT_VOLUME_0", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_VOLUME_1", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_VOLUME_2", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_VOLUME_3", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_VOLUME_4", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_VOLUME_5", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_VOLUME_6", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_VOLUME_7", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_VOLUME_8", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_VOLUME_9", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_VOLUME_10", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_VOLUME_20", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_VOLUME_30", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_VOLUME_40", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_VOLUME_50", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_VOLUME_60", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_VOLUME_70", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_VOLUME_80", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_VOLUME_90", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_VOLUME_100", new ArrayList<String>());

      // Start of the distance half, index 291. For most keys in 16 to 269, the distance form sits
      // 275 positions later, because 291 - 16 = 275. Examples: EXIT_LEFT 90 maps to 365, and
      // TURN_RIGHT 254 maps to 529. The exceptions are the roundabout span (70 to 88) and keys
      // with no distance form: the status keys 0 to 15 and indices 270 to 290.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 307 to 312 are the distance forms of 32 to 37, since 32 + 275 = 307. They are
      // named DIST_UNITS_TO_, not IN_DIST_UNITS_ARRIVING_.
      mPhraseTable.put("VPM_VCT_DIST_UNITS_TO_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_DIST_UNITS_TO_DESTINATION_ON_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_DIST_UNITS_TO_DESTINATION_ON_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_DIST_UNITS_TO_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_DIST_UNITS_TO_VIA_POINT_ON_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_DIST_UNITS_TO_VIA_POINT_ON_RIGHT", new ArrayList<String>());

      // Indices 313 to 327, which are 38 to 52 plus 275.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Index 328, which is 53 plus 275.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_BOARD_FERRY", new ArrayList<String>());

      // Indices 329 to 344, which are 54 to 69 plus 275.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 345 to 363 take the same 19 slots as 70 to 88 in the first half, but hold
      // different keys. 345 is AT_ROUNDABOUT_TAKE_ORD_EXIT, 346 is the distance form of entering a
      // roundabout, 347 to 362 are TAKE_ORD_EXIT and its 15 follow-ups, and 363 is the distance
      // form of leaving. Inside this span, adding 275 does not give the distance form:
      // ENTER_ROUNDABOUT 70 maps to 346 rather than 345, LEAVE_ROUNDABOUT 73 maps to 363, and the
      // LEAVE_ROUNDABOUT follow-ups have no distance form at all.
      mPhraseTable.put("VPM_VCT_AT_ROUNDABOUT_TAKE_ORD_EXIT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ENTER_ROUNDABOUT", new ArrayList<String>());

      // Indices 347 to 362. Keys starting with TAKE_ORD_EXIT carry no IN_DIST_UNITS_ prefix. The
      // same holds at 666 to 668.
      mPhraseTable.put("VPM_VCT_TAKE_ORD_EXIT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ORD_EXIT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ORD_EXIT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ORD_EXIT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ORD_EXIT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ORD_EXIT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ORD_EXIT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ORD_EXIT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ORD_EXIT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ORD_EXIT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ORD_EXIT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ORD_EXIT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ORD_EXIT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ORD_EXIT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ORD_EXIT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ORD_EXIT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Index 363 closes the 19-slot span. Because the span keeps that width, the offset of 275
      // holds again from 364 onward.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_ROUNDABOUT", new ArrayList<String>());

      // Index 364, which is 89 plus 275.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_BASEMAP_EXIT", new ArrayList<String>());

      // Indices 365 to 380.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_LEFT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_LEFT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_LEFT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_LEFT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_LEFT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_LEFT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_LEFT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_LEFT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_LEFT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_LEFT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_LEFT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_LEFT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_LEFT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_LEFT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_LEFT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 381 to 396.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_RIGHT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_RIGHT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_RIGHT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_RIGHT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_RIGHT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_RIGHT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_RIGHT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_RIGHT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_RIGHT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_RIGHT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_RIGHT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_RIGHT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_RIGHT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_RIGHT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_RIGHT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 397 to 412.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_LEFT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_LEFT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_LEFT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_LEFT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_LEFT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_LEFT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_LEFT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_LEFT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_LEFT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_LEFT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_LEFT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_LEFT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_LEFT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_LEFT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_LEFT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 413 to 428.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_RIGHT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_RIGHT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_RIGHT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_RIGHT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_RIGHT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_RIGHT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_RIGHT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_RIGHT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_RIGHT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_RIGHT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_RIGHT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_RIGHT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_RIGHT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_RIGHT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_RIGHT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 429 to 444, the distance forms of 154 to 169, with WHEN_POSSIBLE dropped from the
      // name.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 445 to 447, three keys as at 170 to 172.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_OFF_ROAD_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_OFF_ROAD_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      // Indices 448 to 463.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 464 to 479.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 480 to 495.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_LEFT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_LEFT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_LEFT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_LEFT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_LEFT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_LEFT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_LEFT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_LEFT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_LEFT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_LEFT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_LEFT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_LEFT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_LEFT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_LEFT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_LEFT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 496 to 511.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_RIGHT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_RIGHT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_RIGHT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_RIGHT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_RIGHT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_RIGHT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_RIGHT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_RIGHT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_RIGHT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_RIGHT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_RIGHT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_RIGHT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_RIGHT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_RIGHT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_RIGHT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Index 512, which is 237 plus 275.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_BASEMAP_TURN", new ArrayList<String>());

      // Indices 513 to 528.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 529 to 544, the last distance keys of the base set, since 269 + 275 = 544.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 545 to 554 are ten keys numbered 0 to 9. A built name outside that range returns
      // null.
      mPhraseTable.put("VPM_VCT_RDM_PHRASE_0", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_RDM_PHRASE_1", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_RDM_PHRASE_2", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_RDM_PHRASE_3", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_RDM_PHRASE_4", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_RDM_PHRASE_5", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_RDM_PHRASE_6", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_RDM_PHRASE_7", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_RDM_PHRASE_8", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_RDM_PHRASE_9", new ArrayList<String>());

      // Every ALT_RAMP key, 204 in all, is placed after index 554, so none of them changes the
      // position of any earlier key. Indices 555 to 584 hold ten leading maneuvers with three
      // ALT_RAMP follow-ups each (AHEAD, LEFT, RIGHT): 10 × 3 = 30.
      mPhraseTable.put("VPM_VCT_CONTINUE_ON_ROUTE_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_CONTINUE_ON_ROUTE_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_CONTINUE_ON_ROUTE_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVE_AT_VIA_POINT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVE_AT_VIA_POINT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVE_AT_VIA_POINT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_FERRY_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_FERRY_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_FERRY_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_ROUNDABOUT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_ROUNDABOUT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_LEAVE_ROUNDABOUT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_LEFT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_LEFT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_LEFT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_RIGHT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_RIGHT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_EXIT_RIGHT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_LEFT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_LEFT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_LEFT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_RIGHT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_RIGHT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_KEEP_RIGHT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_WHEN_POSSIBLE_MAKE_A_U_TURN_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_WHEN_POSSIBLE_MAKE_A_U_TURN_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_WHEN_POSSIBLE_MAKE_A_U_TURN_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_ON_ROAD_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_ON_ROAD_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_ON_ROAD_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      // This block has 22 keys (585 to 606), not 16. TAKE_ALT_RAMP_AHEAD and its first 13 plain
      // follow-ups fill 585 to 598. Three keys that start with TAKE_RAMP_AHEAD come next (599 to
      // 601), then three ALT-to-ALT follow-ups (602 to 604), then the two TURN follow-ups (605 and
      // 606). So the base-plus-k rule fails here: THEN_TURN_LEFT sits at 585 + 20, not at 585 +
      // 14.
      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      // These three start with TAKE_RAMP_AHEAD, yet they sit inside the TAKE_ALT_RAMP_AHEAD span
      // at 599 to 601. They are far from the TAKE_RAMP_AHEAD block at 189 to 204, so a search by
      // leading maneuver must cover both places.
      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 607 to 628 use the same 22-key layout, starting at 585 + 22.
      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      // Indices 621 to 623 start with TAKE_RAMP_LEFT yet sit inside the TAKE_ALT_RAMP_LEFT span.
      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 629 to 650 use the same 22-key layout.
      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      // Indices 643 to 645 start with TAKE_RAMP_RIGHT yet sit inside the TAKE_ALT_RAMP_RIGHT span.
      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 651 to 656 end the first half of the ALT_RAMP keys.
      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      // Start of the distance half of the ALT_RAMP keys, index 657. Each key here sits 102
      // positions after its counterpart among 555 to 656. For example, TAKE_ALT_RAMP_AHEAD 585
      // maps to 687, and TURN_RIGHT_THEN_TAKE_ALT_RAMP_RIGHT 656 maps to 758. The first-half keys
      // 555 to 656 are exactly 102 entries, which keeps this offset fixed.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      // Indices 666 to 668 are the slots of the LEAVE_ROUNDABOUT ALT_RAMP keys (564 to 566) plus
      // 102. This matches the roundabout remapping at 345 to 363.
      mPhraseTable.put("VPM_VCT_TAKE_ORD_EXIT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ORD_EXIT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ORD_EXIT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_LEFT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_LEFT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_LEFT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_RIGHT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_RIGHT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_EXIT_RIGHT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_LEFT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_LEFT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_LEFT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_RIGHT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_RIGHT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_KEEP_RIGHT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      // Indices 681 to 683, which are 579 to 581 plus 102, with WHEN_POSSIBLE dropped from the
      // name.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      // Indices 687 to 708, the 22-key layout of 585 to 606 shifted by 102.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      // Indices 701 to 703, which are 599 to 601 plus 102.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 709 to 730.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_LEFT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_LEFT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_LEFT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_LEFT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_LEFT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_LEFT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_LEFT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_LEFT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_LEFT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_LEFT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_LEFT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_LEFT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_LEFT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_LEFT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_LEFT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_LEFT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_LEFT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_LEFT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_LEFT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_LEFT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_LEFT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 731 to 752.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_RIGHT_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_RIGHT_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_RIGHT_THEN_BOARD_FERRY", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_RIGHT_THEN_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_RIGHT_THEN_EXIT_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_RIGHT_THEN_EXIT_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_RIGHT_THEN_KEEP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_RIGHT_THEN_KEEP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_RIGHT_THEN_MAKE_A_U_TURN", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_RIGHT_THEN_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_RIGHT_THEN_TAKE_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_RIGHT_THEN_TAKE_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_RIGHT_THEN_TAKE_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_RIGHT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_RIGHT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_RIGHT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_RIGHT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_RIGHT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_RIGHT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_RIGHT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_RIGHT_THEN_TURN_RIGHT", new ArrayList<String>());

      // Indices 753 to 758 close the table.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      // Index 758, the last key. NUMBER_OF_PHRASES is 758 + 1.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());
   }
}
