/*
 * Registers binders for the two services PhoneLinkApp binds during onCreate, then runs the real
 * onCreate unchanged.
 */
package com.garmin.android.apps.phonelink;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import com.garmin.android.obn.client.location.TrackingLocationService;
import com.garmin.android.obn.client.service.map.MapLayerService;

import org.robolectric.Robolectric;

/**
 * The application under Robolectric, which takes a class named Test + the manifest's application
 * class in its place: PhoneLinkApp as it is, with the host answering the binds of its start (the
 * location and map layer services) the way a phone does; Robolectric creates no bound
 * service of its own.
 */
public class TestPhoneLinkApp extends PhoneLinkApp {
    @Override
    public void onCreate() {
        answerBinds(TrackingLocationService.class);
        answerBinds(MapLayerService.class);
        super.onCreate();
    }

    /**
     * Builds a real instance of the service through Robolectric and registers the binder its
     * onBind returns for this intent, so a later bindService with an equal intent connects to it.
     * This has to happen before super.onCreate, because the binds are made there.
     */
    private <T extends Service> void answerBinds(Class<T> service) {
        Intent intent = new Intent(this, service);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(this, service),
                Robolectric.buildService(service).create().get().onBind(intent));
    }
}
