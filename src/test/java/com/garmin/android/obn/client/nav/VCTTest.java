/*
 * Builds a small voice file byte by byte, scrambles its header the way VCT unscrambles it, and
 * loads it into VCT to read back the phrase tables and the word audio. The first test loads the
 * ogg-vct native library before using VCT. Reloading a variant of the file that lists only one
 * link must clear the phrase that came from the second link. A 100-byte zero-filled file, too
 * short for the 288-byte header, leaves every table empty and gives no word data.
 */
package com.garmin.android.obn.client.nav;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VCTTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A 328-byte voice file: header (288 bytes, scrambled as VCT descrambles it) naming the link
     * table at 288 with 2 elements and the word table at 316 with 1 entry. Link 0 is a plain link
     * to the words 5 and 7; link 1 joins two plain links, to the words 9 and 3. Word 0 is the four
     * bytes "OGG!" at word-table offset 8.
     */
    private File writeVoiceFile() throws Exception {
        return writeVoiceFile("test.vpm", 2);
    }

    /** The same file, with only the first linkCount links in its link table. */
    private File writeVoiceFile(String name, int linkCount) throws Exception {
        // Little-endian, as the fields are read. The 328 bytes are a 288-byte header, a 28-byte
        // link table (288 to 316) and a 12-byte word table (316 to 328).
        ByteBuffer b = ByteBuffer.allocate(328).order(ByteOrder.LITTLE_ENDIAN);
        b.put("VPM".getBytes());
        // Offsets 8 and 12 hold the link-table and word-table positions; offsets 248 and 252 hold
        // the link count and the word count.
        b.putInt(8, 288).putInt(12, 316).putInt(248, linkCount).putInt(252, 1);
        // In a link, bits from 22 hold a count, bit 30 marks a joined link, and the low bits hold
        // an offset from the link table. Here 4 two-byte units past 288 gives 296, where words 5
        // and 7 are stored.
        b.putInt(288, (2 << 22) | 4);                  // plain link: 2 words at 288 + 4 * 2
        // The joined link's offset is in four-byte units: 288 + 5 * 4 = 308, where two one-word
        // plain links follow.
        b.putInt(292, (1 << 30) | (2 << 22) | 5);      // joined link: 2 links at 288 + 5 * 4
        b.putShort(296, (short) 5).putShort(298, (short) 7);
        b.putShort(304, (short) 9).putShort(306, (short) 3);
        // These are one-word plain links at 288 + 8 * 2 = 304 (word 9) and 288 + 9 * 2 = 306 (word
        // 3). Because they are separate links, the phrase table lists them as two entries.
        b.putInt(308, (1 << 22) | 8).putInt(312, (1 << 22) | 9);
        // Word 0's entry holds an offset of 8 from the table start, giving 324, and a length of 4,
        // which together select the four bytes written below.
        b.putInt(316, 8).putInt(320, 4);
        b.position(324);
        b.put("OGG!".getBytes());
        byte[] data = b.array();
        int magic = 0x02F7;
        // The header is scrambled in 16-bit little-endian units. Each unit is XORed with a running
        // key, and the key then grows by the unit's plain value (scrambled XOR key gives the plain
        // value back), so every unit depends on all the units before it. The link and word tables
        // past 288 stay plain.
        for (int i = 0; i < 288; i += 2) {
            int plain = (data[i] & 0xFF) | ((data[i + 1] & 0xFF) << 8);
            int scrambled = (plain ^ magic) & 0xFFFF;
            data[i] = (byte) scrambled;
            data[i + 1] = (byte) (scrambled >> 8);
            magic += scrambled ^ magic;
        }
        File file = folder.newFile(name);
        Files.write(file.toPath(), data);
        return file;
    }

    @Test
    public void loadsPhraseTableAndWordsOfVoiceFile() throws Exception {
        System.loadLibrary("ogg-vct");
        VCT vct = new VCT(RuntimeEnvironment.getApplication());
        vct.loadNewVoice(writeVoiceFile().getPath());

        assertTrue(vct.isVoiceAvailable());
        // A plain link gives one entry with its words joined by spaces, while a joined link gives
        // one entry per part. A name beyond the loaded links gives an empty list, not null.
        assertEquals(Arrays.asList("5 7"), vct.getPhraseTable("VPM_VCT_VOICE_NAME"));
        assertEquals(Arrays.asList("9", "3"), vct.getPhraseTable("VPM_VCT_CALCULATING"));
        assertEquals(Arrays.asList(), vct.getPhraseTable("VPM_VCT_OFF_ROUTE"));
        assertArrayEquals("OGG!".getBytes(), vct.getWavObject(new int[] {0}));
    }

    @Test
    public void aNewVoiceKeepsNoPhrasesOfThePreviousOne() throws Exception {
        VCT vct = new VCT(RuntimeEnvironment.getApplication());
        vct.loadNewVoice(writeVoiceFile().getPath());
        // Loading the one-link file after the two-link file must drop the second phrase rather
        // than keep it from the earlier voice.
        vct.loadNewVoice(writeVoiceFile("one-link.vpm", 1).getPath());

        assertTrue(vct.isVoiceAvailable());
        assertEquals(Arrays.asList("5 7"), vct.getPhraseTable("VPM_VCT_VOICE_NAME"));
        assertEquals(Arrays.asList(), vct.getPhraseTable("VPM_VCT_CALCULATING"));
    }

    @Test
    public void truncatedVoiceFileLeavesTablesEmpty() throws Exception {
        File file = folder.newFile("short.vpm");
        // 100 zero bytes, shorter than the 288-byte header.
        Files.write(file.toPath(), new byte[100]);
        VCT vct = new VCT(RuntimeEnvironment.getApplication());
        vct.loadNewVoice(file.getPath());

        assertEquals(Arrays.asList(), vct.getPhraseTable("VPM_VCT_VOICE_NAME"));
        assertNull(vct.getWavObject(new int[] {0}));
    }
}
