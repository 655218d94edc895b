package app.place.attributes;

import android.graphics.Bitmap;

import com.garmin.android.obn.client.location.Place;

/**
 * Utility class to get or assign Place thumbnails from place attributes.
 */
public class PlaceThumbnail {
    
    //Used to store thumbnails on place attributes.
    public static final String THUMBNAIL_KEY = 
        "com.garmin.android.locatoin.attributes.Thumbnail";
    
    private PlaceThumbnail() {
        //No instances.
    }

    /**
     * @param place Place to get the thumbnail from.
     * @return Thumbnail bitmap or null if no thumbnail exists.
     */
    public static Bitmap getThumbnail(Place place) {
        return place.getExtras().getParcelable(THUMBNAIL_KEY);
    }

    /**
     * @param place Place to check for a thumbnail.
     * @return true if a thumbnail is available.
     */
    public static boolean hasThumbnail(Place place) {
        // Checks key presence only. After setThumbnail with null this is still true, while
        // getThumbnail returns null.
        return place.getExtras().containsKey(THUMBNAIL_KEY);
    }

    /**
     * Assign a thumbnail to the place. If a thumbnail is already on the place it will 
     * be replaced with the new bitmap.
     * 
     * @param place Place to set the thumbnail on.
     * @param bitmap Thumbnail bitmap.
     */
    public static void setThumbnail(Place place, Bitmap bitmap) {
        // Replaces any existing thumbnail. A null bitmap leaves the key in place with a null
        // value.
        place.getExtras().putParcelable(THUMBNAIL_KEY, bitmap);
    }

}
