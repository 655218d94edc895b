package com.garmin.android.gncs.persistence;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.garmin.android.gncs.GNCSNotificationInfo;

import java.util.List;

/**
 * Data Access Object that handles notification database queries.
 * Note that these are inherently {@code synchronous} and thus potentially blocking.
 * Care should be taken when using this object, such as defaulting the load operation
 * to a background/IO thread before accessing any functions.
 */

@Dao
public interface NotificationDao
{
    // onConflict 1: replace the existing row
    @Insert(onConflict = 1)
    void insert( GNCSNotificationInfo info );

    @Update
    void update( GNCSNotificationInfo info );

    @Delete
    void delete( GNCSNotificationInfo info );

    // Note that this will truncate all values from the notification_info table
    @Query("DELETE FROM notification_info")
    void deleteAll();

    // Remove old DNS and REMOVED notifications.
    @Query("DELETE FROM notification_info WHERE status IN ('REMOVED', 'DNS') AND statusTimestamp < :pruneDate")
    void pruneRemoved( long pruneDate );

    /**
     * Status and type are stored as enum names. The literals in these queries must match
     * NotificationStatus names exactly, and the parameters must be NotificationType.name().
     */
    @Query("DELETE FROM notification_info WHERE type = :notificationType" )
    void deleteByType( String notificationType );

    // Returns the highest cacheId from the table.
    @Query("SELECT MAX(cacheId) FROM notification_info")
    int getMaxCacheId();

    @Query("SELECT * FROM notification_info WHERE cacheId = :cacheId")
    GNCSNotificationInfo findById( long cacheId );

    /**
     * The active set NEW, NEW_SILENT, UPDATED is repeated in findActive, countActiveByType and
     * findActiveByType, so change all three together.
     */
    @Query("SELECT * FROM notification_info WHERE status IN ('NEW', 'NEW_SILENT', 'UPDATED')")
    List<GNCSNotificationInfo> findActive();

    @Query("SELECT COUNT(*) FROM notification_info WHERE type = :notificationType AND status IN ('NEW', 'NEW_SILENT', 'UPDATED')")
    int countActiveByType( String notificationType );

    /**
     * Rows of every status are counted.
     */
    @Query("SELECT COUNT(*) FROM notification_info WHERE groupKey = :groupKey" )
    int countByGroupKey( String groupKey);

    @Query( "SELECT * FROM notification_info WHERE type = :notificationType" )
    List<GNCSNotificationInfo> findByType( String notificationType );

    /**
     * Only REMOVED rows are returned. DNS rows, which pruneRemoved also deletes, are not.
     */
    @Query("SELECT * FROM notification_info WHERE status = 'REMOVED'")
    List<GNCSNotificationInfo> findRemoved();

    @Query("SELECT * FROM notification_info")
    List<GNCSNotificationInfo> findAll();

    @Query("SELECT * FROM notification_info WHERE type = :notificationType AND status IN ('NEW', 'NEW_SILENT', 'UPDATED')")
    List<GNCSNotificationInfo> findActiveByType( String notificationType );

    @Query("SELECT * FROM notification_info WHERE cacheKey = :cacheKey")
    GNCSNotificationInfo findByCacheKey( String cacheKey );

    /**
     * There is no ORDER BY, so rows come back in no defined order.
     */
    @Query("SELECT * FROM notification_info WHERE groupKey = :groupKey")
    List<GNCSNotificationInfo> findByGroupKey(String groupKey);
}
