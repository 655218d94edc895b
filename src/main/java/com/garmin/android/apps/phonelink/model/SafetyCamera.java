/*
 * Models a speed or safety camera as a map Place, built from a realtime camera protobuf message or
 * restored from a Parcel. Its numeric type3 code drives three lookups: a label string, a marker
 * icon drawable and a description text. Each lookup branches on whether the coordinates fall
 * inside the France polygon, and the icon lookup also depends on PlaceUtil.isListedCountry.
 * getDescription and applyIconResId write their result back onto the Place as its name and
 * category icon.
 */
package com.garmin.android.apps.phonelink.model;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.util.PlaceUtil;
import com.garmin.android.apps.phonelink.util.Polygon;
import com.garmin.android.obn.client.location.Place;
import com.garmin.proto.generated.RealTimeSafetyCameraProto;

import app.place.attributes.PlaceCategory;

public class SafetyCamera extends Place implements Parcelable {
    /**
     * Codes below TYPE_OTHER, here and in the 0 to 4 block below, count as speed cameras in
     * isSpeedCameraType; 100 and above form the other group.
     */
    public static final int TYPE_TRAFFIC_LIGHT = 5;
    public static final int TYPE_RAILWAY = 6;
    public static final int TYPE_MOBILE = 7;
    public static final int TYPE_OTHER = 100;

    public static final int TYPE_AVERAGE_SPEED = 101;
    public static final int TYPE_RED_LIGHT = 102;
    public static final int TYPE_BUS_LANE = 103;
    public static final int TYPE_SCHOOL_ZONE = 104;
    public static final int TYPE_CONGESTION = 105;

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_FIXED = 1;
    public static final int TYPE_MOBILE_SPEED = 2;
    public static final int TYPE_SECTION = 3;
    public static final int TYPE_POINT_TO_POINT = 4;

    public static final Creator<SafetyCamera> CREATOR = new Creator<SafetyCamera>() {
        @Override
        public SafetyCamera createFromParcel(Parcel source) {
            return new SafetyCamera(source);
        }

        @Override
        public SafetyCamera[] newArray(int size) {
            return new SafetyCamera[size];
        }
    };

    /**
     * The proto constructor sets this to true; otherwise it is only carried through the Parcel.
     */
    private final boolean active;
    /**
     * Chooses between the mph and kph unit strings in getDescription.
     */
    private final boolean mph;

    /**
     * A speed limit appears in a description only when it is positive; 0 or less leaves the
     * category name alone.
     */
    private final int speedLimit;
    /**
     * Camera type code; the proto constructor stores the enum's getNumber value, and setType3 may
     * overwrite it.
     */
    private int type3;

    public static int resolveTypeNameResId(int type, Place place) {
        // A null place falls back to coordinates 0,0 for the region test, which still runs before
        // the switch.
        double lat = place != null ? place.getLatitudeDegrees() : 0, lon = place != null ? place.getLongitudeDegrees() : 0;
        boolean isFrance = Polygon.forRegion(Polygon.PolygonRegion.FRANCE).containsCoordinates(lat, lon);
        // TYPE_AVERAGE_SPEED, TYPE_RED_LIGHT and TYPE_BUS_LANE have no case here and reach
        // default, giving R.string.unknown like the listed group.
        switch (type) {
            case TYPE_SECTION:
                return R.string.safety_camera_type_avg_speed;
            case TYPE_SCHOOL_ZONE:
            case TYPE_OTHER:
            case TYPE_CONGESTION:
            case TYPE_UNKNOWN:
                return R.string.unknown;
            case TYPE_RAILWAY:
                return R.string.safety_camera_type_railway;
            case TYPE_MOBILE:
                return R.string.safety_camera_type_mobile;
            case TYPE_TRAFFIC_LIGHT:
                return R.string.safety_camera_type_traffic_light;
            case TYPE_POINT_TO_POINT:
                if (isFrance) {
                    return R.string.safety_camera_type_point_to_point_fr;
                }
                return R.string.safety_camera_type_point_to_point;
            case TYPE_FIXED:
                if (isFrance) {
                    return R.string.safety_camera_type_point_to_point_fr;
                }
                return R.string.safety_camera_type_fixed;
            case TYPE_MOBILE_SPEED:
                if (isFrance) {
                    return R.string.safety_camera_type_point_to_point_fr;
                }
                return R.string.safety_camera_type_mobile_speed;
            default:
                return R.string.unknown;
        }
    }

    public static int resolveTypeIconResId(int type, Place place) {
        double lat = place != null ? place.getLatitudeDegrees() : 0, lon = place != null ? place.getLongitudeDegrees() : 0;
        boolean isFrance = Polygon.forRegion(Polygon.PolygonRegion.FRANCE).containsCoordinates(lat, lon);
        // Whether the current country is in PlaceUtil's list picks between the plain icon and its
        // _fixed variant for each type.
        boolean isListed = PlaceUtil.isListedCountry();
        switch (type) {
            case TYPE_SECTION:
                return isListed ? R.drawable.ic_poi_add_review_camera_s_4x : R.drawable.ic_poi_add_review_camera_s_fixed_4x;
            case TYPE_TRAFFIC_LIGHT:
                return isListed ? R.drawable.ic_poi_add_review_camera_t_4x : R.drawable.ic_poi_add_review_camera_t_fixed_4x;
            case TYPE_BUS_LANE:
            case TYPE_RED_LIGHT:
            case TYPE_SCHOOL_ZONE:
            case TYPE_OTHER:
            case TYPE_CONGESTION:
            case TYPE_UNKNOWN:
                return isListed ? R.drawable.ic_poi_add_review_camera_4x : R.drawable.ic_poi_add_review_camera_fixed_4x;
            case TYPE_RAILWAY:
                return isListed ? R.drawable.ic_poi_add_review_camera_r_4x : R.drawable.ic_poi_add_review_camera_r_fixed_4x;
            case TYPE_MOBILE:
                return isListed ? R.drawable.ic_poi_add_review_camera_m_4x : R.drawable.ic_poi_add_review_camera_m_fixed_4x;
            case TYPE_POINT_TO_POINT:
                // Inside France the France icon wins regardless of isListed; for example type 4 in
                // France gives ic_poi_add_review_camera_p_fr_4x.
                return isFrance ? R.drawable.ic_poi_add_review_camera_p_fr_4x : isListed ? R.drawable.ic_poi_add_review_camera_p_4x : R.drawable.ic_poi_add_review_camera_p_fixed_4x;
            case TYPE_FIXED:
                return isFrance ? R.drawable.ic_poi_add_review_camera_f_fr_4x : isListed ? R.drawable.ic_poi_add_review_camera_f_4x : R.drawable.ic_poi_add_review_camera_f_fixed_4x;
            case TYPE_MOBILE_SPEED:
                return isFrance ? R.drawable.ic_poi_add_review_camera_p_fr_4x : isListed ? R.drawable.ic_poi_add_review_camera_p_4x : R.drawable.ic_poi_add_review_camera_p_fixed_4x;
            default:
                return isListed ? R.drawable.ic_poi_add_review_camera_4x : R.drawable.ic_poi_add_review_camera_fixed_4x;
        }
    }

    public static boolean isSpeedCameraType(int type) {
        // Any code below 100 counts, including 0 and negative codes; 100 to 105 do not.
        return type < TYPE_OTHER;
    }

    public int getTypeNameResId() {
        // Passes this camera as the place, so its own coordinates decide the France check.
        return resolveTypeNameResId(type3, this);
    }

    public int applyIconResId() {
        int iconResId = resolveTypeIconResId(type3, this);
        // Besides returning the id, stores it on this Place through PlaceCategory, so each call
        // changes the place's icon.
        PlaceCategory.setCategoryIcon(this, iconResId);
        return iconResId;
    }

    public String getDescription(Place place, Context context) {
        Resources resources = context.getResources();
        String speedUnits;
        if (mph) {
            speedUnits = resources.getString(R.string.safety_camera_mph);
        } else {
            speedUnits = resources.getString(R.string.safety_camera_kph);
        }
        // Unlike the static lookups, a null place falls back to this camera's own position, not
        // 0,0.
        double lat = place != null ? place.getLatitudeDegrees() : getLatitudeDegrees(), lon = place != null ? place.getLongitudeDegrees() : getLongitudeDegrees();
        boolean isFrance = Polygon.forRegion(Polygon.PolygonRegion.FRANCE).containsCoordinates(lat, lon);
        String description;
        switch (type3) {
            case TYPE_MOBILE_SPEED:
                if (isFrance) {
                    description = resources.getString(R.string.cam_category_name_motorized_fr);
                } else {
                    description = resources.getString(R.string.cam_category_name_motorized);
                }
                break;
            case TYPE_FIXED:
                if (isFrance) {
                    description = resources.getString(R.string.safety_camera_type_point_to_point_fr);
                } else {
                    if (type3 > 0 && speedLimit > 0) {
                        // For example type3 1, speedLimit 80 and mph true outside France give "80
                        // " + the mph string + " " + the fixed-camera name.
                        description = speedLimit + " " + speedUnits + " " + resources.getString(R.string.cam_category_name_fixed);
                    } else {
                        description = resources.getString(R.string.cam_category_name_fixed);
                    }
                }
                break;
            case TYPE_SECTION:
                description = resources.getString(R.string.cam_category_name_average_speed);
                break;
            case TYPE_POINT_TO_POINT:
                if (isFrance) {
                    description = resources.getString(R.string.cam_category_name_motorized_fr);
                } else {
                    description = resources.getString(R.string.cam_category_name_ptop);
                }
                break;
            case TYPE_MOBILE:
                description = resources.getString(R.string.dashcam);
                break;
            case TYPE_RAILWAY:
                if (type3 > 0 && speedLimit > 0) {
                    description = speedLimit + " " + speedUnits + " " + resources.getString(R.string.cam_category_name_railway);
                } else {
                    description = resources.getString(R.string.cam_category_name_railway);
                }
                break;
            case TYPE_TRAFFIC_LIGHT:
                if (type3 > 0 && speedLimit > 0) {
                    description = speedLimit + " " + speedUnits + " " + resources.getString(R.string.cam_category_name_traffic_light);
                } else {
                    description = resources.getString(R.string.cam_category_name_traffic_light);
                }
                break;
            case TYPE_UNKNOWN:
            case TYPE_BUS_LANE:
            case TYPE_RED_LIGHT:
            case TYPE_OTHER:
            case TYPE_SCHOOL_ZONE:
            case TYPE_CONGESTION:
            default:
                description = resources.getString(R.string.cam_category_name_other);
                break;
        }
        // The computed text replaces this Place's name, so later title reads show the description.
        setName(description);
        return description;
    }

    public void setType3(int type) {
        this.type3 = type;
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    /*
     * @see com.garmin.android.obn.client.location.Place#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Place data is written first; the four fields then follow as active, mph, type3,
        // speedLimit, and the Parcel constructor must read them back in that same order.
        super.writeToParcel(dest, flags);

        PlaceUtil.writeBoolean(dest, active);
        PlaceUtil.writeBoolean(dest, mph);
        dest.writeInt(type3);
        dest.writeInt(speedLimit);
    }

    private SafetyCamera(Parcel source) {
        // The Place part is read first so the read position lines up with what writeToParcel
        // wrote.
        super(source);
        active = PlaceUtil.readBoolean(source);
        mph = PlaceUtil.readBoolean(source);
        type3 = source.readInt();
        speedLimit = source.readInt();
    }

    public SafetyCamera(RealTimeSafetyCameraProto.RealTimeSafetyCam realtimeCamera) {
        // The message's position values are passed straight to Place with the DIRECT_RES type.
        super(Place.PlaceType.DIRECT_RES, realtimeCamera.getPosition().getLat(), realtimeCamera.getPosition().getLon());

        this.active = true;
        this.mph = realtimeCamera.getSpeedStruct().getIsMph();
        this.type3 = realtimeCamera.getTypeOfCamera().getCameraType().getNumber();
        this.speedLimit = realtimeCamera.getSpeedStruct().getSpeedValue();
    }
}
