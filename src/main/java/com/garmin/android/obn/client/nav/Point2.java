package com.garmin.android.obn.client.nav;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * Defines (<i>x,y</i>) coordinate pair.
 * </p>
 */
public class Point2 implements Parcelable {

    /**
     * Public and mutable. Changing either field changes equals() and hashCode(), so don't mutate a
     * point that is used as a hash key.
     */
    public int     xPos;
    public int     yPos;


    /**
     * <p>
     * Compares a pair of coordinates with this pair.
     * </p>
     */
    public boolean matches(int xPos, int yPos) {
       return this.xPos == xPos && this.yPos == yPos;
    }

    /**
     * <p>
     * Sets the (x, y) coordinate of this object.
     * </p>
     */
    public void set(int x, int y) {
        xPos = x;
        yPos = y;
    }

    /**
     * <p>
     * Copies coordinate values into this point.
     * </p>
     * 
     * @param point
     */
    public void copyFrom(Point2 point) {
        // A null point throws NullPointerException.
        xPos = point.xPos;
        yPos = point.yPos;
    }

    /**
     * <p>
     * Compares this object's members with another object.  
     * Two points are equal if their (x,y) members are equal.
     * </p>
     */
    @Override
    public boolean equals(Object o) {
        boolean b = false;
        if (o instanceof Point2) {
            Point2 p = (Point2) o;
            b = (p.xPos == xPos && p.yPos == yPos);
        }
        return b;
    }

    /**
     * <p>
     * Returns hash code for this object.
     * </p>
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = 1;
        // Example: (3, 4) gives 31 * (31 * 1 + 3) + 4 = 1058. This uses the same two fields as
        // equals(), so equal points hash alike.
        result = prime * result + xPos;
        result = prime * result + yPos;
        return result;
    }

    /**
     * <p>
     * Returns (x ,y) string for this value object.
     * </p>
     */
    @Override
    public String toString() {
        return new StringBuilder().append('(').append(xPos).append(", ").append(yPos).append(')').toString();
    }

    /** 
     * <p>
     * Describes the object.
     * </p>
     */
    public int describeContents() {
        // There are no special objects in this class.
        return 0;
    }

    /**
     * <p>
     * Writes the x and y coordinates into the parcel.
     * </p>
     */
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Point2(Parcel): x first, then y.
        dest.writeInt(xPos);
        dest.writeInt(yPos);
    }

    /**
     * <p>
     * Simple Constructor.
     * </p>
     */
    public Point2() {
        this(0, 0);
    }

    /**
     * <p>
     * Simple Constructor.
     * </p>
     */
    public Point2(int x, int y) {
        xPos = x;
        yPos = y;
    }

    /**
     * <p>
     * Copy constructor from within the same process.
     * </p>
     */
    public Point2(Point2 sourcePoint) {
        xPos = sourcePoint.xPos;
        yPos = sourcePoint.yPos;
    }

    /**
     * <p>
     * Copy constructor from outside the same process.
     * </p>
     */
    private Point2(Parcel in) {
        // Reads in the same order writeToParcel() wrote.
        this.xPos = in.readInt();
        this.yPos = in.readInt();
    }

    /**
     * Required by Parcelable. Unparceling goes through the private Point2(Parcel) constructor.
     */
    public static final Parcelable.Creator<Point2> CREATOR = new Parcelable.Creator<Point2>() {

        public Point2 createFromParcel(Parcel in) {
            return new Point2(in);
        }

        public Point2[] newArray(int size) {
            return new Point2[size];
        }
    };
}
