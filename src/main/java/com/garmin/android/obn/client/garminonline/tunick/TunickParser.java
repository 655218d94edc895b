package com.garmin.android.obn.client.garminonline.tunick;

import com.garmin.android.obn.client.garminonline.query.ParseException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

class TunickParser {

    private static final int MAGIC_NUMBER = 0xD15C0BAD;

    private TunickParser() {
        // Do nothing.
    }

    /**
     * Parses the input stream into the record.
     *
     * @param inputStream The input stream containing the record.
     * @param file        The record to parse data into.
     * @return The file.
     * @throws ParseException if there is an error parsing the record.
     */
    public static TunickFile parse(final InputStream inputStream, final TunickFile file) throws ParseException {
        try {
            final DataInputStream dis;
            if (inputStream instanceof DataInputStream) {
                dis = (DataInputStream) inputStream;
            }
            else {
                dis = new DataInputStream(inputStream);
            }

            final int magicNumber = dis.readInt();
            if (magicNumber != MAGIC_NUMBER) {
                throw new ParseException("Bad Magic Number", 2);
            }

            final int length = dis.readInt();
            int position = 0;
            while (position < length) {
                position += parseTag(dis, file);
            }
        }
        catch (Exception e) {
            throw new ParseException(e, 2);
        }

        return file;
    }

    private static int parseTag(final DataInputStream dis, final TunickFile record) throws IOException, ParseException {
        final byte tag = dis.readByte();
        final int tagLength = (dis.readUnsignedByte() << 16) & 0x00FF0000 | dis.readUnsignedShort();
        int dataLength = 0;

        switch (tag) {
            case TunickRecord.TAG_HEADER:
                record.setIndex(dis.readUnsignedShort());
                record.setNameIndex(dis.readUnsignedShort());
                dataLength = 4;
                break;
            case TunickRecord.TAG_SOUND:
                dataLength = TunickDataRecord.parseRecord(dis, record, tagLength, tag);
                break;
            case TunickRecord.TAG_0:
            case TunickRecord.TAG_22:
                if (tagLength == 17 || tagLength == 20) {
                    // Skip the data of this tag, but account for reading it.
                    for (int i = 0; i < tagLength; i++) {
                        dis.read();
                    }
                    dataLength = tagLength;
                }
                break;
            default:
                throw new ParseException("Unknown tag: " + tag, 2);
        }

        if (dataLength == tagLength) {
            return dataLength + 4;
        }

        throw new ParseException("Tag length did not match data read", 2);
    }
}
