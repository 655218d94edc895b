package com.garmin.android.obn.client.nav;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public class VCT {
    private Context mContext;

    private static final int LINK_DEPTH = 759; // Size of the link table

    private static final int[] mRandomTable = { 2,2,2,3,4,4,5,10 };

    // Helper class for parsing the link list
    public static class Link {

        public static class LinkExtent {
            public int index;
            public int count;
            public int flags;
            public int bottom;
        }

        public static class LinkCountBits {
            public int index;
            public int count;
            public int flags;
            public int high;
        }

        public static class LinkIndexBits {
            public int index;
            public int count;
            public int col_start;
            public int col_end;
        }

        public static class LinkOffsets {
            public int index;
            public int count;
            public int type;
        }

        public LinkExtent   extent      = new LinkExtent();
        public LinkCountBits countbits  = new LinkCountBits();
        public LinkIndexBits index_bits = new LinkIndexBits();
        public LinkOffsets   offsets    = new LinkOffsets();
        public long raw_value;
    }

    public static class DistanceInfo {
        public int count;
        public int flags1;
        public int flags2;
        public int flags3;
        public int pad;
    }

    public static class WordEntry {
        public int offset;
        public int length;
    }

    public static class VpmHeader {
        public String magic;
        public int element_start;
        public int ordinal_start;
        public DistanceInfo distance_info = new DistanceInfo();
        public int distance_start;
        public String prefix;
        public String lang;
        public String speaker;
        public int flags;
        public String copyright;
        public String author;
        public String license;
        public String copyright2;
        public int element_count;
        public int ordinal_count;
        public int distance_count;
        public int header_checksum;
    }

    private String mVctFilename;

    private WordEntry[] mWordTbl;

    private ArrayList<String> mSwitchDistUnitsTable;
    private ArrayList<String> mSwitchOrdTable ;

    private long mKey;

    private VpmHeader mVpmHeader;

    private LinkedHashMap<String, ArrayList<String>> mPhraseTable;

    private Link[] mLinks = new Link[LINK_DEPTH];
    private boolean mVoiceIsAvailable;

    private long parseVpmHeader(byte []vctData){
        int calculatedChecksum = 0;
        long checksum          = 0;
        int destination        = 0;
        int index              = 0;
        int magicNumber        = 0x02F7;

        // Descramble the 288-byte header in place, 16 bits at a time
        for (int i = 0; i < 144; ++i) {
            index = i * 2;
            destination = (vctData[index] & 0xFF) + ((vctData[index+1] << 8) & 0xFF00);
            destination ^= magicNumber;
            vctData[index  ] = (byte)((destination) & 0xFF);
            vctData[index+1] = (byte)((destination & 0xFF00) >> 8);
            magicNumber += destination;
        }
        mVpmHeader = new VpmHeader();
        mVpmHeader.magic = "";
        for (int i = 0; i < 8; i++) {
            if (vctData[i] != '\0')
                ((VpmHeader) mVpmHeader).magic = ((VpmHeader) mVpmHeader).magic + (char) vctData[i];
            else
                break;
        }

       mVpmHeader.element_start  = (vctData[ 8] & 0xFF) + ((vctData[ 9] << 8 ) & 0x0000FF00) + 
                                 ((vctData[10] << 16) & 0x00FF0000) + ((vctData[11] << 24) & 0xFF000000);
       mVpmHeader.ordinal_start  = (int) ((vctData[12] & 0x000000FF) + ((vctData[13] << 8 ) & 0x0000FF00) + 
                                 ((vctData[14] << 16) & 0x00FF0000) + ((vctData[15] << 24) & 0xFF000000));
      mVpmHeader.distance_info.count  = (int) (( vctData[16] & 0x000000FF) + ((vctData[17] << 8 ) & 0x0000FF00));
      mVpmHeader.distance_info.flags1 = (int) (vctData[18] & 0x000000FF);
      mVpmHeader.distance_info.flags2 = (int) (vctData[19] & 0x000000FF);
      mVpmHeader.distance_info.flags3 = (int) (vctData[20] & 0x000000FF);
      mVpmHeader.distance_info.pad     = (int) ((vctData[21] & 0x000000FF) + 
                                               ((vctData[22] << 8 ) & 0x0000FF00) + 
                                               ((vctData[23] << 16) & 0x00FF0000));
      mVpmHeader.distance_start = (int) ((vctData[24] & 0x000000FF) + 
                                       ((vctData[25] << 8 ) & 0x0000FF00) +
                                       ((vctData[26] << 16) & 0x00FF0000) +
                                       ((vctData[27] << 24) & 0xFF000000));
      mVpmHeader.prefix = "";

      for (int i = 28; i < 36; i++) {
          if (vctData[i] != '\0')
              ((VpmHeader) mVpmHeader).prefix = ((VpmHeader) mVpmHeader).prefix + (char) vctData[i];
          else
              break;
      }

      mVpmHeader.lang = "";

      for (int i = 36; i < 44; i++) {
          if (vctData[i] != '\0')
              ((VpmHeader) mVpmHeader).lang = ((VpmHeader) mVpmHeader).lang + (char) vctData[i];
          else
              break;
      }
      mVpmHeader.speaker = "";

      for (int i = 44; i < 56; i++) {
          if (vctData[i] != '\0')
              ((VpmHeader) mVpmHeader).speaker = ((VpmHeader) mVpmHeader).speaker + (char) vctData[i];
          else
              break;
      }
        mVpmHeader.flags = (int) (vctData[56] & 0x000000FF)           | 
                        ((vctData[57] << 8 ) & 0x0000FF00) | 
                        ((vctData[58] << 16) & 0x00FF0000) | 
                        ((vctData[59] << 24) & 0xFF000000);

        ((VpmHeader) mVpmHeader).copyright = "";

        for (int i = 60; i < 68; i++) {
            if (vctData[i] != '\0')
                ((VpmHeader) mVpmHeader).copyright = ((VpmHeader) mVpmHeader).copyright + (char) vctData[i];
            else
                break;
        }

        ((VpmHeader) mVpmHeader).author = "";

        for (int i = 68; i < 128; i++) {
            if (vctData[i] != '\0')
                ((VpmHeader) mVpmHeader).author = ((VpmHeader) mVpmHeader).author + (char) vctData[i];
            else
                break;
        }

        ((VpmHeader) mVpmHeader).license = "";

        for (int i = 128; i < 188; i++) {
            if (vctData[i] != '\0')
                ((VpmHeader) mVpmHeader).license = ((VpmHeader) mVpmHeader).license + (char) vctData[i];
            else
                break;
        }

        ((VpmHeader) mVpmHeader).copyright2 = "";

        for (int i = 188; i < 248; i++) {
            if (vctData[i] != '\0')
                ((VpmHeader) mVpmHeader).copyright2 = ((VpmHeader) mVpmHeader).copyright2 + (char) vctData[i];
            else
                break;
        }
        
        mVpmHeader.element_count = (int) (vctData[248] & 0x000000FF)           | 
                               ((vctData[249] << 8 ) & 0x0000FF00) | 
                               ((vctData[250] << 16) & 0x00FF0000) | 
                               ((vctData[251] << 24) & 0xFF000000);            
        mVpmHeader.ordinal_count = (int) (vctData[252] & 0x000000FF)           | 
                                ((vctData[253] << 8 ) & 0x0000FF00) | 
                                ((vctData[254] << 16) & 0x00FF0000) | 
                                ((vctData[255] << 24) & 0xFF000000);            
        mVpmHeader.distance_count = (int) (vctData[256] & 0x000000FF)           | 
                                ((vctData[257] << 8 ) & 0x0000FF00) | 
                                ((vctData[258] << 16) & 0x00FF0000) | 
                                ((vctData[259] << 24) & 0xFF000000);            
        
        checksum = 0;

        for (int i = 260; i < 288; i += 4) {
            checksum += (vctData[i] & 0x000000FF)          | ((vctData[i+1] << 8 ) & 0x0000FF00) | 
                        ((vctData[i+2] << 16) & 0x00FF0000) | ((vctData[i+3] << 24) & 0xFF000000);
        }
        ((VpmHeader) mVpmHeader).header_checksum = (int) checksum;
        checksum = castToUint32(0x62459201);
        
        for (int i = 0; i < (((VpmHeader) mVpmHeader).license.length() / 4); i++) {
            calculatedChecksum = (vctData[i * 4 + 128] & 0x000000FF)           | 
                                ((vctData[i * 4 + 129] << 8 ) & 0x0000FF00) | 
                                ((vctData[i * 4 + 130] << 16) & 0x00FF0000) | 
                                ((vctData[i * 4 + 131] << 24) & 0xFF000000);            
            checksum += castToUint32(calculatedChecksum);
        }
        
        int size = Math.min(mPhraseTable.size(), mVpmHeader.element_count);
        int linkOffset = ((VpmHeader) mVpmHeader).element_start;
        for (int i = 0; i < size; i++)
        {
            calculatedChecksum = (vctData[linkOffset  ] & 0x000000FF)           | ((vctData[linkOffset+1] << 8 ) & 0x0000FF00) | 
                                ((vctData[linkOffset+2] << 16) & 0x00FF0000) | ((vctData[linkOffset+3] << 24) & 0xFF000000);

        	long linkValue = castToUint32(calculatedChecksum);

        	mLinks[i] = new Link();

        	mLinks[i].extent.index = (int) (linkValue & 0x003FFFFF);
        	mLinks[i].extent.count = (int) ((linkValue & 0x07C00000) >> 22);
        	mLinks[i].extent.flags = (int) ((linkValue & 0x38000000) >> 27);
        	mLinks[i].extent.bottom = (int) ((linkValue & 0xC0000000) >> 30);

        	mLinks[i].countbits.index = mLinks[i].extent.index;
        	mLinks[i].countbits.count = (int) ((linkValue & 0x0FC00000) >> 22);
        	mLinks[i].countbits.flags = (int) ((linkValue & 0x30000000) >> 28);
        	mLinks[i].countbits.high  = (int) ((linkValue & 0xC0000000) >> 30);

        	mLinks[i].index_bits.index     = mLinks[i].extent.index;
        	mLinks[i].index_bits.count     = (int) ((linkValue & 0x03C00000) >> 22);
        	mLinks[i].index_bits.col_start = (int) ((linkValue & 0x3C000000) >> 26);
        	mLinks[i].index_bits.col_end   = (int) ((linkValue & 0xC0000000) >> 30);

        	mLinks[i].offsets.index = mLinks[i].extent.index;
        	mLinks[i].offsets.count = (int) ((linkValue & 0x3FC00000) >> 22);
        	mLinks[i].offsets.type  = (int) ((linkValue & 0xC0000000) >> 30);

        	mLinks[i].raw_value = linkValue;
        	linkOffset += 4;
        }

        mWordTbl = new WordEntry[mVpmHeader.ordinal_count];
        int calcLinkOffset = mVpmHeader.ordinal_start;
        for (int i = 0; i < mWordTbl.length; i++) {
          mWordTbl[i] = new WordEntry();
          calculatedChecksum = (vctData[calcLinkOffset  ] & 0x000000FF)           | ((vctData[calcLinkOffset+1] << 8 ) & 0x0000FF00) | 
                              ((vctData[calcLinkOffset+2] << 16) & 0x00FF0000) | ((vctData[calcLinkOffset+3] << 24) & 0xFF000000);
          mWordTbl[i].offset = calculatedChecksum;
          mWordTbl[i].length = (int) ((vctData[calcLinkOffset+4] & 0x000000FF)           | 
                                    ((vctData[calcLinkOffset+5] << 8 ) & 0x0000FF00) | 
                                    ((vctData[calcLinkOffset+6] << 16) & 0x00FF0000) | 
                                    ((vctData[calcLinkOffset+7] << 24) & 0xFF000000));

          calcLinkOffset+=8;
        }
        return checksum;
    }
 
    private void processLinks(byte []vctData){
    Object[] phraseArray = new Object[mPhraseTable.size()];
    Object[] keys        = mPhraseTable.keySet().toArray();

    for(int i = 0; i < mPhraseTable.size(); i++)
    {
    	if( mLinks[i] != null && mLinks[i].raw_value != 0)
    	{
    		String phrase = "";

    		switch (mLinks[i].extent.bottom)
    		{
    			case 0:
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

    		if( phrase.length() > 0)
    		{
    			String[]   selectedPhrase    = phrase.split(",");
    			ArrayList<String> selectedPhraseList = new ArrayList<String>();

    			for(int j = 0; j < selectedPhrase.length; j++){
                    selectedPhraseList.add(selectedPhrase[j].trim());
    			}
    		    mPhraseTable.put( keys[i].toString(), selectedPhraseList);
    		}
    	}
    }
	return;
}

private static String process_link0(byte []vctData, Link link, int linkstart)
{
	   int calcLinkOffset = (linkstart) + (link.extent.index * 2);
       String    current = "";
       int j = 0;
		for (int i = 0; i < link.extent.count; i++)
		{
			j = (vctData[calcLinkOffset  ] & 0x000000FF) + ((vctData[calcLinkOffset+1] << 8 ) & 0x0000FF00);
			calcLinkOffset += 2;
            current +=  j + " ";
		}

	return current;
}

	private static String process_link1(byte []vctData, Link link, int linkstart)
	{

		int calcLinkOffset = 0;
		int calculatedChecksum = 0;
		long linkValue = 0;

		Link templink = new Link();

		calcLinkOffset = linkstart + (link.countbits.index * 4);
		String    current = "";

		for (int i = 0; i < link.countbits.count; i++)
		{
			calculatedChecksum = (vctData[calcLinkOffset  ] & 0x000000FF)           | ((vctData[calcLinkOffset+1] << 8 ) & 0x0000FF00) | 
					            ((vctData[calcLinkOffset+2] << 16) & 0x00FF0000) | ((vctData[calcLinkOffset+3] << 24) & 0xFF000000);            
			linkValue = castToUint32(calculatedChecksum);

			templink.extent.index = (int) (linkValue & 0x003FFFFF);
			templink.extent.count = (int) ((linkValue & 0x07C00000) >> 22);
			templink.extent.flags = (int) ((linkValue & 0x38000000) >> 27);
			templink.extent.bottom = (int) ((linkValue & 0xC0000000) >> 30);

			templink.countbits.index = templink.extent.index;
			templink.countbits.count = (int) ((linkValue & 0x0FC00000) >> 22);
			templink.countbits.flags = (int) ((linkValue & 0x30000000) >> 28);
			templink.countbits.high  = (int) ((linkValue & 0xC0000000) >> 30);

			templink.index_bits.index     = templink.extent.index;
			templink.index_bits.count     = (int) ((linkValue & 0x03C00000) >> 22);
			templink.index_bits.col_start = (int) ((linkValue & 0x3C000000) >> 26);
			templink.index_bits.col_end   = (int) ((linkValue & 0xC0000000) >> 30);

			templink.offsets.index = templink.extent.index;
			templink.offsets.count = (int) ((linkValue & 0x3FC00000) >> 22);
			templink.offsets.type  = (int) ((linkValue & 0xC0000000) >> 30);

			templink.raw_value = linkValue;

			switch (templink.extent.bottom)
			{
			case 0:
				current +=  process_link0(vctData, templink, linkstart);                      
				break;

			case 1:
				// nested type 1 links are not expanded
				break;

			case 2:
				current +=  process_link2(vctData, templink, linkstart);                        
				break;

			default:
				break;
			}

			calcLinkOffset += 4;

			if (i + 1 != link.countbits.count){
              current += ", ";
			}
		}
		return current;
	}

	private static String process_link2(byte []vctData, Link link, int linkstart){

		int calcLinkOffset = 0;
		int calculatedChecksum = 0;
		long linkValue = 0;

		Link templink = new Link();

		calcLinkOffset = linkstart + (link.index_bits.index * 4);
		String    current = "";

		for (int i = 0; i < mRandomTable[link.index_bits.count]; i++)
		{
			calculatedChecksum = (vctData[calcLinkOffset  ] & 0x000000FF)           | ((vctData[calcLinkOffset+1] << 8 ) & 0x0000FF00) | 
					            ((vctData[calcLinkOffset+2] << 16) & 0x00FF0000) | ((vctData[calcLinkOffset+3] << 24) & 0xFF000000);            
			linkValue = castToUint32(calculatedChecksum);

			templink.extent.index = (int) (linkValue & 0x003FFFFF);
			templink.extent.count = (int) ((linkValue & 0x07C00000) >> 22);
			templink.extent.flags = (int) ((linkValue & 0x38000000) >> 27);
			templink.extent.bottom = (int) ((linkValue & 0xC0000000) >> 30);

			templink.countbits.index = templink.extent.index;
			templink.countbits.count = (int) ((linkValue & 0x0FC00000) >> 22);
			templink.countbits.flags = (int) ((linkValue & 0x30000000) >> 28);
			templink.countbits.high  = (int) ((linkValue & 0xC0000000) >> 30);

			templink.index_bits.index     = templink.extent.index;
			templink.index_bits.count     = (int) ((linkValue & 0x03C00000) >> 22);
			templink.index_bits.col_start = (int) ((linkValue & 0x3C000000) >> 26);
			templink.index_bits.col_end   = (int) ((linkValue & 0xC0000000) >> 30);

			templink.offsets.index = templink.extent.index;
			templink.offsets.count = (int) ((linkValue & 0x3FC00000) >> 22);
			templink.offsets.type  = (int) ((linkValue & 0xC0000000) >> 30);

			templink.raw_value = linkValue;

            current +=  "-" + link.index_bits.count + " " + process_link0(vctData, templink, linkstart);         
			calcLinkOffset += 4;
			if (i + 1 != mRandomTable[link.index_bits.count]){
              current += ", ";
			}
		}
		return current;
	}
    
    public ArrayList<String> getPhraseTable(String stringKey){
    	return mPhraseTable.get(stringKey);
    }
    
    public int getRandomTable(int index){
    	return mRandomTable[index];
    }
    
    public int getRandomTableCounter(String stringKey){
    	SharedPreferences driverSettings = PreferenceManager.getDefaultSharedPreferences(mContext);
    	return driverSettings.getInt(stringKey, 0);
    }
    
    public int getSwitchDistUnitsTable(String stringKey){
    	return mSwitchDistUnitsTable.indexOf(stringKey);
    }

    public int getSwitchOrdTable(String stringKey){
    	return mSwitchOrdTable.indexOf(stringKey);
    }
    
    public byte[] getWavObject(int[] wavIds) {
        synchronized (this) {
            if (mWordTbl == null) {
                return null;
            }

            int [] offset = new int[wavIds.length], length = new int[wavIds.length];
            for (int j = 0; j < wavIds.length; ++j) {
                offset[j] = mVpmHeader.ordinal_start + mWordTbl[wavIds[j]].offset;
                length[j] = mWordTbl[wavIds[j]].length;
            }

            byte []wav = getWavObjectFromNativeCode(length, offset, mKey, mVctFilename);
            return wav;
        }
    }

    public boolean isVoiceAvailable() {
        synchronized (this) {
            return mVoiceIsAvailable;
        }
    }

    public void loadNewVoice(String filename){
        synchronized (this) {
        	mVoiceIsAvailable = false;
        	if(mVctFilename == null || !mVctFilename.equals(filename)){
	            mWordTbl = null;
	            this.mVctFilename = filename;
	            Set<String>              keys   = mPhraseTable.keySet();
	            SharedPreferences driverSettings = PreferenceManager.getDefaultSharedPreferences(mContext);
	            SharedPreferences.Editor editor = driverSettings.edit();
	            for(String key : keys){
	            	editor.putInt(key, 0);
	            }
	            editor.commit();
        	}
            loadData();
            mVoiceIsAvailable = true;
        }
    }
    
    public void setRandomTableCounter(String stringKey){
    	SharedPreferences driverSettings = PreferenceManager.getDefaultSharedPreferences(mContext);
    	int value   = driverSettings.getInt(stringKey, 0);
    	SharedPreferences.Editor editor = driverSettings.edit();
    	editor.putInt(stringKey, value + 1);
    	editor.commit();
    }

    static private long castToUint32(long x) {
        return (x << 32) >>> 32;
    }

    private static native byte[] getWavObjectFromNativeCode(int[] lengthSeq, int[] offsetSeq, long key,  String string);

}
