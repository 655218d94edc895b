/*
 * Holds one shared Room database over the application_info entity; init must run before
 * getInstance, which otherwise throws IllegalStateException.
 */
package com.garmin.android.gncs.persistence;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.Room;

import com.garmin.android.gncs.NotificationAppInfo;

@TypeConverters(NotificationConverters.class)
@Database(entities = {NotificationAppInfo.class}, version = 1)
public abstract class GNCSApplicationsDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "applications-database";
    private static GNCSApplicationsDatabase instance;

    public abstract ApplicationDao applicationInfoDao();

    public static GNCSApplicationsDatabase getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Must call init before obtaining instance.");
        }

        return instance;
    }

    // Only the first call builds the database, and later calls keep it whatever context they pass;
    // it is built from the application context, not the one given.
    public static void init(@NonNull Context context) {
        if (instance == null) {
            // Lets queries run on the main thread without Room's check throwing.
            instance =
                    Room.databaseBuilder(context.getApplicationContext(), GNCSApplicationsDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
    }
}
