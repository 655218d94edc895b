/*
 * Loads a voice prompt file into lookup tables and turns phrase keys into the word numbers and
 * file offsets that a native method needs to produce audio. loadNewVoice reads the whole file
 * through loadData. parseVpmHeader descrambles the 288-byte header in place, fills mVpmHeader,
 * mLinks and mWordTbl, and returns the key. processLinks then expands each packed link through
 * process_link0, process_link1 and process_link2 into comma-separated alternatives of
 * space-separated word numbers, stored under the matching key of mPhraseTable. getWavObject takes
 * such word numbers, adds ordinal_start to each word entry's offset, and passes lengths, offsets,
 * key and file name to the native method. getPreviewWavData repeats the same decoding on its own
 * copy of a file for the single phrase at index 70, without touching instance state.
 */
package com.garmin.android.obn.client.nav;

import app.io.IoUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Voice prompts: the phrase table of a voice file, whose header is scrambled and whose prompts
 * are found through a link table and a word table. All multi-byte fields are little-endian.
 */
public class VCT
{
   /**
    * Equals the number of keys buildPhraseTable puts, 759, and sizes mLinks, so link slot i and
    * the i-th key of mPhraseTable refer to the same phrase. A header whose element_count is larger
    * still yields at most this many links, because parseVpmHeader takes the smaller of the two.
    */
   public static final int NUMBER_OF_PHRASES                       = 759;

   /**
    * Position of VPM_VCT_ENTER_ROUNDABOUT in buildPhraseTable, counting from zero.
    * getPreviewWavData reads the link at element_start + 280, and 280 is this index times the
    * 4-byte entry size, so the two numbers must change together if the phrase order changes.
    */
   public static final int PREVIEW_ROUNDABOUT_TOKEN_INDEX         = 70;
   /**
    * Matches the nine ordinal keys buildSwitchOrdTable adds, so getSwitchOrdTable returns 0 to 8
    * for known keys.
    */
   public static final int NUMBER_OF_ORDINALS                      =  9;
   /**
    * Matches the 57 distance keys buildSwitchDistUnitsTable adds, so getSwitchDistUnitsTable
    * returns 0 to 56 for known keys.
    */
   public static final int NUMBER_OF_DISTANCES                     = 57;
   
   /**
    * Held only to reach the default SharedPreferences that store the per-phrase counters; the
    * voice file is opened by path, not through it.
    */
   private Context         mContext;

   /**
    * Filled from header bytes 16 to 23 by parseVpmHeader. count is a 16-bit value from bytes 16
    * and 17, flags1 to flags3 are the single bytes 18, 19 and 20, and pad joins bytes 21 to 23
    * into a 24-bit value.
    */
   public static class DistanceInfo
   {
      public int     count;
      public int     flags1;
      public int     flags2;
      public int     flags3;
      public int     pad;
   }

   /**
    * A plain mutable holder, filled by parseVpmHeader. Every int starts at 0 and every String at
    * null until assigned. Only distance_info is non-null on a new header.
    */
   public static class VpmHeader
   {
      public String  magic;
      /**
       * Byte position counted from the start of the file, because link indexes are added to it and
       * used directly as indexes into the whole file's byte array.
       */
      public int     element_start;
      /**
       * Byte position, from the start of the file, of the word table; each word entry's offset is
       * relative to this value, so getWavObject adds it back.
       */
      public int     ordinal_start;

      /**
       * Created with each header, so a new VpmHeader never has a null distance_info. Because the
       * field is public, a later assignment can still replace it or set it to null.
       */
      public DistanceInfo distance_info = new DistanceInfo();
      public int     distance_start;
      public String  prefix;
      public String  lang;
      public String  speaker;
      public int     flags;
      public String  copyright;
      public String  author;
      public String  license;
      public String  copyright2;
      /**
       * Entry count of the element table; parseVpmHeader decodes only the smaller of this and 759
       * entries.
       */
      public int     element_count;
      /**
       * Entry count of the word table, and exactly the length given to mWordTbl.
       */
      public int     ordinal_count;
      public int     distance_count;
      /**
       * Sum of the seven 32-bit words at bytes 260 to 287, cut to int.
       */
      public int     header_checksum;
   }

   /**
    * One 32-bit entry of the element table, decoded four ways. Bits 30 and 31 are copied into
    * extent.bottom, countBits.highBound, exit.colEnd and offsets.kind alike, and that value picks
    * how the entry is expanded: 0 for a plain run of word numbers, 1 for a list of further
    * entries, 2 for a set of alternatives. Bits 0 to 21 give the same index in all four views;
    * only the width of the field above them differs.
    */
   public static class Link
   {
      /**
       * The raw entry as an unsigned value from castToUint32. Zero marks an empty phrase:
       * processLinks skips such a slot and getPreviewWavData returns null for it.
       */
      public long packedValue;

      /**
       * Read by process_link0, which takes its word count from here.
       */
      public LinkExtent extent = new LinkExtent();

      /**
       * Read by process_link1 for the number of child entries it walks.
       */
      public LinkCountBits countBits = new LinkCountBits();

      /**
       * Read by process_link2, whose count chooses an mRandomTable entry and so the number of
       * alternatives.
       */
      public LinkIndexBits exit = new LinkIndexBits();

      /**
       * Only kind is read, by getPreviewWavData to choose the expansion; it holds the same top two
       * bits as extent.bottom.
       */
      public LinkOffsets offsets = new LinkOffsets();

      /**
       * Layout for plain runs: index is bits 0 to 21, count bits 22 to 26 (at most 31 words),
       * flags bits 27 to 29 and bottom bits 30 and 31. With value 0x00C00005, index is 5 and count
       * is 3, so process_link0 reads three 16-bit words starting 10 bytes past the element table
       * start.
       */
      public static class LinkExtent
      {
         public int index;
         public int count;
         public int flags;
         public int bottom;
      }

      /**
       * Layout for lists: index is bits 0 to 21, count bits 22 to 27 (up to 63 children), flags
       * bits 28 and 29 and highBound bits 30 and 31. process_link1 uses index times 4 as the byte
       * distance of the first child entry from the element table start.
       */
      public static class LinkCountBits
      {
         public int index;
         public int count;
         public int flags;
         public int highBound;
      }

      /**
       * Layout for alternative sets: index is bits 0 to 21, count bits 22 to 25, colStart bits 26
       * to 29 and colEnd bits 30 and 31. The count is not an item count itself; process_link2 uses
       * it as a position in mRandomTable.
       */
      public static class LinkIndexBits
      {
         public int index;
         public int count;
         public int colStart;
         public int colEnd;
      }

      /**
       * Widest view of the count: bits 22 to 29 as an 8-bit value, with kind in bits 30 and 31.
       */
      public static class LinkOffsets
      {
         public int index;
         public int count;
         public int kind;
      }
   }

   /**
    * One 8-byte entry of the word table: offset is bytes 0 to 3 and length bytes 4 to 7, both
    * little-endian. offset is relative to ordinal_start, so getWavObject and getPreviewWavData add
    * that start before passing it on; length is passed unchanged.
    */
   public static class WordEntry
   {
      public int     offset;
      public int     length;
   }

   /**
    * Keys are held in a fixed order that matches the order of entries in the element table. A
    * LinkedHashMap keeps that order for keySet and toArray, which processLinks relies on to pair
    * key i with mLinks[i]. Each value lists the alternatives for that phrase, each one a string of
    * word numbers separated by spaces; an empty list means the loaded file had no entry for it.
    */
   private LinkedHashMap <String, ArrayList<String> > mPhraseTable;

   /**
    * Set from parseVpmHeader's return value on each load and passed to the native method with
    * every getWavObject call. It is a sum kept in a long without being cut back to 32 bits.
    */
   private long                                       mKey;
   /**
    * Built once by the constructor; getSwitchOrdTable returns positions in it.
    */
   private ArrayList<String>                          mSwitchOrdTable;
   /**
    * Number of alternatives in a set, chosen by a link's exit.count: count 3 gives mRandomTable[3]
    * = 3 alternatives, and count 7 gives 10. It is static, so every instance shares it, and
    * getRandomTable also exposes it.
    */
   private static final int[]                         mRandomTable = { 2, 2, 2, 3, 4, 4, 5, 10 };

   /**
    * Written only inside loadNewVoice and read through isVoiceAvailable, both under the lock on
    * this, so a reader sees only the value a finished load left.
    */
   private boolean                                    mVoiceIsAvailable;
   /**
    * The file currently loaded. loadNewVoice compares a new name with it to decide whether
    * counters are reset, and getWavObject passes it to the native method along with offsets
    * computed from this same file.
    */
   private String                                    mVctFilename;

   /**
    * Replaced with a new object on every parseVpmHeader call; getWavObject reads its
    * ordinal_start.
    */
   private VpmHeader                                  mVpmHeader;
   /**
    * Slot i holds the decoded link for the i-th phrase key, and slots past element_count stay
    * null. parseVpmHeader allocates a fresh array each time, so links from a previous file never
    * remain.
    */
   private Link[]                                     mLinks                           = new Link[NUMBER_OF_PHRASES];
   /**
    * Null before any load and after a failed one; getWavObject and loadNewVoice treat null as no
    * voice. Indexed by the word numbers that appear in the phrase strings.
    */
   private WordEntry[]                                mWordTbl;
   /**
    * Built once by the constructor; getSwitchDistUnitsTable returns positions in it.
    */
   private ArrayList<String>                          mSwitchDistUnitsTable;
   /**
    * Key at position PREVIEW_ROUNDABOUT_TOKEN_INDEX in mPhraseTable, the phrase whose entry
    * getPreviewWavData expands.
    */
   public static final String PREVIEW_ROUNDABOUT_TOKEN = "VPM_VCT_ENTER_ROUNDABOUT";

   /**
    * Only builds the three fixed tables. No voice is loaded, and isVoiceAvailable stays false
    * until loadNewVoice succeeds. mContext is set first because the counter methods read
    * preferences through it.
    */
   public VCT(Context context)
   {
      mContext = context;
      
      buildPhraseTable();
      buildSwitchDistUnitsTable();
      buildSwitchOrdTable();
   }

   /**
    * The order of puts is the contract with the file: the i-th key put here is paired with the
    * i-th entry of the element table. Inserting, removing or moving a key shifts every later
    * phrase onto the wrong entry, and can move the roundabout key away from index 70. Each list
    * starts empty and is replaced by processLinks when the file has an entry.
    */
   private void buildPhraseTable()
   {
      // Recreated on each call; the constructor is the only caller, so this runs once per
      // instance.
      mPhraseTable = new LinkedHashMap<String, ArrayList<String> >();

      // Index 0, paired with the first 4-byte entry at element_start.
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

      mPhraseTable.put("VPM_VCT_ARRIVING_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVING_AT_DESTINATION_ON_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVING_AT_DESTINATION_ON_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVING_AT_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVING_AT_VIA_POINT_ON_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_ARRIVING_AT_VIA_POINT_ON_RIGHT", new ArrayList<String>());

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

      mPhraseTable.put("VPM_VCT_BOARD_FERRY", new ArrayList<String>());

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

      // Index 70, the position PREVIEW_ROUNDABOUT_TOKEN_INDEX names and the entry
      // getPreviewWavData reads 280 bytes into the element table.
      mPhraseTable.put("VPM_VCT_ENTER_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_AT_ROUNDABOUT_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_AT_ROUNDABOUT_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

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

      mPhraseTable.put("VPM_VCT_BASEMAP_EXIT", new ArrayList<String>());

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

      mPhraseTable.put("VPM_VCT_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_OFF_ROAD_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_NAVIGATE_OFF_ROAD_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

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

      mPhraseTable.put("VPM_VCT_BASEMAP_TURN", new ArrayList<String>());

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

      mPhraseTable.put("VPM_VCT_DRIVE_TO_HIGHLIGHTED_ROUTE", new ArrayList<String>());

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

      mPhraseTable.put("VPM_VCT_DIST_UNITS_TO_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_DIST_UNITS_TO_DESTINATION_ON_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_DIST_UNITS_TO_DESTINATION_ON_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_DIST_UNITS_TO_VIA_POINT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_DIST_UNITS_TO_VIA_POINT_ON_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_DIST_UNITS_TO_VIA_POINT_ON_RIGHT", new ArrayList<String>());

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

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_BOARD_FERRY", new ArrayList<String>());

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

      mPhraseTable.put("VPM_VCT_AT_ROUNDABOUT_TAKE_ORD_EXIT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ENTER_ROUNDABOUT", new ArrayList<String>());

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

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_ROUNDABOUT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_BASEMAP_EXIT", new ArrayList<String>());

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

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_OFF_ROAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_OFF_ROAD_THEN_ARRIVE_AT_DESTINATION", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_OFF_ROAD_THEN_ARRIVE_AT_VIA_POINT", new ArrayList<String>());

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

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_BASEMAP_TURN", new ArrayList<String>());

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

      // Indices 545 to 554 hold these ten numbered keys, each paired by position like every other
      // key.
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

      // Index 555.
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

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_AHEAD_THEN_TURN_RIGHT", new ArrayList<String>());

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

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_LEFT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_LEFT_THEN_TURN_RIGHT", new ArrayList<String>());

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

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_RAMP_RIGHT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TAKE_ALT_RAMP_RIGHT_THEN_TURN_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_LEFT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_TURN_RIGHT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_CONTINUE_ON_ROUTE_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_ARRIVE_AT_VIA_POINT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_LEAVE_FERRY_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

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

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_MAKE_A_U_TURN_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_NAVIGATE_ON_ROAD_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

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

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_TURN_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TAKE_ALT_RAMP_AHEAD_THEN_TURN_RIGHT", new ArrayList<String>());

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

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_LEFT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_TAKE_ALT_RAMP_AHEAD", new ArrayList<String>());

      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_TAKE_ALT_RAMP_LEFT", new ArrayList<String>());

      // Index 758, the last of the 759 keys, matching NUMBER_OF_PHRASES.
      mPhraseTable.put("VPM_VCT_IN_DIST_UNITS_TURN_RIGHT_THEN_TAKE_ALT_RAMP_RIGHT", new ArrayList<String>());
   }

    /**
     * Adds 57 keys in a fixed order. Callers get a key's position through getSwitchDistUnitsTable,
     * so reordering changes the numbers they receive. For example, VPM_VCT_1_MILES is position 25
     * and VPM_VCT_8_KILOMETERS is 56.
     */
    private void buildSwitchDistUnitsTable() {
        this.mSwitchDistUnitsTable = new ArrayList<>();
        this.mSwitchDistUnitsTable.add("VPM_VCT_100_FEET");
        this.mSwitchDistUnitsTable.add("VPM_VCT_200_FEET");
        this.mSwitchDistUnitsTable.add("VPM_VCT_300_FEET");
        this.mSwitchDistUnitsTable.add("VPM_VCT_400_FEET");
        this.mSwitchDistUnitsTable.add("VPM_VCT_500_FEET");
        this.mSwitchDistUnitsTable.add("VPM_VCT_600_FEET");
        this.mSwitchDistUnitsTable.add("VPM_VCT_700_FEET");
        this.mSwitchDistUnitsTable.add("VPM_VCT_800_FEET");
        this.mSwitchDistUnitsTable.add("VPM_VCT_900_FEET");
        this.mSwitchDistUnitsTable.add("VPM_VCT_100_YARDS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_200_YARDS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_300_YARDS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_400_YARDS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_100_METERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_200_METERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_300_METERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_400_METERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_500_METERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_600_METERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_700_METERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_800_METERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_900_METERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_0d25_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_0d5_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_0d75_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_1_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_1d25_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_1d5_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_1d75_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_2_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_2d25_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_2d5_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_2d75_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_3_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_3d25_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_3d5_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_3d75_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_4_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_4d25_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_4d5_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_4d75_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_5_MILES");
        this.mSwitchDistUnitsTable.add("VPM_VCT_1_KILOMETERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_1d5_KILOMETERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_2_KILOMETERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_2d5_KILOMETERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_3_KILOMETERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_3d5_KILOMETERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_4_KILOMETERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_4d5_KILOMETERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_5_KILOMETERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_5d5_KILOMETERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_6_KILOMETERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_6d5_KILOMETERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_7_KILOMETERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_7d5_KILOMETERS");
        this.mSwitchDistUnitsTable.add("VPM_VCT_8_KILOMETERS");
    }

    /**
     * Adds nine keys, so getSwitchOrdTable returns 0 for VPM_VCT_1ST and 8 for VPM_VCT_9TH.
     */
    private void buildSwitchOrdTable() {
        this.mSwitchOrdTable = new ArrayList<>();
        this.mSwitchOrdTable.add("VPM_VCT_1ST");
        this.mSwitchOrdTable.add("VPM_VCT_2ND");
        this.mSwitchOrdTable.add("VPM_VCT_3RD");
        this.mSwitchOrdTable.add("VPM_VCT_4TH");
        this.mSwitchOrdTable.add("VPM_VCT_5TH");
        this.mSwitchOrdTable.add("VPM_VCT_6TH");
        this.mSwitchOrdTable.add("VPM_VCT_7TH");
        this.mSwitchOrdTable.add("VPM_VCT_8TH");
        this.mSwitchOrdTable.add("VPM_VCT_9TH");
    }

    /**
     * Works on its own copy of the file and sets no fields, so it can run without a loaded voice.
     * It repeats the header descrambling, reads the start offsets and key words straight from the
     * bytes, expands only the entry at index 70, keeps one alternative, and turns its word numbers
     * into absolute offsets and lengths for the native method. It returns null for an empty entry,
     * for a result the selection rules reject, and for any exception, including read errors and
     * bad word numbers.
     */
    public static byte[] getPreviewWavData(String mp3FileName) {
        FileInputStream ios = null;
        try {
            File mp3File = new File(mp3FileName);
            ios = new FileInputStream(mp3File);
            // The whole file goes into one array, and the length is cast to int, so the file must
            // be smaller than 2^31 bytes.
            int length = (int) mp3File.length();
            byte[] data = new byte[length];
            // Later reads index straight into this array, so any offset past its end throws, and
            // the catch turns that into null.
            IoUtils.readFully(ios, data, 0, length);
            // Descramble the first 288 bytes, 16 bits at a time
            int seed = 759;
            for (int i = 0; i < 288; i += 2) {
                int i2 = i + 1;
                // Each step joins two bytes little-endian and XORs them with the running seed.
                // With bytes 0x10, 0x00 the word is 16, and 16 XOR 759 is 743, so the bytes become
                // 0xE7, 0x02 and the seed grows to 1502. The seed adds decoded values, so each
                // word depends on all earlier ones and the loop must start at byte 0.
                int value = ((data[i] & 255) + ((data[i2] << 8) & 65280)) ^ seed;
                data[i] = (byte) (value & 255);
                data[i2] = (byte) ((value & 65280) >> 8);
                // seed is not trimmed to 16 bits. Once it grows past 0xFFFF, the XOR sets high
                // bits in value; those bits are dropped when writing the bytes but still add into
                // the next seed. parseVpmHeader does the same with magicNumber, so both descramble
                // alike.
                seed += value;
            }
            // Bytes 8 to 11 after descrambling, the same field parseVpmHeader stores as
            // element_start.
            int linkTableOffset = ((data[8] & 255) + ((data[9] << 8) & 65280)) + ((data[10] << 16) & 16711680) + ((data[11] << 24) & -16777216);
            // Bytes 12 to 15, the field parseVpmHeader stores as ordinal_start.
            int wordTableOffset = ((data[12] & 255) + ((data[13] << 8) & 65280)) + ((data[14] << 16) & 16711680) + ((data[15] << 24) & -16777216);
            // Add up the key words until one of them contains a zero byte
            long key = castToUint32(1648726529L);
            // Fifteen words cover bytes 128 to 187, the span parseVpmHeader reads as license.
            // Stopping at the first word with a zero byte sums the same words as parseVpmHeader's
            // loop over license.length() / 4, and 1648726529 equals its start value 0x62459201, so
            // both give one key per file. For example, if byte 137 is the first zero, the words at
            // 128 and 132 are added and the loop stops at 136.
            for (int j = 0; j < 15; j++) {
                int base = (j * 4) + 128;
                byte b0 = data[base];
                byte b1 = data[base + 1];
                byte b2 = data[base + 2];
                byte b3 = data[base + 3];
                // Casting a byte to char gives zero only for a zero byte, since negative bytes
                // become large char values. The two branches together stop when any of the four
                // bytes is zero.
                if (((((char) b0) == 0) || (((char) b1) == 0)) || (((char) b2) == 0)) {
                    break;
                } else if (((char) b3) == 0) {
                    break;
                } else {
                    // Each word is added as an unsigned 32-bit value. The running key is a long
                    // and is not wrapped, so it can exceed 32 bits.
                    key += castToUint32(((b0 & 255) + ((b1 << 8) & 65280)) + ((b2 << 16) & 16711680) + ((b3 << 24) & -16777216));
                }
            }
            // A local Link decoded the same way as the mLinks entries, so the preview reads no
            // instance fields.
            Link filterLink = new Link();
            // 280 is PREVIEW_ROUNDABOUT_TOKEN_INDEX times 4 bytes per entry, so with element_start
            // 400 the entry is read from bytes 680 to 683.
            int linkOffset = linkTableOffset + 280;
            // Read as an unsigned little-endian value, as parseVpmHeader reads each entry for
            // mLinks.
            long packedLink = castToUint32(((data[linkOffset] & 255) + ((data[linkTableOffset + 281] << 8) & 65280)) + ((data[linkTableOffset + 282] << 16) & 16711680) + ((data[linkTableOffset + 283] << 24) & -16777216));
            // The same packed value read with the bit layouts of each link kind
            filterLink.extent.index = (int) (packedLink & 4194303);
            filterLink.extent.count = (int) ((packedLink & 130023424) >> 22);
            filterLink.extent.flags = (int) ((packedLink & 939524096) >> 27);
            filterLink.extent.bottom = (int) ((packedLink & -1073741824) >> 30);
            filterLink.countBits.index = (int) (packedLink & 4194303);
            filterLink.countBits.count = (int) ((packedLink & 264241152) >> 22);
            filterLink.countBits.flags = (int) ((packedLink & 805306368) >> 28);
            filterLink.countBits.highBound = (int) ((packedLink & -1073741824) >> 30);
            filterLink.exit.index = (int) (packedLink & 4194303);
            filterLink.exit.count = (int) ((packedLink & 62914560) >> 22);
            filterLink.exit.colStart = (int) ((packedLink & 1006632960) >> 26);
            filterLink.exit.colEnd = (int) ((packedLink & -1073741824) >> 30);
            filterLink.offsets.index = (int) (packedLink & 4194303);
            filterLink.offsets.count = (int) ((packedLink & 1069547520) >> 22);
            filterLink.offsets.kind = (int) ((packedLink & -1073741824) >> 30);
            filterLink.packedValue = packedLink;
            // A zero entry means the file has no prompt for this phrase. The check comes after
            // decoding, so the fields filled above are simply discarded.
            if (packedLink == 0) {
                return null;
            }
            // Stays empty when the kind matches no case.
            String str = "";
            // offsets.kind holds the same top two bits that processLinks switches on through
            // extent.bottom. Kind 3 matches no case, which leaves str empty and makes the method
            // return null. Every expansion counts from the element table start.
            switch (filterLink.offsets.kind) {
                case 0:
                    str = process_link0(data, filterLink, linkTableOffset);
                    break;
                case 1:
                    str = process_link1(data, filterLink, linkTableOffset);
                    break;
                case 2:
                    str = process_link2(data, filterLink, linkTableOffset);
                    break;
            }
            // Stays null when the expansion produced nothing.
            ArrayList<String> roadNames = null;
            // Commas separate the alternatives that process_link1 and process_link2 produce.
            // Trimming removes the trailing space process_link0 leaves after each word number.
            if (str.length() > 0) {
                String[] array = str.split(",");
                roadNames = new ArrayList<>();
                for (String trim : array) {
                    roadNames.add(trim.trim());
                }
            }
            new TextTriple().primary = "VPM_VCT_ENTER_ROUNDABOUT";
            // Reached with str empty, which covers kind 3 and a run with count 0.
            if ((roadNames == null) || (roadNames.size() <= 0)) {
                return null;
            }
            String wordList;
            // A single alternative is used as it is, as for a plain run: "12 40 " splits and trims
            // to "12 40".
            if (roadNames.size() == 1) {
                wordList = roadNames.get(0);
            } else if (roadNames.get(0).startsWith("-")) {
                String first = roadNames.get(0);
                wordList = first.substring(first.indexOf(" ") + 1);
            } else {
                return null;
            }
            // Splits on single spaces, the separator process_link0 writes, so each section is one
            // decimal word number.
            String[] sections = wordList.split(" ");
            // One entry per section, in order; the offsets and lengths passed on keep this order.
            WordEntry[] words = new WordEntry[sections.length];
            // Each section's number picks its own entry. Each entry is 8 bytes, so entry 3
            // starts 24 bytes into the word table. A non-numeric section throws and ends in null.
            for (int i3 = 0; i3 < sections.length; i3++) {
                int idx = Integer.parseInt(sections[i3]) * 8 + wordTableOffset;
                WordEntry word = new WordEntry();
                words[i3] = word;
                // Both fields are little-endian 32-bit values, read as parseVpmHeader reads
                // mWordTbl.
                word.offset = ((data[idx] & 255) + ((data[idx + 1] << 8) & 65280)) + ((data[idx + 2] << 16) & 16711680) + ((data[idx + 3] << 24) & -16777216);
                word.length = ((data[idx + 4] & 255) + ((data[idx + 5] << 8) & 65280)) + ((data[idx + 6] << 16) & 16711680) + ((data[idx + 7] << 24) & -16777216);
            }
            // Two parallel arrays, index for index, in the form the native method takes them.
            int[] lengthArr = new int[sections.length];
            int[] offsetArr = new int[sections.length];
            for (int i4 = 0; i4 < sections.length; i4++) {
                WordEntry word = words[i4];
                // Word offsets are relative to the word table, so its start is added here as
                // getWavObject does; for example, offset 5000 with the table at 1000 gives 6000.
                offsetArr[i4] = word.offset + wordTableOffset;
                lengthArr[i4] = word.length;
            }
            // The key and file name are passed with the arrays, the same arguments getWavObject
            // passes for a loaded voice.
            return getWavObjectFromNativeCode(lengthArr, offsetArr, key, mp3FileName);
        } catch (Exception e) {
            new StringBuilder().append("Error in getPreviewWavData while loading ogg data. Exception is ").append(e.toString());
            return null;
        } finally {
            // The finally block runs on every path, including the early null returns inside the
            // try.
            if (ios != null) {
                IoUtils.closeQuietly(ios);
            }
        }
    }

    /**
     * Reads the whole of mVctFilename, then parses the header before expanding links, because
     * processLinks needs the mLinks and mVpmHeader that parseVpmHeader sets. It returns nothing;
     * loadNewVoice judges success by whether mWordTbl is non-null afterwards.
     */
    private void loadData() {
        FileInputStream ios = null;
        try {
            // mVctFilename has already been set by loadNewVoice, the only caller of this private
            // method.
            File mp3File = new File(this.mVctFilename);
            ios = new FileInputStream(mp3File);
            // Sized from the file length, so the file must fit in one int-sized array.
            byte[] data = new byte[((int) mp3File.length())];
            IoUtils.readFully(ios, data, 0, data.length);
            // parseVpmHeader descrambles the header inside data, so processLinks then receives the
            // descrambled bytes.
            this.mKey = parseVpmHeader(data);
            // Runs only if parsing did not throw.
            processLinks(data);
        } catch (Exception e) {
            new StringBuilder().append("Error in loadData while loading ogg data. Exception is ").append(e.toString());
            // A failure in either step clears the word table, so loadNewVoice reports no voice
            // even when the header parse had finished. mLinks, mVpmHeader and mKey keep whatever
            // the failed attempt left in them.
            this.mWordTbl = null;
        } finally {
            if (ios != null) {
                IoUtils.closeQuietly(ios);
            }
        }
    }

    /**
     * Descrambles bytes 0 to 287 in place, reads the header fields into a new mVpmHeader, rebuilds
     * mLinks from the element table and mWordTbl from the word table, and returns the key:
     * 0x62459201 plus the unsigned words of the license text. The header bytes stay descrambled in
     * the caller's array.
     */
    private long parseVpmHeader(byte []vctData){
        int calculatedChecksum = 0;
        long checksum          = 0;
        int destination        = 0;
        int index              = 0;
        // Starting seed; it equals 759, the value getPreviewWavData uses, and it grows by each
        // decoded word.
        int magicNumber        = 0x02F7;

        // Descramble the 288-byte header in place, 16 bits at a time
        for (int i = 0; i < 144; ++i) {
            index = i * 2;
            // Little-endian word made of bytes index and index+1; 144 words cover the 288 header
            // bytes.
            destination = (vctData[index] & 0xFF) + ((vctData[index+1] << 8) & 0xFF00);
            destination ^= magicNumber;
            vctData[index  ] = (byte)((destination) & 0xFF);
            vctData[index+1] = (byte)((destination & 0xFF00) >> 8);
            // magicNumber is not cut back to 16 bits, matching the seed arithmetic in
            // getPreviewWavData.
            magicNumber += destination;
        }
        // A new header object each call, so no field from an earlier file survives a reload.
        mVpmHeader = new VpmHeader();
        mVpmHeader.magic = "";
        // Fixed-width text fields are read up to their first zero byte or their full width,
        // whichever comes first; an 8-byte field with no zero gives an 8-character string. Each
        // byte is cast straight to char, so only bytes below 0x80 give the same character.
        for (int i = 0; i < 8; i++) {
            if (vctData[i] != '\0')
                ((VpmHeader) mVpmHeader).magic = ((VpmHeader) mVpmHeader).magic + (char) vctData[i];
            else
                break;
        }

       // Bytes 8 to 11. Every link index is counted from here, in 2-byte steps for word runs and
       // 4-byte steps for entries.
       mVpmHeader.element_start  = (vctData[ 8] & 0xFF) + ((vctData[ 9] << 8 ) & 0x0000FF00) + 
                                 ((vctData[10] << 16) & 0x00FF0000) + ((vctData[11] << 24) & 0xFF000000);
       // Bytes 12 to 15.
       mVpmHeader.ordinal_start  = (int) ((vctData[12] & 0x000000FF) + ((vctData[13] << 8 ) & 0x0000FF00) + 
                                 ((vctData[14] << 16) & 0x00FF0000) + ((vctData[15] << 24) & 0xFF000000));
      // Bytes 16 and 17 as a 16-bit count.
      mVpmHeader.distance_info.count  = (int) (( vctData[16] & 0x000000FF) + ((vctData[17] << 8 ) & 0x0000FF00));
      // flags1 to flags3 are the single bytes 18, 19 and 20.
      mVpmHeader.distance_info.flags1 = (int) (vctData[18] & 0x000000FF);
      mVpmHeader.distance_info.flags2 = (int) (vctData[19] & 0x000000FF);
      mVpmHeader.distance_info.flags3 = (int) (vctData[20] & 0x000000FF);
      // Three bytes, 21 to 23, joined into a 24-bit value.
      mVpmHeader.distance_info.pad     = (int) ((vctData[21] & 0x000000FF) + 
                                               ((vctData[22] << 8 ) & 0x0000FF00) + 
                                               ((vctData[23] << 16) & 0x00FF0000));
      // Bytes 24 to 27.
      mVpmHeader.distance_start = (int) ((vctData[24] & 0x000000FF) + 
                                       ((vctData[25] << 8 ) & 0x0000FF00) +
                                       ((vctData[26] << 16) & 0x00FF0000) +
                                       ((vctData[27] << 24) & 0xFF000000));
      // Starts empty, so a field whose first byte is zero stays an empty string and is never null.
      mVpmHeader.prefix = "";

      // Bytes 28 to 35.
      for (int i = 28; i < 36; i++) {
          if (vctData[i] != '\0')
              ((VpmHeader) mVpmHeader).prefix = ((VpmHeader) mVpmHeader).prefix + (char) vctData[i];
          else
              break;
      }

      mVpmHeader.lang = "";

      // Bytes 36 to 43.
      for (int i = 36; i < 44; i++) {
          if (vctData[i] != '\0')
              ((VpmHeader) mVpmHeader).lang = ((VpmHeader) mVpmHeader).lang + (char) vctData[i];
          else
              break;
      }
      mVpmHeader.speaker = "";

      // Bytes 44 to 55, twelve bytes wide.
      for (int i = 44; i < 56; i++) {
          if (vctData[i] != '\0')
              ((VpmHeader) mVpmHeader).speaker = ((VpmHeader) mVpmHeader).speaker + (char) vctData[i];
          else
              break;
      }
        // Bytes 56 to 59. Joining with | gives the same result as + because each masked part
        // occupies its own byte.
        mVpmHeader.flags = (int) (vctData[56] & 0x000000FF)           | 
                        ((vctData[57] << 8 ) & 0x0000FF00) | 
                        ((vctData[58] << 16) & 0x00FF0000) | 
                        ((vctData[59] << 24) & 0xFF000000);

        ((VpmHeader) mVpmHeader).copyright = "";

        // Bytes 60 to 67.
        for (int i = 60; i < 68; i++) {
            if (vctData[i] != '\0')
                ((VpmHeader) mVpmHeader).copyright = ((VpmHeader) mVpmHeader).copyright + (char) vctData[i];
            else
                break;
        }

        ((VpmHeader) mVpmHeader).author = "";

        // Bytes 68 to 127, sixty bytes wide.
        for (int i = 68; i < 128; i++) {
            if (vctData[i] != '\0')
                ((VpmHeader) mVpmHeader).author = ((VpmHeader) mVpmHeader).author + (char) vctData[i];
            else
                break;
        }

        ((VpmHeader) mVpmHeader).license = "";

        // Bytes 128 to 187. Its length also sets how many 4-byte words go into the key below, so
        // the text and the key come from the same bytes.
        for (int i = 128; i < 188; i++) {
            if (vctData[i] != '\0')
                ((VpmHeader) mVpmHeader).license = ((VpmHeader) mVpmHeader).license + (char) vctData[i];
            else
                break;
        }

        ((VpmHeader) mVpmHeader).copyright2 = "";

        // Bytes 188 to 247.
        for (int i = 188; i < 248; i++) {
            if (vctData[i] != '\0')
                ((VpmHeader) mVpmHeader).copyright2 = ((VpmHeader) mVpmHeader).copyright2 + (char) vctData[i];
            else
                break;
        }
        
        // Bytes 248 to 251.
        mVpmHeader.element_count = (int) (vctData[248] & 0x000000FF)           | 
                               ((vctData[249] << 8 ) & 0x0000FF00) | 
                               ((vctData[250] << 16) & 0x00FF0000) | 
                               ((vctData[251] << 24) & 0xFF000000);            
        // Bytes 252 to 255.
        mVpmHeader.ordinal_count = (int) (vctData[252] & 0x000000FF)           | 
                                ((vctData[253] << 8 ) & 0x0000FF00) | 
                                ((vctData[254] << 16) & 0x00FF0000) | 
                                ((vctData[255] << 24) & 0xFF000000);            
        // Bytes 256 to 259.
        mVpmHeader.distance_count = (int) (vctData[256] & 0x000000FF)           | 
                                ((vctData[257] << 8 ) & 0x0000FF00) | 
                                ((vctData[258] << 16) & 0x00FF0000) | 
                                ((vctData[259] << 24) & 0xFF000000);            
        
        checksum = 0;

        // Adds the seven 32-bit words in bytes 260 to 287. Each term is an int, so a word with its
        // top bit set adds a negative amount to the long sum before it is cut to int.
        for (int i = 260; i < 288; i += 4) {
            checksum += (vctData[i] & 0x000000FF)          | ((vctData[i+1] << 8 ) & 0x0000FF00) | 
                        ((vctData[i+2] << 16) & 0x00FF0000) | ((vctData[i+3] << 24) & 0xFF000000);
        }
        ((VpmHeader) mVpmHeader).header_checksum = (int) checksum;
        // Start value of the key, the same number getPreviewWavData writes in decimal.
        checksum = castToUint32(0x62459201);
        
        // Adds one word per complete group of four license characters. With a 10-character
        // license, 10 / 4 is 2, so the words at bytes 128 and 132 are added, each through
        // castToUint32 so that a top bit counts as 2^31. An empty license leaves the key at its
        // start value.
        for (int i = 0; i < (((VpmHeader) mVpmHeader).license.length() / 4); i++) {
            // These are the descrambled license bytes, which is why the descrambling loop must run
            // before this one.
            calculatedChecksum = (vctData[i * 4 + 128] & 0x000000FF)           | 
                                ((vctData[i * 4 + 129] << 8 ) & 0x0000FF00) | 
                                ((vctData[i * 4 + 130] << 16) & 0x00FF0000) | 
                                ((vctData[i * 4 + 131] << 24) & 0xFF000000);            
            checksum += castToUint32(calculatedChecksum);
        }
        
        // A fresh array each time, so slots beyond the new element_count are null and not left
        // over from a previous file.
        mLinks = new Link[NUMBER_OF_PHRASES];
        // Caps the entries read at 759 so the loop never writes past mLinks, and at element_count
        // so it reads only the entries the header declares. A zero or negative element_count reads
        // no links.
        int size = Math.min(mPhraseTable.size(), mVpmHeader.element_count);
        // Entries are consecutive 4-byte values, so entry i is at element_start + 4 * i.
        int linkOffset = ((VpmHeader) mVpmHeader).element_start;
        for (int i = 0; i < size; i++)
        {
            // Entries are read as stored; only the 288 header bytes were descrambled.
            calculatedChecksum = (vctData[linkOffset  ] & 0x000000FF)           | ((vctData[linkOffset+1] << 8 ) & 0x0000FF00) | 
                                ((vctData[linkOffset+2] << 16) & 0x00FF0000) | ((vctData[linkOffset+3] << 24) & 0xFF000000);

        	// Widened to an unsigned long so that masking the top bits below yields 0 to 3 and not
        	// a negative number.
        	long linkValue = castToUint32(calculatedChecksum);

        	mLinks[i] = new Link();

        	// Same four layouts as described on the Link classes; index is shared and copied into
        	// the other views without masking again.
        	mLinks[i].extent.index = (int) (linkValue & 0x003FFFFF);
        	mLinks[i].extent.count = (int) ((linkValue & 0x07C00000) >> 22);
        	mLinks[i].extent.flags = (int) ((linkValue & 0x38000000) >> 27);
        	mLinks[i].extent.bottom = (int) ((linkValue & 0xC0000000) >> 30);

        	mLinks[i].countBits.index = mLinks[i].extent.index;
        	// A list's count field is one bit wider than a run's, bits 22 to 27.
        	mLinks[i].countBits.count = (int) ((linkValue & 0x0FC00000) >> 22);
        	mLinks[i].countBits.flags = (int) ((linkValue & 0x30000000) >> 28);
        	mLinks[i].countBits.highBound  = (int) ((linkValue & 0xC0000000) >> 30);

        	mLinks[i].exit.index     = mLinks[i].extent.index;
        	// An alternative set's count is 4 bits, 22 to 25.
        	mLinks[i].exit.count     = (int) ((linkValue & 0x03C00000) >> 22);
        	mLinks[i].exit.colStart = (int) ((linkValue & 0x3C000000) >> 26);
        	mLinks[i].exit.colEnd   = (int) ((linkValue & 0xC0000000) >> 30);

        	mLinks[i].offsets.index = mLinks[i].extent.index;
        	// The widest count view, 8 bits from 22 to 29; kind repeats extent.bottom.
        	mLinks[i].offsets.count = (int) ((linkValue & 0x3FC00000) >> 22);
        	mLinks[i].offsets.kind  = (int) ((linkValue & 0xC0000000) >> 30);

        	mLinks[i].packedValue = linkValue;
        	// Moves to the next 4-byte entry.
        	linkOffset += 4;
        }

        // A negative ordinal_count throws NegativeArraySizeException, which loadData catches,
        // leaving no voice.
        mWordTbl = new WordEntry[mVpmHeader.ordinal_count];
        // Word entries are 8 bytes each, so entry i is at ordinal_start + 8 * i.
        int calcLinkOffset = mVpmHeader.ordinal_start;
        for (int i = 0; i < mWordTbl.length; i++) {
          // Every slot gets its own entry, so the table has no null elements once the loop ends.
          mWordTbl[i] = new WordEntry();
          calculatedChecksum = (vctData[calcLinkOffset  ] & 0x000000FF)           | ((vctData[calcLinkOffset+1] << 8 ) & 0x0000FF00) | 
                              ((vctData[calcLinkOffset+2] << 16) & 0x00FF0000) | ((vctData[calcLinkOffset+3] << 24) & 0xFF000000);
          // Kept as the signed int read; it is relative to ordinal_start, which getWavObject adds
          // later.
          mWordTbl[i].offset = calculatedChecksum;
          // Length from bytes 4 to 7 of the entry.
          mWordTbl[i].length = (int) ((vctData[calcLinkOffset+4] & 0x000000FF)           | 
                                    ((vctData[calcLinkOffset+5] << 8 ) & 0x0000FF00) | 
                                    ((vctData[calcLinkOffset+6] << 16) & 0x00FF0000) | 
                                    ((vctData[calcLinkOffset+7] << 24) & 0xFF000000));

          // Moves to the next 8-byte entry.
          calcLinkOffset+=8;
        }
        // Returns the key built from the license words, not the header_checksum stored above;
        // loadData keeps it in mKey.
        return checksum;
    }
 
    /**
     * Fills mPhraseTable from mLinks. It first replaces every value with an empty list, so phrases
     * the new file lacks keep no text from the previous file. It then expands each non-empty link
     * by its top two bits and stores the trimmed, comma-separated alternatives under the key at
     * the same position.
     */
    private void processLinks(byte []vctData){
    Object[] phraseArray = new Object[mPhraseTable.size()];
    // Snapshot of the keys in insertion order; keys[i] is the phrase for mLinks[i].
    Object[] keys        = mPhraseTable.keySet().toArray();
    // A put on an existing key of a LinkedHashMap keeps its position, so this reset does not
    // disturb the order that the index pairing depends on.
    for (Object key : keys) {
        mPhraseTable.put(key.toString(), new ArrayList<String>());
    }

    // Runs over all 759 keys. mLinks has the same length, so every index is in range, and slots
    // past element_count are null and skipped.
    for(int i = 0; i < mPhraseTable.size(); i++)
    {
    	// A zero entry means no prompt; its key keeps the empty list from the reset.
    	if( mLinks[i] != null && mLinks[i].packedValue != 0)
    	{
    		String phrase = "";

    		// Chooses the expansion from bits 30 and 31; value 3 matches no case and leaves the
    		// phrase empty.
    		switch (mLinks[i].extent.bottom)
    		{
    			case 0:
					// Each expander gets element_start, since link indexes count from the element
					// table.
					phrase = process_link0(vctData, mLinks[i], mVpmHeader.element_start);
    				break;

    			case 1:
					phrase = process_link1(vctData, mLinks[i], mVpmHeader.element_start);
    				break;

    			case 2:
					phrase = process_link2(vctData, mLinks[i], mVpmHeader.element_start);
    				break;

    			default:
    				break;
    		}

    		// An expansion can come back empty, for example from a run with count 0 or a list
    		// whose single child is kind 1 or 3; the empty list then stays.
    		if( phrase.length() > 0)
    		{
    			// Splitting on commas gives one string per alternative. A kind 2 entry with count
    			// 0 yields two alternatives such as "-0 12 40 , -0 7 ", which become "-0 12 40"
    			// and "-0 7" after trimming.
    			String[]   selectedPhrase    = phrase.split(",");
    			ArrayList<String> selectedPhraseList = new ArrayList<String>();

    			for(int j = 0; j < selectedPhrase.length; j++){
                    selectedPhraseList.add(selectedPhrase[j].trim());
    			}
    		    // Replaces the empty list put by the reset; keys[i] pairs with mLinks[i] by
    		    // position.
    		    mPhraseTable.put( keys[i].toString(), selectedPhraseList);
    		}
    	}
    }
	return;
}

/**
 * Expands a plain run: reads extent.count 16-bit little-endian word numbers starting at linkstart
 * + 2 * index and writes each in decimal followed by one space. With index 5, count 2 and the
 * bytes 0x03 0x00 0x10 0x00 at linkstart + 10, the result is "3 16 ". A count of 0 gives an empty
 * string.
 */
private static String process_link0(byte []vctData, Link link, int linkstart)
{
	   int calcLinkOffset = (linkstart) + (link.extent.index * 2);
       String    current = "";
       int j = 0;
		// The count is 5 bits, so a run holds 0 to 31 word numbers.
		for (int i = 0; i < link.extent.count; i++)
		{
			// Two bytes per word number, giving values from 0 to 65535.
			j = (vctData[calcLinkOffset  ] & 0x000000FF) + ((vctData[calcLinkOffset+1] << 8 ) & 0x0000FF00);
			calcLinkOffset += 2;
            // Each number is followed by a space, so a non-empty result ends in one; callers trim
            // it.
            current +=  j + " ";
		}

	return current;
}

	/**
	 * Expands a list: reads countBits.count 4-byte entries from linkstart + 4 * index and expands
	 * each by its own top two bits, joining the pieces with ", ". A child of kind 0 adds its word
	 * run and kind 2 its whole alternative set, while kinds 1 and 3 add nothing but still take a
	 * place. So three children with a kind 1 in the middle give "12 , , 7 ".
	 */
	private static String process_link1(byte []vctData, Link link, int linkstart)
	{

		int calcLinkOffset = 0;
		int calculatedChecksum = 0;
		long linkValue = 0;

		// One scratch Link reused for every child; each pass assigns all of its fields, so nothing
		// carries over from the previous child.
		Link templink = new Link();

		// Index counts 4-byte entries from linkstart, not bytes.
		calcLinkOffset = linkstart + (link.countBits.index * 4);
		String    current = "";

		// The count comes from bits 22 to 27, so a list has up to 63 children.
		for (int i = 0; i < link.countBits.count; i++)
		{
			calculatedChecksum = (vctData[calcLinkOffset  ] & 0x000000FF)           | ((vctData[calcLinkOffset+1] << 8 ) & 0x0000FF00) | 
					            ((vctData[calcLinkOffset+2] << 16) & 0x00FF0000) | ((vctData[calcLinkOffset+3] << 24) & 0xFF000000);            
			// Unsigned, so the top-two-bit mask gives 0 to 3.
			linkValue = castToUint32(calculatedChecksum);

			templink.extent.index = (int) (linkValue & 0x003FFFFF);
			templink.extent.count = (int) ((linkValue & 0x07C00000) >> 22);
			templink.extent.flags = (int) ((linkValue & 0x38000000) >> 27);
			templink.extent.bottom = (int) ((linkValue & 0xC0000000) >> 30);

			templink.countBits.index = templink.extent.index;
			templink.countBits.count = (int) ((linkValue & 0x0FC00000) >> 22);
			templink.countBits.flags = (int) ((linkValue & 0x30000000) >> 28);
			templink.countBits.highBound  = (int) ((linkValue & 0xC0000000) >> 30);

			templink.exit.index     = templink.extent.index;
			templink.exit.count     = (int) ((linkValue & 0x03C00000) >> 22);
			templink.exit.colStart = (int) ((linkValue & 0x3C000000) >> 26);
			templink.exit.colEnd   = (int) ((linkValue & 0xC0000000) >> 30);

			templink.offsets.index = templink.extent.index;
			templink.offsets.count = (int) ((linkValue & 0x3FC00000) >> 22);
			templink.offsets.kind  = (int) ((linkValue & 0xC0000000) >> 30);

			templink.packedValue = linkValue;

			switch (templink.extent.bottom)
			{
			// A child run is appended directly; its trailing space stays inside this piece.
			case 0:
				current +=  process_link0(vctData, templink, linkstart);                      
				break;

			case 1:
				// nested type 1 links are not expanded
				break;

			// A nested alternative set expands all its alternatives in place, each with a "-n "
			// prefix, so one piece of this list can itself contain commas.
			case 2:
				current +=  process_link2(vctData, templink, linkstart);                        
				break;

			default:
				break;
			}

			// Children sit next to each other, 4 bytes apart.
			calcLinkOffset += 4;

			// The separator goes only between children, never after the last one.
			if (i + 1 != link.countBits.count){
              current += ", ";
			}
		}
		return current;
	}

	/**
	 * Expands an alternative set: the number of alternatives is mRandomTable[exit.count], read as
	 * 4-byte entries from linkstart + 4 * index. Each one is expanded as a plain word run whatever
	 * its own top bits say. Each is written as "-", the parent's exit.count, a space and the word
	 * numbers, with ", " between alternatives. Count 1 gives two alternatives, such as "-1 12 40 ,
	 * -1 7 ".
	 */
	private static String process_link2(byte []vctData, Link link, int linkstart){

		int calcLinkOffset = 0;
		int calculatedChecksum = 0;
		long linkValue = 0;

		Link templink = new Link();

		// Same 4-byte entry step as in process_link1.
		calcLinkOffset = linkstart + (link.exit.index * 4);
		String    current = "";

		// The bound is looked up on each pass but stays the same, since link is not modified.
		for (int i = 0; i < mRandomTable[link.exit.count]; i++)
		{
			calculatedChecksum = (vctData[calcLinkOffset  ] & 0x000000FF)           | ((vctData[calcLinkOffset+1] << 8 ) & 0x0000FF00) | 
					            ((vctData[calcLinkOffset+2] << 16) & 0x00FF0000) | ((vctData[calcLinkOffset+3] << 24) & 0xFF000000);            
			// Unsigned for the same masking reason as in process_link1.
			linkValue = castToUint32(calculatedChecksum);

			templink.extent.index = (int) (linkValue & 0x003FFFFF);
			templink.extent.count = (int) ((linkValue & 0x07C00000) >> 22);
			templink.extent.flags = (int) ((linkValue & 0x38000000) >> 27);
			templink.extent.bottom = (int) ((linkValue & 0xC0000000) >> 30);

			templink.countBits.index = templink.extent.index;
			templink.countBits.count = (int) ((linkValue & 0x0FC00000) >> 22);
			templink.countBits.flags = (int) ((linkValue & 0x30000000) >> 28);
			templink.countBits.highBound  = (int) ((linkValue & 0xC0000000) >> 30);

			templink.exit.index     = templink.extent.index;
			templink.exit.count     = (int) ((linkValue & 0x03C00000) >> 22);
			templink.exit.colStart = (int) ((linkValue & 0x3C000000) >> 26);
			templink.exit.colEnd   = (int) ((linkValue & 0xC0000000) >> 30);

			templink.offsets.index = templink.extent.index;
			templink.offsets.count = (int) ((linkValue & 0x3FC00000) >> 22);
			templink.offsets.kind  = (int) ((linkValue & 0xC0000000) >> 30);

			templink.packedValue = linkValue;

            // The "-n " prefix lets getPreviewWavData recognize an alternative and strip it at the
            // first space; n is the parent's count, not the child's.
            current +=  "-" + link.exit.count + " " + process_link0(vctData, templink, linkstart);         
			calcLinkOffset += 4;
			// No separator after the last alternative.
			if (i + 1 != mRandomTable[link.exit.count]){
              current += ", ";
			}
		}
		return current;
	}
    
    /**
     * Returns the stored list itself, not a copy, so a caller's changes show in later lookups
     * until the next load replaces it. An unknown key gives null, and a known key the file lacks
     * gives an empty list.
     */
    public ArrayList<String> getPhraseTable(String stringKey){
    	return mPhraseTable.get(stringKey);
    }
    
    /**
     * Throws ArrayIndexOutOfBoundsException for an index outside 0 to 7.
     */
    public int getRandomTable(int index){
    	return mRandomTable[index];
    }
    
    /**
     * Reads the counter stored in the default SharedPreferences under the phrase key itself, or 0
     * when it was never set. setRandomTableCounter increments this value and loadNewVoice resets
     * it.
     */
    public int getRandomTableCounter(String stringKey){
    	// The preferences are fetched on each call, not cached.
    	SharedPreferences driverSettings = PreferenceManager.getDefaultSharedPreferences(mContext);
    	return driverSettings.getInt(stringKey, 0);
    }
    
    /**
     * Position of a distance key, or -1 when it is not one of the 57.
     */
    public int getSwitchDistUnitsTable(String stringKey){
    	return mSwitchDistUnitsTable.indexOf(stringKey);
    }

    /**
     * Position of an ordinal key, or -1 when it is absent.
     */
    public int getSwitchOrdTable(String stringKey){
    	return mSwitchOrdTable.indexOf(stringKey);
    }
    
    /**
     * Turns word numbers into the lengths and absolute offsets the native method takes, and passes
     * along mKey and mVctFilename from the same load as the tables. Holding the lock on this keeps
     * a concurrent loadNewVoice from swapping the tables during the call.
     */
    public byte[] getWavObject(int[] wavIds) {
        synchronized (this) {
            // No table means that no voice is loaded or that the last load failed.
            if (mWordTbl == null) {
                return null;
            }

            // Both arrays are sized to wavIds, so an empty wavIds passes two empty arrays on.
            int [] offset = new int[wavIds.length], length = new int[wavIds.length];
            for (int j = 0; j < wavIds.length; ++j) {
                // A word number outside 0 to ordinal_count - 1 throws here, and nothing in this
                // method catches it. The offset is made absolute: ordinal_start 1000 and entry
                // offset 5000 give 6000.
                offset[j] = mVpmHeader.ordinal_start + mWordTbl[wavIds[j]].offset;
                length[j] = mWordTbl[wavIds[j]].length;
            }

            byte []wav = getWavObjectFromNativeCode(length, offset, mKey, mVctFilename);
            return wav;
        }
    }

    /**
     * Locks, so it sees the value a running loadNewVoice leaves once that call has finished.
     */
    public boolean isVoiceAvailable() {
        synchronized (this) {
            return mVoiceIsAvailable;
        }
    }

    /**
     * Loads filename and sets availability from the outcome. Availability is false for the whole
     * call, so isVoiceAvailable never reports true for a half-built table. The same name reloads
     * the file but keeps the counters, while a different name first drops the word table and sets
     * every phrase counter to 0.
     */
    public void loadNewVoice(String filename){
        synchronized (this) {
        	mVoiceIsAvailable = false;
        	// Also true on the first load, when no file has been set yet.
        	if(mVctFilename == null || !mVctFilename.equals(filename)){
	            mWordTbl = null;
	            this.mVctFilename = filename;
	            // All 759 phrase keys, including those the new file will leave empty.
	            Set<String>              keys   = mPhraseTable.keySet();
	            SharedPreferences driverSettings = PreferenceManager.getDefaultSharedPreferences(mContext);
	            SharedPreferences.Editor editor = driverSettings.edit();
	            for(String key : keys){
	            	editor.putInt(key, 0);
	            }
	            // commit writes synchronously before the load starts, so the counters are zero
	            // even if the load then fails.
	            editor.commit();
        	}
            // Called on every call, including a repeated name, so the file is read again each
            // time.
            loadData();
            // A null name makes new File throw inside loadData, where it is caught, so the result
            // is false and no exception reaches the caller.
            mVoiceIsAvailable = mWordTbl != null;
        }
    }
    
    /**
     * Reads the counter for a phrase key, adds one and writes it back; a key never set goes from 0
     * to 1.
     */
    public void setRandomTableCounter(String stringKey){
    	SharedPreferences driverSettings = PreferenceManager.getDefaultSharedPreferences(mContext);
    	int value   = driverSettings.getInt(stringKey, 0);
    	SharedPreferences.Editor editor = driverSettings.edit();
    	// commit saves synchronously before returning.
    	editor.putInt(stringKey, value + 1);
    	editor.commit();
    }

    /**
     * Keeps only the low 32 bits as a non-negative long: an int of -1, widened to long -1, becomes
     * 4294967295, while values already in 0 to 2^32 - 1 come back unchanged.
     */
    static private long castToUint32(long x) {
        return (x << 32) >>> 32;
    }

    /**
     * Takes one length and one absolute offset per word, in matching order, plus the key and the
     * path of the voice file.
     */
    private static native byte[] getWavObjectFromNativeCode(int[] lengthSeq, int[] offsetSeq, long key,  String string);

}
