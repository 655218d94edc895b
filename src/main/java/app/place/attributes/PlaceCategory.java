package app.place.attributes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.util.SparseArray;

import com.garmin.android.obn.client.AppResources.AppIcons;
import com.garmin.android.obn.client.location.Place;

/**
 * Utility class to get or assign Place category information.
 * 
 */
public class PlaceCategory {
    
    /**
     * Private keys; category data is read and written only through the methods of this class.
     */
    private static final String CATEGORY_TYPE_KEY = "category.type";
    private static final String CATEGORY_SUBTYPE_KEY = "category.subtype";
    private static final String CATEGORY_ICON_KEY = "category.icon";
    
    /**
     * Search tag of the category.
     */
    private static final String CATEGORY_SEARCH_TAG_KEY = "category.searchtag";
    
    /**
     * Search term of the category.
     */
    private static final String CATEGORY_SEARCH_TERM_KEY = "category.searchterm";
    
    /**
     * Cache for decoded category icons, keyed by resource ID.
     */
    private static final SparseArray<Bitmap> ICON_CACHE = new SparseArray<Bitmap>();
    
    /**
     * Get the icon for this category.
     * This method will use cached values for previously decoded icons as long as 
     * clearIconCache is not subsequently called.
     * 
     * @param context
     * @param place
     * @return Bitmap or null if no icon is available.
     */
    public static Bitmap getCategoryIcon(Context context, Place place) {
        // Zero is treated as having no icon at all.
        int iconId = getCategoryIconResId(place);
        if(iconId == 0) {
            //No icon for this category.
            return null;
        }
        
        // The cache is locked on itself because SparseArray is not thread-safe; clearIconCache
        // takes the same lock, so a clear never interleaves with a lookup.
        synchronized (ICON_CACHE) {
            Bitmap icon = ICON_CACHE.get(iconId);
            // A null entry means the icon has not been decoded yet. If decodeResource also returns
            // null, that null is stored and decoding is tried again on the next call.
            if(icon == null) {
                // Decoded from application resources and keyed only by resource ID, so every
                // caller asking for the same ID shares one bitmap.
                icon = BitmapFactory.decodeResource(
                        context.getApplicationContext().getResources(), 
                        iconId);
                ICON_CACHE.put(iconId, icon);
            }
            return icon;
        }
    }
    
    /**
     * Get an icon resource ID for this place.
     * 
     * @param place
     * @return Resource ID stored on the place, or one chosen from the category codes.
     */
    public static int getCategoryIconResId(Place place) {
        // An icon ID stored on the place overrides the category codes. getInt gives 0 when the key
        // is absent, so an absent ID, or one set to 0, falls through to the mapping below.
        int resId = place.getExtras().getInt(CATEGORY_ICON_KEY);
        if(resId != 0) {
            return resId;
        }
        
        // Missing codes read as 0, which leads to the default icon.
        int subtype = getCategorySubtype(place);
        int type = getCategoryType(place);
        
        boolean isSuggestion = place.getType()==Place.PlaceType.SUGGESTION;

        // Subtypes above 225 are shifted down once by 225, so 272 gives 47 and uses the same
        // icons. A single shift only: 500 gives 275, which gets the default icon.
        if(subtype > 225){
            subtype -= 225;
        }
        
        // The outer switch is on the adjusted subtype and the inner one on type. Any pair not
        // listed gets the default icon, and every branch picks the suggestion variant when the
        // place is a suggestion.
        switch(subtype) {
        case 47:
            switch(type) {
            case 1:
                return isSuggestion ? AppIcons.ic_category_46_6 : AppIcons.ic_category_46_6;
            case 2:
            case 7:
            case 14:
                return isSuggestion ? AppIcons.ic_category_47_2_suggestion : AppIcons.ic_category_47_2;
            case 3:
            case 10:
                return isSuggestion ? AppIcons.ic_category_47_3_suggestion : AppIcons.ic_category_47_3;
            case 5:
            case 21:
                return isSuggestion ? AppIcons.ic_category_47_5_suggestion : AppIcons.ic_category_47_5;
            case 6:
                return isSuggestion ? AppIcons.ic_category_47_6_suggestion : AppIcons.ic_category_47_6;
            case 8:
                return isSuggestion ? AppIcons.ic_category_47_8_suggestion : AppIcons.ic_category_47_8;
            case 11:
                return isSuggestion ? AppIcons.ic_category_47_11_suggestion : AppIcons.ic_category_47_11;
            case 12:
                return isSuggestion ? AppIcons.ic_category_47_12_suggestion : AppIcons.ic_category_47_12;
            case 23:
                return isSuggestion ? AppIcons.ic_category_47_23_suggestion : AppIcons.ic_category_47_23;
            default:
                return isSuggestion ? AppIcons.ic_category_default_suggestion : AppIcons.ic_category_default;
            }
            
        case 48:
            switch(type) {
            case 1:
                return isSuggestion ? AppIcons.ic_category_48_1_suggestion : AppIcons.ic_category_48_1;
            case 2:
                return isSuggestion ? AppIcons.ic_category_48_2_suggestion : AppIcons.ic_category_48_2;
            case 3:
                return isSuggestion ? AppIcons.ic_category_48_3_suggestion : AppIcons.ic_category_48_3;
            case 4:
                return isSuggestion ? AppIcons.ic_category_48_4_suggestion : AppIcons.ic_category_48_4;    
            // Types 7 and 5 share the 47_5 icons here, and type 8 below reuses the 48_1 icons.
            case 7:
            case 5:
                return isSuggestion ? AppIcons.ic_category_47_5_suggestion : AppIcons.ic_category_47_5;
            case 8:
                return isSuggestion ? AppIcons.ic_category_48_1_suggestion : AppIcons.ic_category_48_1;
            default:
                return isSuggestion ? AppIcons.ic_category_default_suggestion : AppIcons.ic_category_default;
            }
            
        case 45: 
            return isSuggestion ? AppIcons.ic_category_45_suggestion : AppIcons.ic_category_45;
            
        case 44: 
            switch(type) {
            case 5:
                return isSuggestion ? AppIcons.ic_category_44_5_suggestion : AppIcons.ic_category_44_5;
            case 11:
                return isSuggestion ? AppIcons.ic_category_44_11_suggestion : AppIcons.ic_category_44_11;
            default:
                return isSuggestion ? AppIcons.ic_category_44_suggestion : AppIcons.ic_category_44;
            }
        
        case 46: 
            if(type == 6) {
                return isSuggestion ? AppIcons.ic_category_46_6_suggestion : AppIcons.ic_category_46_6;
            } else {
                return isSuggestion ? AppIcons.ic_category_46_suggestion : AppIcons.ic_category_46;
            }
            
        case 43:
            return isSuggestion ? AppIcons.ic_category_43_suggestion : com.garmin.android.obn.client.AppResources.AppIcons.ic_category_43;
            
        case 42: 
            return isSuggestion ? AppIcons.ic_category_42_suggestion : AppIcons.ic_category_42;
           
        default:
            return isSuggestion ? AppIcons.ic_category_default_suggestion : AppIcons.ic_category_default;
        }
    }
    
    /**
     * Get the type code for this category from the place.
     * 
     * @param place
     * @return Type code or zero if not available.
     */
    public static int getCategoryType(Place place) {
        // A null place or null extras gives 0, the same value as an absent key.
        if(place == null) {
            return 0;
        }
        
        BaseBundle bundle = place.getExtras();
        if(bundle == null) {
            return 0;
        }
        return bundle.getInt(CATEGORY_TYPE_KEY);
    }
    
    /**
     * Get the subtype code for this category from the place.
     * 
     * @param place
     * @return Subtype code or zero if not available.
     */
    public static int getCategorySubtype(Place place) {
        if(place == null) {
            return 0;
        }
        
        BaseBundle bundle = place.getExtras();
        if(bundle == null) {
            return 0;
        }
        return bundle.getInt(CATEGORY_SUBTYPE_KEY);
    }
    
    /**
     * Get the search tag for this category.
     * 
     * @param place
     * @return Search tag or null.
     */
    public static String getSearchTag(Place place) {
        if(place == null) {
            return null;
        }
        
        BaseBundle bundle = place.getExtras();
        if(bundle == null) {
            return null;
        }
        return bundle.getString(CATEGORY_SEARCH_TAG_KEY);
    }
    
    /**
     * Get the search term for this category.
     * @param place
     * @return search term or null.
     */
    public static String getSearchTerm(Place place) {
        if(place == null) {
            return null;
        }
        
        BaseBundle bundle = place.getExtras();
        if(bundle == null) {
            return null;
        }
        return bundle.getString(CATEGORY_SEARCH_TERM_KEY);
    }
    
    /**
     * Check if a category is present for the place.
     * 
     * @param place
     * @return True if a category is available.
     */
    public static boolean hasCategory(Place place) {
        // A category needs both subtype and type, or an explicit icon. A place holding only one of
        // the two codes is not counted. Extras are not null-checked here, unlike in the getters.
        if(place == null) {
            return false;
        }
        
        return (
                place.getExtras().containsKey(CATEGORY_SUBTYPE_KEY) &&
                place.getExtras().containsKey(CATEGORY_TYPE_KEY)
                )
            || place.getExtras().containsKey(CATEGORY_ICON_KEY);
    }
    
    /**
     * Clear cache of previously decoded icons.
     */
    public static void clearIconCache() {
        synchronized (ICON_CACHE) {
            ICON_CACHE.clear();
        }
    }
    
    /**
     * Set the icon resource ID associated with this place.
     * @param iconResId
     */
    public static void setCategoryIcon(Place place, int iconResId) {
        // Storing 0 makes getCategoryIconResId ignore this key and map from the category codes.
        place.getExtras().putInt(CATEGORY_ICON_KEY, iconResId);
    }
    
    /**
     * Set the category information for the place.
     * 
     * @param place Place to set category information on.
     * @param subtype Subtype code.
     * @param type Type code.
     */
    public static void setCategory(Place place, int subtype, int type) {
        place.getExtras().putInt(CATEGORY_SUBTYPE_KEY, subtype);
        place.getExtras().putInt(CATEGORY_TYPE_KEY, type);
    }
    
    /**
     * Set the search tag for this category.
     * 
     * @param place
     * @param searchTag
     */
    public static void setSearchTag(Place place, String searchTag) {
        place.getExtras().putString(CATEGORY_SEARCH_TAG_KEY, searchTag);
    }
    
    /**
     * Set the search term associated with this category.
     * 
     * @param place
     * @param searchTerm
     */
    public static void setSearchTerm(Place place, String searchTerm) {
        place.getExtras().putString(CATEGORY_SEARCH_TERM_KEY, searchTerm);
    }
}
