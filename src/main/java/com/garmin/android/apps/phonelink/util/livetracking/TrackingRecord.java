/*
 * Holds one tracking sample and carries it across Android Parcels: a sequence number, timestamp,
 * speed, direction, fix quality, duration, elapsed time and an optional Location. writeToParcel
 * and readFromParcel walk the fields in the same order, with an int flag before the Location, so
 * any field change must be made in both. setLocation and getLocation share the caller's Location
 * object, while the copy constructor makes its own Location copy.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Tracking record parcelable. Acts like a structure.
 *
 */
public class TrackingRecord implements Parcelable
{
    /**
     * Reads in exactly the order writeToParcel writes: int, long, float, float, int, long, long,
     * then the Location flag. Reading one type out of order shifts every later value.
     */
    private void readFromParcel( Parcel in )
    {
        // This loader is handed to readParcelable to recreate the Location.
        ClassLoader loader = getClass().getClassLoader();
        
        mNumber = in.readInt();
        mTimestamp = in.readLong();
        mSpeedMetersPerSecond = in.readFloat();
        mDirectionDegrees = in.readFloat();
        mFixQuality = in.readInt();
        mDuration = in.readLong();
        mElapsedTime = in.readLong();
        // A flag of 1 means a Location follows. Any other value skips it, leaving mLocation null
        // for a record built from a parcel.
        boolean hasLocation = (in.readInt() == 1);
        if ( hasLocation )
        {
            mLocation = in.readParcelable( loader );
        }
    }
    
    
    /* private */
    private long            mDuration;
    private int             mNumber             = 0;
    private long            mTimestamp;
    private long            mElapsedTime;
    private float           mSpeedMetersPerSecond;
    private float           mDirectionDegrees;
    private Location        mLocation;
    private int             mFixQuality;
    
    
    /**
     * Android uses this creator to rebuild records and arrays of records from a Parcel;
     * createFromParcel defers to the Parcel constructor.
     */
    public static final Parcelable.Creator<TrackingRecord> CREATOR = new Parcelable.Creator<TrackingRecord>() {
        
        public TrackingRecord createFromParcel(Parcel in)
        {
            return new TrackingRecord( in );
        }
        
        public TrackingRecord[] newArray(int size)
        {
            return new TrackingRecord[size];
        }
    };
    
    
    
    public TrackingRecord()
    {
        
    }
    
    /**
     * Returns 0 both when there is no Location and when it has no altitude, so 0 alone does not
     * show that an altitude was known.
     */
    public double getAltitude()
    {
        if (mLocation != null && mLocation.hasAltitude())
        {
            return mLocation.getAltitude();
        }
        
        return 0;
    }
    
    public Location getLocation()
    {
        return mLocation;
    }
    
    public int getNumber()
    {
        return mNumber;
    }
    
    public float getSpeed()
    {
        return mSpeedMetersPerSecond;
    }
    
    public float getDirection()
    {
        return mDirectionDegrees;
    }
    
    public long getTimestamp()
    {
        return mTimestamp;
    }
    
    public long getElapsedTime()
    {
        return mElapsedTime;
    }
    
    public int getFixQuality()
    {
        return mFixQuality;
    }
    
    public long getDuration()
    {
        return mDuration;
    }
    
    /**
     * The Location object is cleared in place rather than dropped, so it stays non-null, and any
     * holder sharing it through setLocation or getLocation sees the cleared values too.
     */
    public void reset()
    {
        if ( mLocation != null )
        {
            mLocation.reset();
        }
        mDuration = 0;
        mNumber = 0;
        mTimestamp = 0;
        mElapsedTime = 0;
        mSpeedMetersPerSecond = 0.0f;
        mDirectionDegrees = 0.0f;
        mFixQuality = 0;
    }
    
    /**
     * Stores the given reference as is; later changes to that Location show up in this record.
     */
    public void setLocation( Location location )
    {
        mLocation = location;
    }
    
    public void setNumber(int number)
    {
        mNumber = number;
    }
    
    public void setSpeed( float speed )
    {
        mSpeedMetersPerSecond = speed;
    }
    
    public void setDirection( float direction )
    {
        mDirectionDegrees = direction;
    }
    
    public void setTimestamp(long timestamp)
    {
        mTimestamp = timestamp;
    }
    
    public void setElapsedTime( long elapsed )
    {
        mElapsedTime = elapsed;
    }
    
    public void setFixQuality(int quality )
    {
        mFixQuality = quality;
    }
    
    public void setDuration( long duration )
    {
        mDuration = duration;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt( mNumber );
        dest.writeLong( mTimestamp );
        dest.writeFloat( mSpeedMetersPerSecond );
        dest.writeFloat( mDirectionDegrees );
        dest.writeInt( mFixQuality );
        dest.writeLong( mDuration );
        dest.writeLong( mElapsedTime );
        // The 1 or 0 flag lets readFromParcel tell a null Location from a present one.
        if ( mLocation != null )
        {
            dest.writeInt( 1 );
            dest.writeParcelable( mLocation, 0);
        }
        else
        {
            dest.writeInt( 0 );
        }
    }
    
    /**
     * Creates a record from a parcel.
     * @param parcel The parcel to read from
     */
    public TrackingRecord( Parcel parcel )
    {
        readFromParcel( parcel );
    }
    
    /**
     * Copy constructor: Creates a deep copy of the referenced object
     * @param other The object to copy
     */
    public TrackingRecord( TrackingRecord other )
    {
        mDuration = other.mDuration;
        mNumber = other.mNumber;
        mTimestamp = other.mTimestamp;
        mElapsedTime = other.mElapsedTime;
        mSpeedMetersPerSecond = other.mSpeedMetersPerSecond;
        mDirectionDegrees = other.mDirectionDegrees;
        mFixQuality = other.mFixQuality;
        // A null Location in the source stays null here. Otherwise a new Location copies its
        // values, so the two records do not share it.
        if ( other.mLocation != null )
        {
            mLocation = new Location( other.mLocation );
        }
    }
}
