package com.garmin.android.apps.phonelink.model;

/**
 * Class to encapsulate a name, an id and a count.
 *
 */
public class IdNameCount {

    private long id;
    private String name;
    private int count;
    
    public IdNameCount() {
        
    }
    
    /**
     * Constructor
     * @param name
     * @param count
     */
    public IdNameCount(String name, int count) {
        // The id is not set here and stays 0 until setId is called. The no-argument constructor
        // also leaves name null and count 0.
        this();
        this.name = name;
        this.count = count;
    }

    /**
     * @return the count
     */
    public int getCount() {
        return count;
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

    /**
     * @param count the count to set
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }
    
}
