package com.garmin.android.apps.phonelink.model;

/**
 * Class to encapsulate a name and id pair.
 *
 */
public class IdNamePair {

    private long id;
    private String name;
    
    public IdNamePair() {
        
    }
    
    /**
     * Constructor
     * @param id
     * @param name
     */
    public IdNamePair(long id, String name) {
        // The no-argument constructor does nothing. Without this constructor, id stays 0 and name
        // stays null.
        this();
        this.id = id;
        this.name = name;
    }

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }
}
