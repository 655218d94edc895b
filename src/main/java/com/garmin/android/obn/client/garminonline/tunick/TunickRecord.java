package com.garmin.android.obn.client.garminonline.tunick;

public abstract class TunickRecord {
    public enum Type {
        MDB_LINE,
        MDB_POLY,
        MDB_POINT,
        GUIDANCE_POINT,
        ROUTE_LEG,
        TRAFFIC,
        SOUND,
        ROUTE_MAP,
        M3G_OBJECTS,
        LONG_TABLE,
        TRIANGE_DATA_TABLE,
        LABELS,
        RASTER_TILE,
        BINARY_BLOB,
        PROXIMITY_POINT,
        PSEUDO_LABEL
    }

    public static final byte TAG_0 = (byte) 0x00;
    public static final byte TAG_1 = (byte) 0x01;
    public static final byte TAG_4 = (byte) 0x04;
    public static final byte TAG_5 = (byte) 0x05;
    public static final byte TAG_6 = (byte) 0x06;
    public static final byte TAG_7 = (byte) 0x07;
    public static final byte TAG_8 = (byte) 0x08;

    /**
     * Sound data.
     */
    public static final byte TAG_SOUND = (byte) 0x0A;

    public static final byte TAG_11 = (byte) 0x0B;
    public static final byte TAG_12 = (byte) 0x0C;
    public static final byte TAG_13 = (byte) 0x0D;
    public static final byte TAG_14 = (byte) 0x0E;
    public static final byte TAG_15 = (byte) 0x0F;
    public static final byte TAG_M3G_OBJECTS = (byte) 0x10;
    public static final byte TAG_17 = (byte) 0x11;
    public static final byte TAG_18 = (byte) 0x12;
    public static final byte TAG_ROUTE_MAP = (byte) 0x13;
    public static final byte TAG_20 = (byte) 0x14;

    /**
     * Contains a byte after the tag and the header.
     */
    public static final byte TAG_BYTE_PARAM = (byte) 0x15;

    public static final byte TAG_22 = (byte) 0x16;
    public static final byte TAG_23 = (byte) 0x17;
    public static final byte TAG_24 = (byte) 0x18;
    public static final byte TAG_25 = (byte) 0x19;
    public static final byte TAG_26 = (byte) 0x1A;
    public static final byte TAG_LONG_TABLE = (byte) 0x1B;
    public static final byte TAG_TRIANGLE_DATA_TABLE = (byte) 0x1C;
    public static final byte TAG_29 = (byte) 0x1D;
    public static final byte TAG_TRIANGLE_DATA_TABLE_2 = (byte) 0x1E;
    public static final byte TAG_31 = (byte) 0x1F;
    public static final byte TAG_RASTER_TILE = (byte) 0x20;
    public static final byte TAG_33 = (byte) 0x21;

    public static final byte TAG_34 = (byte) 0x22;
    public static final byte TAG_35 = (byte) 0x23;

    public static final byte TAG_51 = (byte) 0x33;
    public static final byte TAG_52 = (byte) 0x34;

    public static final byte TAG_HEADER = (byte) 0xFE;

    private final Type type;

    public TunickRecord(final Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
