package com.garmin.android.gncs.persistence;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.framework.util.inject.InjectModule;
import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.GNCSNotificationInfo.NotificationType;
import com.garmin.android.util.TraceLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * Provides various utility operations to access and modify notifications in the disk cache.
 */

public class NotificationCache
{
    /**
     * Creates a {@link NotificationCache}.
     */
    public static class NotificationCacheModule extends InjectModule
    {
        @Override
        public void configure()
        {
            // Each lookup builds a new instance. The class keeps no state of its own, so every
            // instance works on the same database singleton.
            bindSingletonProvider( NotificationCache.class, new Provider<NotificationCache>() {
                @Override
                public NotificationCache get()
                {
                    return new NotificationCache();
                }
            } );
        }
    }

    /**
     * A conflicting row is replaced rather than rejected, because the DAO's insert uses conflict
     * strategy 1.
     */
    public void insert( @NonNull GNCSNotificationInfo notification )
    {
        GNCSNotificationDatabase.getInstance().notificationInfoDao().insert( notification );
    }

    public void update( @NonNull GNCSNotificationInfo notification )
    {
        GNCSNotificationDatabase.getInstance().notificationInfoDao().update( notification );
    }

    public void delete( @NonNull GNCSNotificationInfo notification )
    {
        GNCSNotificationDatabase.getInstance().notificationInfoDao().delete( notification );
    }


    /**
     * Deletes only REMOVED and DNS rows whose statusTimestamp is strictly below date, so active
     * rows are never pruned. date must use the same unit as statusTimestamp.
     */
    public void prune( long date )
    {
        GNCSNotificationDatabase.getInstance().notificationInfoDao().pruneRemoved( date );
    }

    public void clearAll()
    {
        GNCSNotificationDatabase.getInstance().notificationInfoDao().deleteAll();
    }

    public void deleteByType( @NonNull NotificationType type )
    {
        // The enum name is passed because the type column is stored through
        // NotificationType.name(). Rows of every status are deleted.
        GNCSNotificationDatabase.getInstance().notificationInfoDao().deleteByType(type.name());
    }

    public int countActiveByType( NotificationType type )
    {
        return GNCSNotificationDatabase.getInstance().notificationInfoDao().countActiveByType(type.name());
    }


    /**
     * @return All cached notifications, or an empty list if there are none.
     */
    @NonNull
    public List<GNCSNotificationInfo> getAll()
    {
        List<GNCSNotificationInfo> data = GNCSNotificationDatabase.getInstance().notificationInfoDao().findAll();

        if ( data == null )
            return new ArrayList<>();
        return data;
    }

    /**
     * Filter { "SELECT * FROM notification_info WHERE status IN ( 'NEW', 'NEW_SILENT', 'UPDATED' );" }
     * @return The list of currently existing notifications.  Serves as a convenience wrapper to handle a null list.
     */
    @NonNull
    public List<GNCSNotificationInfo> getActive()
    {
        List<GNCSNotificationInfo> list = GNCSNotificationDatabase.getInstance().notificationInfoDao().findActive();

        if ( list == null )
        {
            list = new ArrayList<>();
        }

        return list;
    }


    /**
     * Filtered { "SELECT * FROM notification_info WHERE status = 'REMOVED'" }
     * @return The List of removed notifications or an empty list on error.
     */
    @NonNull
    public List<GNCSNotificationInfo> getRemoved()
    {
        // The list starts empty so that any failure, including in the database lookup itself,
        // still returns a non-null list.
        List<GNCSNotificationInfo> list = new ArrayList<>();

        try
        {
            // Rows with status DNS are not included.
            List<GNCSNotificationInfo> removed = GNCSNotificationDatabase.getInstance().notificationInfoDao().findRemoved();
            if ( removed != null )
                list = removed;
        }
        catch( Exception e )
        {
            // Errors are logged and swallowed, so callers cannot tell a failure from an empty
            // result.
            TraceLog.logError( "Error retrieving removed notifications: ", e );
        }

        return list;
    }


    /**
     * filter {SELECT * FROM notification_info WHERE type = :notificationType"}
     */
    @Nullable
    public List<GNCSNotificationInfo> getByType( NotificationType type )
    {
        // Unlike getActiveByType, the DAO result is returned unchanged, so this may be null.
        return GNCSNotificationDatabase.getInstance().notificationInfoDao().findByType( type.name() );
    }


    /**
     * filter {SELECT * FROM notification_info WHERE type = :notificationType AND status IN ( 'NEW', 'NEW_SILENT', 'UPDATED' )" }
     * @param notificationType
     * @return The List of all active notifications of the specified <tt>notificationType</tt>
     */
    @NonNull
    public List<GNCSNotificationInfo> getActiveByType( @NonNull NotificationType notificationType )
    {
        List<GNCSNotificationInfo> list = GNCSNotificationDatabase.getInstance().notificationInfoDao().findActiveByType( notificationType.name() );

        if ( list == null )
            list = new ArrayList<>();

        return list;
    }


    /**
     * @param type The {@link NotificationType} to get a total of.
     * @return The sum of {@code progressMax} over all cached notifications of the specified <tt>type</tt>
     */
    public int sumCountByType( @NonNull NotificationType type )
    {
        // This sums progressMax rather than counting rows, and rows of every status are included.
        // For example, two rows of the type with progressMax 3 and 4 give 7. The whole table is
        // loaded on each call, and the int total wraps on overflow.
        int unreadOfType = 0;

        for ( GNCSNotificationInfo notificationInfo: getAll() )
        {
            if ( notificationInfo != null && notificationInfo.type == type )
            {
                unreadOfType += notificationInfo.progressMax;
            }
        }

        return unreadOfType;
    }


    /**
     * @param category The group to search notifications for.
     * @return The first group summary of that group, or null if none was found.
     */
    @Nullable
    public GNCSNotificationInfo findGroupSummary(String category)
    {
        List<GNCSNotificationInfo> notificationInfoList;

        // Rows are fetched with category as the groupKey. A row must then also have a matching
        // category and the summary flag set. A null or empty result returns null.
        notificationInfoList = GNCSNotificationDatabase.getInstance().notificationInfoDao().findByGroupKey(category );

        if(notificationInfoList == null || notificationInfoList.size() == 0 ){
            return null;
        }

        for(GNCSNotificationInfo tempInfo : notificationInfoList )
         if(tempInfo.category.equals(category )
                 && ((tempInfo.flags & android.app.Notification.FLAG_GROUP_SUMMARY) != 0) )
             return tempInfo;

        return null;
    }

    /**
     * @param groupKey The group to count notifications for.
     * @return The count of notifications with the specified <tt>groupKey</tt>
     */
    public int countByGroup( @NonNull String groupKey )
    {
        return GNCSNotificationDatabase.getInstance().notificationInfoDao().countByGroupKey( groupKey );
    }

    /**
     * @param id The cacheId to search for.
     * @return The searched GNCSNotificationInfo or null if none was found.
     */
    @Nullable
    public GNCSNotificationInfo findById(long id)
    {
        return GNCSNotificationDatabase.getInstance().notificationInfoDao().findById( id );
    }

    public int getMaxCacheId()
    {
        return GNCSNotificationDatabase.getInstance().notificationInfoDao().getMaxCacheId();
    }

    /**
     * Find a notification by cacheKey.
     * @param cacheKey Used to uniquely identify a notification.
     */
    @Nullable
    public GNCSNotificationInfo findByKey( @NonNull String cacheKey )
    {
        return GNCSNotificationDatabase.getInstance().notificationInfoDao().findByCacheKey( cacheKey );
    }

    /**
     * @param groupKey The group to search notifications for.
     * @return The group summary of that group, or null if none was found.
     */
    @Nullable
    public GNCSNotificationInfo findSummary(@NonNull String groupKey)
    {
        List<GNCSNotificationInfo> notificationInfoList;

        notificationInfoList = GNCSNotificationDatabase.getInstance().notificationInfoDao().findByGroupKey(groupKey );

        // The query has no ORDER BY, so if several rows carry the summary flag, which one is
        // returned is not defined.
        for(GNCSNotificationInfo notificationInfo : notificationInfoList )
            if( ( notificationInfo.flags & android.app.Notification.FLAG_GROUP_SUMMARY ) == android.app.Notification.FLAG_GROUP_SUMMARY )
                return notificationInfo;

        return null;
    }


    /**
     * @param groupKey The group to search notifications for.
     * @return True if two or more notifications exist with the specified <tt>groupKey</tt>
     */
    public boolean hasMultipleInGroup(@NonNull String groupKey)
    {
        // Rows of any status are counted, so removed notifications still in the table count toward
        // the two.
        return countByGroup( groupKey ) >= 2;
    }

    /**
     * @return True if the passed in GNCSNotificationInfo is the only one of that category
     */
    @Deprecated
    public boolean isSoleInGroup( @NonNull GNCSNotificationInfo curNotiInfo )
    {
        // The notification's category is used as the groupKey. This returns true only when exactly
        // one row, of any status, has that key.
        return ( GNCSNotificationDatabase.getInstance().notificationInfoDao().countByGroupKey( curNotiInfo.category ) == 1 );
    }
}
