package com.garmin.android.obn.client.garminonline.tunick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TunickFile {

    private static final int NO_INDEX = -1;
    public static final int NO_STRING_ID = 0xFFFF;

    private int index = NO_INDEX;
    private int nameIndex = NO_INDEX;

    private String[] strings;
    private int[] ids;
    private int tileX;
    private int tileY;

    private ArrayList<TunickRecord> records;

    TunickFile() {
        // Do nothing.
    }

    void addRecord(final TunickRecord record) {
        if (records == null) {
            records = new ArrayList<TunickRecord>();
        }
        records.add(record);
    }

    public String getName() {
        return nameIndex == NO_INDEX ? null : strings[nameIndex];
    }

    public int getTileX() {
        return tileX;
    }

    public int getTileY() {
        return tileY;
    }

    public List<TunickRecord> getRecords() {
        return records == null ? Collections.<TunickRecord>emptyList() : Collections.unmodifiableList(records);
    }

    public String getString(final int id) {
        if (id == NO_STRING_ID || id == NO_INDEX) {
            return null;
        }
        if (strings == null || id < 0 || id >= strings.length) {
            throw new IllegalArgumentException("id [" + id + "] is invalid. " + Arrays.toString(strings));
        }
        return strings[id];
    }

    public int[] getIds() {
        return ids == null ? new int[0] : ids;
    }

    public boolean isUnset() {
        return index == NO_INDEX;
    }

    void setIds(final int[] ids) {
        this.ids = ids;
    }

    void setIndex(final int index) {
        this.index = index;
    }

    void setNameIndex(final int nameIndex) {
        this.nameIndex = nameIndex;
    }

    void setStrings(final String[] strings) {
        this.strings = strings;
    }

    void setTile(final int x, final int y) {
        tileX = x;
        tileY = y;
    }
}
