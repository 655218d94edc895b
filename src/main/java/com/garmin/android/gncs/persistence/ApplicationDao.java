package com.garmin.android.gncs.persistence;

import androidx.room.Dao;

/**
 * Data Access Object of the application_info table. Nothing queries the table yet, so it declares
 * no queries.
 */
@Dao
public interface ApplicationDao {
}
