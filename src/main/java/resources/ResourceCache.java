/*
 * Static lookups shared by the whole process. getResourceId picks one of three AppIcons ids from
 * the severity. getBitmap decodes that id once and keeps it in the map, keyed by resource id, so
 * severities that share an icon share one Bitmap. clear empties the map, and the next getBitmap
 * decodes again.
 */
package resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garmin.android.obn.client.AppIcons;

import java.util.HashMap;

/**
 * Traffic icons and colours by severity, with the decoded icons kept until clear() (low memory).
 * Severity 2 (heavy) and 101 (blocked) are red, others yellow, as the map draws traffic lines.
 */
public final class ResourceCache {
    private static final int LEVEL_LIGHT = 1;
    private static final int LEVEL_HEAVY = 2;
    private static final int LEVEL_BLOCKED = 101;

    private static final HashMap<Integer, Bitmap> bitmaps = new HashMap<Integer, Bitmap>();

    private ResourceCache() {
    }

    public static int getResourceId(int severity, int icon, boolean iconSet) {
        // For example, severity 101 or 2 gives the heavy icon, 1 gives the light one, and 0 or 3
        // give the default.
        if (severity == LEVEL_HEAVY || severity == LEVEL_BLOCKED) {
            return AppIcons.trafficIconHeavy;
        }
        if (severity == LEVEL_LIGHT) {
            return AppIcons.trafficIconLight;
        }
        return AppIcons.trafficIconDefault;
    }

    public static int getColor(int icon, boolean iconSet) {
        // The colour follows the icon argument: 2 or 101 give 0xffe60000, any other value
        // 0xffe6e600.
        return icon == LEVEL_HEAVY || icon == LEVEL_BLOCKED ? 0xffe60000 : 0xffe6e600;
    }

    public static Bitmap getBitmap(Context context, int severity, int icon, boolean iconSet) {
        int resId = getResourceId(severity, icon, iconSet);
        // The map is static and a HashMap, so every read and write holds its lock; a decode inside
        // the lock makes other callers wait for it.
        synchronized (bitmaps) {
            Bitmap bitmap = bitmaps.get(resId);
            if (bitmap == null) {
                // If decodeResource returns null, that null is stored, and since get then yields
                // null again the next call decodes once more.
                bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                bitmaps.put(resId, bitmap);
            }
            return bitmap;
        }
    }

    public static void clear() {
        synchronized (bitmaps) {
            bitmaps.clear();
        }
    }
}
