package com.garmin.android.obn.client.nav;

import app.io.IoUtils;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

/**
 * Reads voice prompt files whose header is scrambled and whose prompts are found through a link
 * table and a word table. All multi-byte fields are little-endian.
 */
public class VCT {
    private long mKey;
    private ArrayList<String> mSwitchDistUnitsTable;
    private ArrayList<String> mSwitchOrdTable;
    private String mVctFilename;

    public static class Link {
        public long packedValue;
        public LinkExtent extent = new LinkExtent();
        public LinkCountBits countBits = new LinkCountBits();
        public LinkIndexBits exit = new LinkIndexBits();
        public LinkOffsets offsets = new LinkOffsets();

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
            public int highBound;
        }

        public static class LinkIndexBits {
            public int index;
            public int count;
            public int colStart;
            public int colEnd;
        }

        public static class LinkOffsets {
            public int index;
            public int count;
            public int kind;
        }
    }

    public static class WordEntry {
        public int offset;
        public int length;
    }

    /**
     * Position in the list is the lookup index, so new entries must go at the end. Index 0 is 100
     * feet and index 56 is 8 kilometers.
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
     * Index 0 is the first ordinal, so index n stands for n + 1.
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

    public static byte[] getPreviewWavData(String mp3FileName) {
        FileInputStream ios = null;
        try {
            File mp3File = new File(mp3FileName);
            ios = new FileInputStream(mp3File);
            int length = (int) mp3File.length();
            byte[] data = new byte[length];
            IoUtils.readFully(ios, data, 0, length);
            // Descramble the first 288 bytes, 16 bits at a time
            int seed = 759;
            // Each pair's seed includes every earlier decoded value, so pairs must be decoded in
            // order from byte 0. The 288 bytes cover the offsets at 8..15 and the key words at
            // 128..187, so they can only be read after this loop.
            for (int i = 0; i < 288; i += 2) {
                int i2 = i + 1;
                int value = ((data[i] & 255) + ((data[i2] << 8) & 65280)) ^ seed;
                data[i] = (byte) (value & 255);
                data[i2] = (byte) ((value & 65280) >> 8);
                // Seed keeps the full sum, not just 16 bits, and may wrap as an int.
                seed += value;
            }
            // Bytes 10 02 00 00 give 0x0210 = 528.
            int linkTableOffset = ((data[8] & 255) + ((data[9] << 8) & 65280)) + ((data[10] << 16) & 16711680) + ((data[11] << 24) & -16777216);
            int wordTableOffset = ((data[12] & 255) + ((data[13] << 8) & 65280)) + ((data[14] << 16) & 16711680) + ((data[15] << 24) & -16777216);
            // Add up the key words until one of them contains a zero byte
            long key = castToUint32(1648726529L);
            // At most 15 words are added. A word with any zero byte ends the sum without being
            // added, so the key can stay at its start value.
            for (int j = 0; j < 15; j++) {
                int base = (j * 4) + 128;
                byte b0 = data[base];
                byte b1 = data[base + 1];
                byte b2 = data[base + 2];
                byte b3 = data[base + 3];
                if (((((char) b0) == 0) || (((char) b1) == 0)) || (((char) b2) == 0)) {
                    break;
                } else if (((char) b3) == 0) {
                    break;
                } else {
                    key += castToUint32(((b0 & 255) + ((b1 << 8) & 65280)) + ((b2 << 16) & 16711680) + ((b3 << 24) & -16777216));
                }
            }
            Link filterLink = new Link();
            // The link entry read here sits 280 bytes into the link table.
            int linkOffset = linkTableOffset + 280;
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
            // The top two bits give 0..3. Kind 3 has no case, so the string stays empty and the
            // method returns null.
            filterLink.offsets.kind = (int) ((packedLink & -1073741824) >> 30);
            filterLink.packedValue = packedLink;
            // A zero entry means there is no link.
            if (packedLink == 0) {
                return null;
            }
            String str = "";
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
            ArrayList<String> roadNames = null;
            if (str.length() > 0) {
                String[] array = str.split(",");
                roadNames = new ArrayList<>();
                for (String trim : array) {
                    roadNames.add(trim.trim());
                }
            }
            new TextTriple().primary = "VPM_VCT_ENTER_ROUNDABOUT";
            if ((roadNames == null) || (roadNames.size() <= 0)) {
                return null;
            }
            String wordList;
            // A single name is used whole. With several names, the first must start with "-" and
            // the text after its first space is used. If it has no space, indexOf gives -1 and the
            // whole name is kept.
            if (roadNames.size() == 1) {
                wordList = roadNames.get(0);
            } else if (roadNames.get(0).startsWith("-")) {
                String first = roadNames.get(0);
                wordList = first.substring(first.indexOf(" ") + 1);
            } else {
                return null;
            }
            String[] sections = wordList.split(" ");
            WordEntry[] words = new WordEntry[sections.length];
            // Only the first number is parsed, and it picks the start entry. Each entry is 8
            // bytes, so entry 3 starts 24 bytes into the word table. The rest are read in table
            // order, one per section. A non-numeric first section throws and ends in null.
            int idx = Integer.parseInt(sections[0]) * 8 + wordTableOffset;
            for (int i3 = 0; i3 < sections.length; i3++) {
                WordEntry word = new WordEntry();
                words[i3] = word;
                word.offset = ((data[idx] & 255) + ((data[idx + 1] << 8) & 65280)) + ((data[idx + 2] << 16) & 16711680) + ((data[idx + 3] << 24) & -16777216);
                word.length = ((data[idx + 4] & 255) + ((data[idx + 5] << 8) & 65280)) + ((data[idx + 6] << 16) & 16711680) + ((data[idx + 7] << 24) & -16777216);
                idx += 8;
            }
            int[] lengthArr = new int[sections.length];
            int[] offsetArr = new int[sections.length];
            for (int i4 = 0; i4 < sections.length; i4++) {
                WordEntry word = words[i4];
                // Word offsets are relative to the word table.
                offsetArr[i4] = word.offset + wordTableOffset;
                lengthArr[i4] = word.length;
            }
            return getWavObjectFromNativeCode(lengthArr, offsetArr, key, mp3FileName);
        } catch (Exception e) {
            new StringBuilder().append("Error in getPreviewWavData while loading ogg data. Exception is ").append(e.toString());
            return null;
        } finally {
            if (ios != null) {
                IoUtils.closeQuietly(ios);
            }
        }
    }

    /**
     * On failure the error is swallowed and mKey keeps its previous value.
     */
    private void loadData() {
        FileInputStream ios = null;
        try {
            File mp3File = new File(this.mVctFilename);
            ios = new FileInputStream(mp3File);
            byte[] data = new byte[((int) mp3File.length())];
            IoUtils.readFully(ios, data, 0, data.length);
            this.mKey = parseVpmHeader(data);
            processLinks(data);
        } catch (Exception e) {
            new StringBuilder().append("Error in loadData while loading ogg data. Exception is ").append(e.toString());
        } finally {
            if (ios != null) {
                IoUtils.closeQuietly(ios);
            }
        }
    }
}
