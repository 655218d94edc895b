/*
 * Reads and writes a Place's traffic-incident attributes in its extras: severity, icon index,
 * description, area name, street, speed category, left-side flag, list position and a polyline of
 * Point2 points. populateFromMap fills these entries from a map of string values. The icon methods
 * then combine severity, icon index and the icon-set flag to get a bitmap, color or resource id,
 * through ResourceCache or AppIcons. No method here null-checks the place or its extras. Absent
 * int keys read as 0, and absent booleans read as false.
 */
package app.place.attributes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.garmin.android.obn.client.garminonline.query.cld.CldCodec;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.nav.Point2;
import com.garmin.android.obn.client.AppIcons;

import java.util.ArrayList;
import java.util.Map;

import resources.ResourceCache;

public class PlaceTrafficData {

    private static final String ICON_SET_KEY = "trafic.icon.set";
    private static final String DESCRIPTION_KEY = "traffic.description";
    private static final String SEVERITY_KEY = "traffic.severity";
    private static final String ICON_KEY = "traffic.icon";
    private static final String AREA_NAME_KEY = "traffic.areaname";
    private static final String STREET_KEY = "traffic.street";
    private static final String LINES_KEY = "traffic.lines";
    private static final String LIST_INDEX_KEY = "traffic.listindex";
    private static final String IS_LEFT_KEY = "traffic.isleft";
    private static final String SPEED_KEY = "traffic.speed";

    /**
     * populateFromMap stores severity modulo 4, so for non-negative input it only writes 0 to 3. A
     * value of 101 can only come in through setSeverity.
     */
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_LIGHT = 1;
    public static final int LEVEL_HEAVY = 2;
    public static final int LEVEL_BLOCKED = 101;

    private PlaceTrafficData() {} // ensures that this class is never instantiated elsewhere

    public static String getAreaName(Place place) {
        return place.getExtras().getString(AREA_NAME_KEY);
    }

    /**
     * Passes severity, icon index and the icon-set flag to ResourceCache.getBitmap, which chooses
     * the image.
     */
    public static Bitmap getIconBitmap(Context context, Place place) {
        return ResourceCache.getBitmap(context, getSeverity(place), getIcon(place), isIconSet(place));
    }

    public static String getDescription(Place place) {
        return place.getExtras().getString(PlaceTrafficData.DESCRIPTION_KEY);
    }

    /**
     * Unlike getIconBitmap and getSeverityResource, the color lookup gets only the icon index and
     * the icon-set flag, not the severity.
     */
    public static int getSeverityColor(Place place) {
        return ResourceCache.getColor(getIcon(place), isIconSet(place));
    }

    /**
     * Passing the context's Resources sets the drawable's target density to the display's, so the
     * bitmap is scaled for the screen.
     */
    public static Drawable getIconDrawable(Context context, Place place) {
        return new BitmapDrawable(context.getResources(), getIconBitmap(context, place));
    }

    /**
     * Returns 0 when no icon was stored. hasIcon tells that case apart from a stored 0.
     */
    public static int getIcon(Place place) {
        return place.getExtras().getInt(PlaceTrafficData.ICON_KEY);
    }

    /**
     * When the icon-set flag is true, severity modulo 4 picks one of three AppIcons: a remainder
     * of 1 gives light, 2 gives heavy, and any other remainder (0, 3 or negative) gives default.
     * For example, severity 5 gives 5 % 4 = 1, which is light, and 101 also gives 1, which is
     * light; -2 gives -2, which is default. When the flag is false, the id comes from
     * ResourceCache through getSeverityResource.
     */
    public static int getIconResource(Place place) {
        int iconRes;
        if (isIconSet(place)) {
            switch (getSeverity(place) % 4) {
                case 1:
                    iconRes = AppIcons.trafficIconLight;
                    break;
                case 2:
                    iconRes = AppIcons.trafficIconHeavy;
                    break;
                default:
                    iconRes = AppIcons.trafficIconDefault;
                    break;
            }
        } else {
            iconRes = getSeverityResource(place);
        }
        return iconRes;
    }

    /**
     * An unset index reads as 0, the same as a stored 0.
     */
    public static int getListIndex(Place place) {
        return place.getExtras().getInt(LIST_INDEX_KEY);
    }

    public static int getSeverity(Place place) {
        return place.getExtras().getInt(PlaceTrafficData.SEVERITY_KEY);
    }

    public static int getSeverityResource(Place place) {
        return ResourceCache.getResourceId(getSeverity(place), getIcon(place), isIconSet(place));
    }

    public static int getSpeed(Place place) {
        return place.getExtras().getInt(SPEED_KEY);
    }

    public static String getStreet(Place place) {
        return place.getExtras().getString(PlaceTrafficData.STREET_KEY);
    }

    /**
     * LINES_KEY holds a nested Bundle that wraps the list under "val", as built by setLines. When
     * no lines were stored, getBundle returns null and this throws NullPointerException, so check
     * hasLines first. The class loader is set so Point2 entries can be unmarshalled if the nested
     * bundle arrived parceled.
     */
    public static ArrayList<Point2> getLines(Place place) {
        Bundle b = place.getExtras().getBundle(LINES_KEY);
        b.setClassLoader(PlaceTrafficData.class.getClassLoader());
        return b.getParcelableArrayList("val");
    }

    public static boolean hasIsLeft(Place place) {
        return place.getExtras().containsKey(IS_LEFT_KEY);
    }

    public static boolean hasSpeed(Place place) {
        return place.getExtras().containsKey(SPEED_KEY);
    }

    public static boolean hasIcon(Place place) {
        return place.getExtras().containsKey(ICON_KEY);
    }

    public static boolean hasLines(Place place) {
        return place.getExtras().containsKey(LINES_KEY);
    }

    /**
     * Returns false when the flag was never set. Otherwise it returns the stored boolean.
     */
    public static boolean isIconSet(Place place) {
        if (place.getExtras().containsKey(ICON_SET_KEY)) {
            return place.getExtras().getBoolean(ICON_SET_KEY);
        }
        return false;
    }

    /**
     * Returns false both when the flag is unset and when it is false. hasIsLeft tells the two
     * apart.
     */
    public static boolean isLeft(Place place) {
        return place.getExtras().getBoolean(IS_LEFT_KEY);
    }

    /**
     * Severity and iconIndex must be decimal strings. A missing or non-numeric value throws
     * NumberFormatException, and a non-String value throws ClassCastException. Severity is stored
     * modulo 4, so "6" becomes 2. Entries already in the extras stay when their optional source
     * value is absent.
     */
    public static void populateFromMap(Map<String, ?> map, Place place) {
        setSeverity(place, Integer.parseInt((String) map.get(CldCodec.severity)) % 4);
        setDescription(place, (String) map.get(CldCodec.description));
        setIcon(place, Integer.parseInt((String) map.get(CldCodec.iconIndex)));
        setAreaName(place, (String) map.get(CldCodec.areaName));
        setStreet(place, (String) map.get(CldCodec.street));
        // Parses the "line" string: the first and last characters are dropped, the rest is split
        // on ';', and the first segment is skipped. Each later segment must be "x,y" in integers.
        // For example, "(a;10,20;30,40)" becomes "a;10,20;30,40" and yields the points (10,20) and
        // (30,40).
        String lineString = (String) map.get("line");
        if (lineString != null && lineString.length() >= 1) {
            // Math.max keeps the end index at least 1. For a one-character string this gives
            // substring(1, 1) = "", so no exception is thrown and the split produces no points.
            lineString = lineString.substring(1, Math.max(1, lineString.length() - 1));
            ArrayList<Point2> lines = new ArrayList<>();
            String[] points = lineString.split(";");
            // A malformed segment throws NumberFormatException or ArrayIndexOutOfBoundsException.
            // Neither is caught, and any fields set earlier in this call stay written.
            for (int i = 1; i < points.length; ++i) {
                String[] pointVals = points[i].split(",");
                lines.add(new Point2(Integer.parseInt(pointVals[0]),
                        Integer.parseInt(pointVals[1])));
            }
            // Lines are stored only when there are at least two points. With fewer, any lines
            // already in the extras are left in place.
            if (lines.size() >= 2) {
                setLines(place, lines);
            }
        }
        // A non-numeric speed category is dropped silently, leaving the speed entry absent or at
        // its earlier value.
        final String speed = (String) map.get("speedCat");
        if (!TextUtils.isEmpty(speed)) {
            try {
                setSpeed(place, Integer.parseInt(speed));
            } catch (NumberFormatException nfe) {
            }
        }
        String isLeft = (String) map.get("isLeft");
        if (!TextUtils.isEmpty(isLeft)) {
            // Any value other than "1", such as "0" or "true", stores false. A missing or empty
            // value skips the write entirely.
            setLeft(place, "1".equals(isLeft));
        }
    }

    public static void setAreaName(Place place, String areaName) {
        place.getExtras().putString(AREA_NAME_KEY, areaName);
    }

    public static void setDescription(Place place, String description) {
        place.getExtras().putString(DESCRIPTION_KEY, description);
    }

    public static void setIconSet(Place place, boolean val) {
        place.getExtras().putBoolean(ICON_SET_KEY, val);
    }

    public static void setIcon(Place place, int icon) {
        place.getExtras().putInt(ICON_KEY, icon);

    }

    public static void setLeft(Place place, boolean isLeft) {
        place.getExtras().putBoolean(IS_LEFT_KEY, isLeft);
    }

    public static void setListIndex(Place place, int position) {
        place.getExtras().putInt(LIST_INDEX_KEY, position);
    }

    public static void setSeverity(Place place, int severity) {
        place.getExtras().putInt(PlaceTrafficData.SEVERITY_KEY, severity);
    }

    public static void setSpeed(Place place, int val) {
        place.getExtras().putInt(SPEED_KEY, val);
    }

    public static void setStreet(Place place, String street) {
        place.getExtras().putString(PlaceTrafficData.STREET_KEY, street);
    }

    /**
     * Wraps the list in a fresh Bundle under "val". getLines depends on this layout.
     */
    public static void setLines(Place place, ArrayList<Point2> lines) {
        Bundle b = new Bundle();
        b.putParcelableArrayList("val", lines);
        place.getExtras().putBundle(LINES_KEY, b);
    }

}
