/*
 * Value object for a map tile whose id and name stay fixed while its zoom can change. Equality and
 * hashing cover id, zoom, name and base flag together.
 */
package com.garmin.android.apps.phonelink.model;

/**
 * Tile entry holding its ID, name, zoom and base flag.
 */
public class TileData {
    private final int tileId;
    private final String tileName;
    private int zoom;
    private boolean base;

    public TileData(int tId, String tName, int zoom, boolean base) {
        this.tileId = tId;
        this.tileName = tName;
        this.zoom = zoom;
        this.base = base;
    }

    public int getTileId() {
        return tileId;
    }

    public int getZoom() {
        return zoom;
    }

    public String getTileName() {
        return tileName;
    }

    public boolean isBase() {
        return base;
    }

    /**
     * zoom feeds equals and hashCode, so changing it while the tile is in a HashSet or is a
     * HashMap key stops lookups from finding that entry.
     */
    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TileData other = (TileData) obj;
        if (tileId != other.tileId)
            return false;
        if (zoom != other.zoom)
            return false;
        // Two null names are equal; a null and a non-null name are not.
        if (tileName == null) {
            if (other.tileName != null)
                return false;
        } else if (!tileName.equals(other.tileName))
            return false;
        if (base != other.base)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + tileId;
        result = prime * result + zoom;
        result = prime * result + ((tileName == null)
            ? 0
            : tileName.hashCode());
        // 1231 and 1237 are the same constants Boolean.hashCode uses for true and false.
        result = prime * result + (base
            ? 1231
            : 1237);
        return result;
    }

    @Override
    public String toString() {
        // zoom is left out of this text even though equals compares it.
        return "TileData [mID=" + tileId + ", mName=" + tileName + ", mBase=" + base + "]";
    }
}
