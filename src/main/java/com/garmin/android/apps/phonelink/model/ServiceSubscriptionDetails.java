/*
 * Extends a subscription with a title, subtitle, active flag, a list of category objects and a
 * comma separated string of category ids. hasCategory tests an id against that string and treats a
 * null string as subscribed to everything.
 */
package com.garmin.android.apps.phonelink.model;

import java.util.ArrayList;
import java.util.List;

public class ServiceSubscriptionDetails extends ServiceSubscription {

    protected String title;
    protected String subtitle;
    protected String categoryIds;
    protected boolean active;
    protected final ArrayList<LiveServiceCategory> categories = new ArrayList<LiveServiceCategory>();

    
    //Methods--------------------------------------
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public ServiceSubscriptionDetails addCategory(LiveServiceCategory category) {
        categories.add(category);
        return this;
    }

    public ServiceSubscriptionDetails clearCategories() {
        categories.clear();
        return this;
    }
 
    public List<LiveServiceCategory> getCategories() {
        // Returns the live list; additions made through it bypass addCategory but have the same
        // effect.
        return this.categories;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getCategoryIds() {
        return this.categoryIds;
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * Tests whether the subscription was configured to retrieve the specified category.
     * A missing category id list means that all categories are subscribed to.
     * @param categoryId the category to test for
     * @return whether the category was found
     */
    public boolean hasCategory(String categoryId) {
        final String categoryList = getCategoryIds();

        if (categoryList != null) {
            // Ids are split on commas with no trimming and compared ignoring case, e.g.
            // "traffic,weather" matches "WEATHER", but "traffic, weather" does not match "weather"
            // because of the space.
            final String[] categories = categoryList.split(",");
            for (String category : categories) {
                if (category.equalsIgnoreCase(categoryId)) {
                    return true;
                }
            }
            return false;
        }
        else
        {
            return true;
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public ServiceSubscriptionDetails setCategories(List<LiveServiceCategory> categoriesToAdd) {
        // Clears first, then copies every element of the given list, so the result holds exactly
        // those categories in their order.
        categories.clear();
        this.categories.addAll(categoriesToAdd);
        return this;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
