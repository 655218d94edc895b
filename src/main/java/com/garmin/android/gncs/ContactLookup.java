/*
 * Wraps three platform lookups for the notification library: a contact name by phone number
 * through the contacts provider, an application icon through the package manager, and a broadcast
 * asking the app to obtain SEND_SMS. Each one falls back quietly, returning the number itself,
 * null, or nothing.
 */
package com.garmin.android.gncs;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.garmin.android.framework.util.inject.InjectModule;
import com.garmin.android.util.TraceLog;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Provider;

/**
 * Looks up contact names and application icons, and reports a missing SMS permission.
 */
public class ContactLookup {

    /**
     * Binds ContactLookup through bindSingletonProvider, with a provider that calls the protected
     * constructor.
     */
    public static class ContactLookupModule extends InjectModule {
        @Override
        public void configure() {
            bindSingletonProvider(ContactLookup.class, new Provider<ContactLookup>() {
                @Override
                public ContactLookup get() {
                    return new ContactLookup();
                }
            });
        }
    }

    protected ContactLookup() {
    }

    /** The contact's display name for the number, or the number itself when none is found. */
    public String lookupContactName(Context context, String phoneNumber) {
        // A null or empty number, or no READ_CONTACTS grant, returns the input unchanged, so the
        // query never runs without permission.
        if (TextUtils.isEmpty(phoneNumber)
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return phoneNumber;
        }
        // Uri.encode escapes characters such as + and # so the number survives as one path segment
        // of the filter URI.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        // Only DISPLAY_NAME is projected, so it is column 0; try-with-resources closes the cursor,
        // and a null cursor is skipped without error.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            // Only the first row is read, so when several contacts share the number the provider's
            // order decides the name. An empty name falls back to the number.
            if (cursor != null && cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(0))) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // Any query failure is logged and the number is returned, so callers never see an
            // exception.
            TraceLog.logException(e);
        }
        return phoneNumber;
    }

    /** The icon of an installed application, or null. */
    public Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Tells the app, as SmartNotificationsModule does, that SEND_SMS must be granted. */
    public void handleMissingSmsPermission(Context context) {
        // The extra carries the one missing permission as a single-element ArrayList under the
        // PERMISSIONS_NEEDED_ACTION key.
        Intent intent = new Intent(SmartNotificationsModule.getRequiresPermissionAction(context));
        intent.putExtra(SmartNotificationsModule.PERMISSIONS_NEEDED_ACTION, new ArrayList<>(Collections.singletonList(Manifest.permission.SEND_SMS)));
        // Sent through the application context as an ordinary broadcast to any registered
        // receiver.
        context.getApplicationContext().sendBroadcast(intent);
    }
}
