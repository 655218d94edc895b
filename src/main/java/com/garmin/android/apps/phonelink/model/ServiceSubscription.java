/*
 * Holds a subscribed service's id, name, links, description, type and a list of tags. Tag methods
 * return this so they can be chained, and subclasses reach the protected fields directly.
 */
package com.garmin.android.apps.phonelink.model;

import java.util.ArrayList;

public class ServiceSubscription {

    //Fields---------------------------------------------
    protected long id;
    protected String name;
    protected String url;
    protected String description;
    protected String imageUrl;
    /**
     * Starts as Unknown. Because setSubscriptionType accepts null, getSubscriptionType replaces a
     * null with Unknown before returning, so callers never receive null.
     */
    protected ServiceSubscriptionType subscriptionType = ServiceSubscriptionType.Unknown;
    protected final ArrayList<String> tags = new ArrayList<String>();

    //Methods--------------------------------------

    public ServiceSubscription addTag(String tag) {
        tags.add(tag);
        return this;
    }

    public ServiceSubscription setTags(Iterable<String> tagsToAdd) {
        // Replaces rather than appends: the existing tags are cleared, then each element of the
        // iterable is added in order, duplicates included.
        this.tags.clear();
        for (String tag : tagsToAdd) {
            this.addTag(tag);
        }

        return this;
    }

    public String getUrl() {
        return url;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getTags() {
        // Returns the live list, so changes made by the caller alter this subscription's tags.
        return tags;
    }

    public ServiceSubscriptionType getSubscriptionType() {
        // Fall back to Unknown when no type was set
        if (subscriptionType == null) {
            subscriptionType = ServiceSubscriptionType.Unknown;
        }
        return subscriptionType;
    }

    public String getDescription() {
        return description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubscriptionType(ServiceSubscriptionType subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
