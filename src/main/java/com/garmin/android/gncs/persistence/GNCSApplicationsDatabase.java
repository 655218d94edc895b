package com.garmin.android.gncs.persistence;

import android.content.Context;

import androidx.annotation.N_2;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.u0_2;

import com.garmin.android.gncs.GNCSApplicationInfo;

@TypeConverters(NotificationConverters.class)
@Database(entities = {GNCSApplicationInfo.class}, version = 1)
public abstract class GNCSApplicationsDatabase extends RoomDatabase {
    // This is the database file name. A different name opens a separate, empty database.
    private static final String DATABASE_NAME = "applications-database";
    private static GNCSApplicationsDatabase instance;

    public abstract ApplicationDao applicationInfoDao();

    // Throws IllegalStateException until init has run.
    public static GNCSApplicationsDatabase getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Must call init before obtaining instance.");
        }

        return instance;
    }

    public static void init(@N_2 Context context) {
        // Repeated calls do nothing. Only the application context is kept, never the caller's own
        // context.
        if (instance == null) {
            instance =
                    u0_2.a(context.getApplicationContext(), GNCSApplicationsDatabase.class, DATABASE_NAME)
                    .e()
                    .f();
        }
    }
}
