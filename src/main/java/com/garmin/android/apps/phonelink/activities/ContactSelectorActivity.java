/*
 * Lets the user pick a contact's postal address and opens the location details screen for it.
 * onResume launches the system contact picker for structured postal addresses. The picker's result
 * sets contactUri and restarts the background task, whose AddressQueryTask reads the contact's
 * name and formatted address into a Place. onTaskSuccess then closes this screen and opens the
 * details, or just closes when no address came back. A flag saved with the instance state stops a
 * recreated activity from launching the picker again.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.garmin.android.apps.phonelink.util.AnalyticsLogger;
import com.garmin.android.apps.phonelink.util.ErrorHandler;
import com.garmin.android.obn.client.app.AbstractAsyncTaskActivity;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.util.CallbackFuture;

import java.util.Locale;
import java.util.concurrent.Callable;

import app.place.attributes.PlaceAddressAttributes;

public class ContactSelectorActivity extends AbstractAsyncTaskActivity<Place> {

    public static final String TAG = ContactSelectorActivity.class.getSimpleName();
    private static final int REQUEST_PICK_ADDRESS = 1;
    private Uri contactUri;
    /**
     * True only on a fresh start; after recreation it is restored as false from the saved state.
     */
    private boolean pickAllowed;

    public ContactSelectorActivity() {
        super(false);
        setErrorHandler(new ErrorHandler());
    }

    @Override
    protected CallbackFuture<Place> createTask(final Place place) {
        // The place argument is not used; the query runs against contactUri, which
        // onActivityResult sets before restarting the task.
        return new CallbackFuture<Place>(new AddressQueryTask(contactUri), null);
    }

    @Override
    protected void onTaskSuccess(final Place place) {
    	// A null place means the query found no row, so the screen simply closes.
    	if (place != null) {
    		finish();
    		Intent intent = new Intent(this, LocationDetailsBase.class);
    		place.putPlaceExtra(intent);
    		startActivity(intent);
    	} else {
            finish();
        }
    }

    @Override
    protected void onRestoreTaskState(final Bundle savedInstanceState,
        final TaskState state) {
        super.onRestoreTaskState(savedInstanceState, state);

        pickAllowed = true;
        if (savedInstanceState != null) {
            // onSaveInstanceState always writes false under TAG, so any restored instance blocks
            // the picker from reopening.
            pickAllowed = savedInstanceState.getBoolean(TAG);
        }

        AnalyticsLogger.logContacts();
    }

    @Override
    protected void onActivityResult(final int requestCode,
        final int resultCode, final Intent data) {
        if (requestCode == REQUEST_PICK_ADDRESS) {
            // A null result intent means the picker returned without a choice, so the screen
            // closes; a result with no data URI leaves the screen as it is.
            if (data != null) {
                contactUri = data.getData();
                if (contactUri != null) {
                    restartTask(true);
                }
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once a contact has been chosen, later resumes do not show the picker again.
        if (contactUri == null) {
            final Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_TYPE);

            // Only launch the picker if some app can handle it
            if (getPackageManager().resolveActivity(pick, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                if (pickAllowed) {
                    startActivityForResult(pick, REQUEST_PICK_ADDRESS);
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Written before super so the flag is part of the saved bundle that onRestoreTaskState
        // reads back.
        outState.putBoolean(TAG, false);
        super.onSaveInstanceState(outState);
    }

    public class AddressQueryTask implements Callable<Place> {
        private final Uri uri;

        public AddressQueryTask(final Uri uri) {
            this.uri = uri;
        }

        @Override
        public Place call() throws Exception {
            Cursor cursor = null;
            Place addressResult = null;
            try {
                final ContentResolver resolver = getContentResolver();
                cursor = resolver.query(uri,
                    new String[] {
                            ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
                            ContactsContract.Contacts.DISPLAY_NAME },
                    null, null, null);
                // Only the first row is read; an empty or null cursor leaves the result null.
                if ((cursor != null) && cursor.moveToFirst()) {
                    final String displayName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                    final String fullAddress = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS));

                    // The Place starts at latitude and longitude 0; only its name and address are
                    // filled in here.
                    addressResult = new Place(Place.PlaceType.CONTACT, 0, 0);
                    addressResult.setName(displayName);
                    final Address addr = new Address(Locale.getDefault());
                    final String[] lines = fullAddress.split("\n");

                    // Example: an empty name with the address "1 Main St\nSpringfield" gives the
                    // name "1 Main St".
                    if (displayName == null || displayName.length() <= 0) {
                        // Contact does not have a display name so
                        // use the first address line
                        addressResult.setName(lines[0]);
                    }

                    for (int i = 0; i < lines.length; i++) {
                        addr.setAddressLine(i, lines[i]);
                    }

                    PlaceAddressAttributes.setAddress(addressResult, addr);
                }
            } finally {
                // The cursor is closed in every case, including when a column lookup throws.
                if (cursor != null) {
                    cursor.close();
                }
            }

            return addressResult;
        }
    }
}
