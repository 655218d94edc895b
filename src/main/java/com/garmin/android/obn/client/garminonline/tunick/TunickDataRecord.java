package com.garmin.android.obn.client.garminonline.tunick;

import app.io.IoUtils;

import java.io.DataInputStream;
import java.io.IOException;

public class TunickDataRecord extends TunickRecord {

    private final byte[] data;
    private final byte byteParam;

    private TunickDataRecord(final Type type, final byte[] data, final byte byteParam) {
        super(type);

        this.data = data;
        this.byteParam = byteParam;
    }

    static int parseRecord(final DataInputStream inputStream, final TunickFile record, final int tagLength,
                           final byte tag) throws IOException {
        Type type;

        switch (tag) {
            case TAG_SOUND:
                type = Type.SOUND;
                break;
            case TAG_ROUTE_MAP:
                type = Type.ROUTE_MAP;
                break;
            case TAG_LONG_TABLE:
                type = Type.LONG_TABLE;
                break;
            case TAG_TRIANGLE_DATA_TABLE:
            case TAG_TRIANGLE_DATA_TABLE_2:
                type = Type.TRIANGE_DATA_TABLE;
                break;
            case TAG_RASTER_TILE:
                type = Type.RASTER_TILE;
                break;
            case TAG_M3G_OBJECTS:
                type = Type.M3G_OBJECTS;
                break;
            default:
                throw new IllegalArgumentException("Unexpected tag: " + tag);
        }

        int advance = 0;
        int header;
        byte byteParam = -1;

        if (tag == TAG_M3G_OBJECTS) {
            header = inputStream.readInt();
            advance += 4;
        }
        else {
            header = tagLength;

            if (tag == TAG_BYTE_PARAM) {
                byteParam = inputStream.readByte();
            }
        }

        final byte[] data = IoUtils.toByteArray(inputStream, header);
        advance += data.length;

        record.addRecord(new TunickDataRecord(type, data, byteParam));
        return advance;
    }

    public byte getByteParam() {
        return byteParam;
    }

    public byte[] getData() {
        return data;
    }
}
