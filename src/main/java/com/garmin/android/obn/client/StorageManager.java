/*
 * Tracks two states for listeners: whether external storage is mounted, and whether a background
 * setup that installs the bundled vehicle and voice files has finished. startMonitoring seeds both
 * states; before it runs, both are null. It reads the current storage state, registers this
 * receiver for media broadcasts, marks setup INITIALIZING and runs SetupTask through a
 * CallbackFuture whose completion arrives in onComplete. Each later broadcast, and the setup
 * outcome, is stored in an AtomicReference and then pushed to every registered listener together
 * with its kind. The directory getters build paths under the app's folder on external storage or
 * under its internal files dir, creating those folders on demand.
 */
package com.garmin.android.obn.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Environment;

import app.io.IoUtils;

import com.garmin.android.obn.client.util.CallbackFuture;
import com.garmin.android.obn.client.util.CompletionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

public final class StorageManager extends BroadcastReceiver implements CompletionListener<Void> {

    /**
     * These alternative vehicles are copied to external storage, and each one is bundled in the
     * assets under its name plus ".zip".
     */
    public static final String BEACHBALL_FILE = "beachball.srf";
    public static final String BOOTS_FILE = "boots.srf";
    public static final String CROW_FILE = "crow.srf";
    public static final String EURO_BLUE_FILE = "euro_blue.srf";

    /**
     * Kind codes passed to StateListener.onStateChanged: SETUP_KIND for the setup task and
     * MEDIA_KIND for mass storage.
     */
    public static final int SETUP_KIND = 0;
    public static final int MEDIA_KIND = 1;
    public static final int FIRST_STEP = 1;
    public static final int SECOND_STEP = 2;
    public static final int THIRD_STEP = 3;

    private final Context appContext;
    /**
     * Guarded by its own monitor in add, remove and both notification loops.
     */
    private final HashSet<StateListener> listeners;
    /**
     * Both references stay null until startMonitoring sets them.
     */
    private final AtomicReference<StorageState> mediaState;
    private final AtomicReference<StorageState> setupState;

    StorageManager(final Context context) {
        // The registered receiver and the setup task hold the application context, not the context
        // passed in.
        appContext = context.getApplicationContext();

        listeners = new HashSet<StateListener>();
        mediaState = new AtomicReference<StorageState>();
        setupState = new AtomicReference<StorageState>();
    }

    /**
     * The path is built from strings, not from Context.getExternalFilesDir; package p gives
     * <external storage>/Android/data/p/.
     */
    private File getAppExternalDir(final Context context) {
        final String packageName = context.getPackageName();
        final File externalStorage = Environment.getExternalStorageDirectory();
        return new File(externalStorage.getAbsolutePath() + "/Android/data/" + packageName + "/");
    }

    /**
     * The result of mkdirs is not checked, so the returned File may not exist, for instance when
     * storage is unmounted; callers get the path either way.
     */
    private File getOrCreateExternalDir(final Context context, final String path) {
        final File file = new File(getAppExternalDir(context), path);

        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    /**
     * Works the same way under the internal files dir, so "Vehicles" becomes <files dir>/Vehicles.
     */
    private File getOrCreateInternalDir(final Context context, final String path) {
        final File dir = context.getFilesDir();
        final File file = new File(dir, path);

        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    /**
     * Adds a listener to receive notifications regarding this class's state
     * transitions. Immediately passes the listener the current state of mass
     * storage and setup/installation.
     *
     * @param listener Listener
     */
    public void addListener(final StateListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }

        // Called outside the lock with the current values, which are null before startMonitoring
        // has run, so a listener has to accept a null state.
        listener.onStateChanged(SETUP_KIND, setupState.get());
        listener.onStateChanged(MEDIA_KIND, mediaState.get());
    }

    /**
     * @param context Context
     * @return Application cache dir on external storage.
     */
    public File getCacheDir(final Context context) {
        return getOrCreateExternalDir(context, "cache");
    }

    /**
     * @param context Context
     * @return Application database dir on external storage.
     */
    public File getDatabasesDir(final Context context) {
        return getOrCreateExternalDir(context, "databases");
    }

    /**
     * @param context Context
     * @return Application files dir on external storage.
     */
    public File getFilesDir(final Context context) {
        return getOrCreateExternalDir(context, "files");
    }

    /**
     * @return State of mass storage (SD card)
     */
    public StorageState getMediaState() {
        return mediaState.get();
    }

    /**
     * @param context Context
     * @return Application vehicle files dir on external storage.
     */
    public File getVehiclesDir(final Context context) {
        // A nested path, so mkdirs also creates the parent "files" folder when it is missing.
        return getOrCreateExternalDir(context, "files/Vehicles");
    }

    /**
     * @param context Context
     * @return Application voice files dir.
     */
    public File getVoicesDir(final Context context) {
        return getOrCreateExternalDir(context, "files/Voices");
    }

    /**
     * @return State of the setup task that installs the bundled vehicles and
     *         voices
     */
    public StorageState getSetupState() {
        return setupState.get();
    }

    public File getInternalVehiclesDir(final Context context) {
        return getOrCreateInternalDir(context, "Vehicles");
    }

    public File getVoiceStudioDir() {
        // Not created here and not under the app folder, so the caller has to check that it
        // exists.
        return new File(Environment.getExternalStorageDirectory() + "/VoiceStudio/vpm");
    }

    public File getInternalVoicesDir(final Context context) {
        return getOrCreateInternalDir(context, "Voices");
    }

    /**
     * Mounted storage becomes AVAILABLE and a storage check in progress becomes INITIALIZING; any
     * other state, such as shared or removed, becomes UNAVAILABLE.
     */
    public void startMonitoring() {
        final String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mediaState.set(StorageState.AVAILABLE);
        } else if (Environment.MEDIA_CHECKING.equals(state)) {
            mediaState.set(StorageState.INITIALIZING);
        } else {
            mediaState.set(StorageState.UNAVAILABLE);
        }

        final IntentFilter mediaFilter = new IntentFilter();
        // Media broadcasts carry a file: URI for the mount point, so without this data scheme the
        // filter would match none of them.
        mediaFilter.addDataScheme("file");
        mediaFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        mediaFilter.addAction(Intent.ACTION_MEDIA_CHECKING);
        mediaFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        mediaFilter.addAction(Intent.ACTION_MEDIA_NOFS);
        mediaFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
        mediaFilter.addAction(Intent.ACTION_MEDIA_SHARED);
        mediaFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTABLE);
        mediaFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        // Not exported, so other apps can't send to this receiver, while system media broadcasts
        // still reach it.
        appContext.registerReceiver(this, mediaFilter, Context.RECEIVER_NOT_EXPORTED);
        // Set before the task starts, so a listener added now sees INITIALIZING. mediaState is
        // already set at this point, and the setup task checks it before it copies to external
        // storage.
        setupState.set(StorageState.INITIALIZING);

        // The listener is attached before start(), and onComplete turns the task's outcome into
        // setupState.
        final CallbackFuture<Void> setup = new CallbackFuture<Void>(new SetupTask(
                appContext), null);
        setup.addListener(this);
        setup.start();
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        final StorageState mediaState;
        // Only MOUNTED maps to AVAILABLE and only CHECKING maps to INITIALIZING; every other
        // registered action, such as MEDIA_SHARED or MEDIA_BAD_REMOVAL, means UNAVAILABLE.
        if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
            mediaState = StorageState.AVAILABLE;
        } else if (Intent.ACTION_MEDIA_CHECKING.equals(action)) {
            mediaState = StorageState.INITIALIZING;
        } else {
            mediaState = StorageState.UNAVAILABLE;
        }

        // Stored before notifying, so a listener that calls getMediaState inside its callback sees
        // the new value.
        this.mediaState.set(mediaState);

        synchronized (listeners) {
            for (final StateListener listener : listeners) {
                listener.onStateChanged(MEDIA_KIND, mediaState);
            }
        }
    }

    public void removeListener(final StateListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onComplete(final CallbackFuture<? extends Void> future) {
        // Detaches from the future before reading its outcome.
        future.removeListener(this);

        StorageState setupState;
        try {
            // A normal return makes setup AVAILABLE. Any exception from get(), including the
            // task's own failure wrapped in ExecutionException, makes it UNAVAILABLE.
            future.get();
            setupState = StorageState.AVAILABLE;
        } catch (final Exception e) {
            Throwable cause = e;
            if (e instanceof ExecutionException) {
                cause = e.getCause();
            }

            setupState = StorageState.UNAVAILABLE;
        }

        // Stored before the loop, so getSetupState already returns the outcome while listeners are
        // being told.
        this.setupState.set(setupState);

        synchronized (listeners) {
            for (final StateListener listener : listeners) {
                listener.onStateChanged(SETUP_KIND, setupState);
            }
        }
    }

    /**
     * kind is SETUP_KIND or MEDIA_KIND, and state may be null when addListener runs before
     * monitoring has started.
     */
    public interface StateListener {
        public void onStateChanged(int kind, StorageState state);
    }

    /**
     * INITIALIZING covers a storage check in progress, or setup that has started but not finished.
     */
    public enum StorageState {
        AVAILABLE,
        UNAVAILABLE,
        INITIALIZING
    }

    /**
     * call() deletes the .srf files at the root of the files dir, then installs vehicles, then
     * voices. An exception in any step skips the steps after it and fails the task.
     */
    private static class SetupTask implements Callable<Void> {

        private final Context appContext;

        /**
         * Creates a task that deletes stale .srf files and installs the bundled
         * vehicles and voices that don't exist yet.
         */
        public SetupTask(final Context appContext) {
            this.appContext = appContext;
        }

        /**
         * context.fileList() names only entries directly in the private files dir, so the .srf
         * files inside its Vehicles subdirectory are kept. The result of deleteFile is ignored.
         */
        private void deleteSrfFiles(final Context context) {
            final String[] files = context.fileList();
            for (int i = 0, len = files.length; i < len; i++) {
                if (files[i].endsWith(".srf")) {
                    context.deleteFile(files[i]);
                }
            }
        }

        /**
         * The asset, named with ".zip", is decompressed as a gzip stream into outFile. Every
         * exception is caught here, so a missing or corrupt vehicle asset never fails setup.
         */
        private void extractAsset(final AssetManager assetManager,
                final String assetPath, final File outFile) throws IOException {
            InputStream in = null;
            FileOutputStream out = null;
            GZIPInputStream gzip = null;
            try {
                in = assetManager.open(assetPath, AssetManager.ACCESS_RANDOM);
                gzip = new GZIPInputStream(in);
                out = new FileOutputStream(outFile);
                IoUtils.copy(gzip, out);
            } catch (final Exception e) {
                // A missing or unreadable asset is skipped.
            } finally {
                // Output is closed first, then the gzip stream, then the raw asset stream. Each
                // close is null-checked because any of the opens may have failed before the stream
                // was assigned.
                if (out != null) {
                    IoUtils.closeQuietly(out);
                }
                if (gzip != null) {
                    IoUtils.closeQuietly(gzip);
                }

                if (in != null) {
                    IoUtils.closeQuietly(in);
                }
            }
        }

        /**
         * Does the same decompression as extractAsset, but exceptions propagate, so a voice that
         * can't be extracted fails call() and setup ends UNAVAILABLE.
         */
        private void extractRawResource(final Resources res, final int resId,
                final File outFile) throws IOException {
            InputStream in = null;
            FileOutputStream out = null;
            GZIPInputStream gzip = null;
            try {
                in = res.openRawResource(resId);
                gzip = new GZIPInputStream(in);
                out = new FileOutputStream(outFile);
                IoUtils.copy(gzip, out);
            } finally {
                if (out != null) {
                    IoUtils.closeQuietly(out);
                }

                if (gzip != null) {
                    IoUtils.closeQuietly(gzip);
                }

                if (in != null) {
                    IoUtils.closeQuietly(in);
                }
            }
        }

        /**
         * Whether a file is present is decided by its name only, so an existing file is left as it
         * is whatever its size or content.
         */
        private void copyVehicleAssets(final Context context) throws IOException {
            final Resources res = context.getResources();
            final AssetManager assetManager = res.getAssets();
            final StorageManager storageManager = GarminMobileApplication.getStorageManager();

            // Bundled vehicles kept in internal storage
            final File internalVehicleDir = storageManager
                    .getInternalVehiclesDir(context);
            List<String> internalFileNames;
            // getInternalVehiclesDir has just tried to create this folder. If it still doesn't
            // exist, the empty list makes every internal vehicle count as missing.
            if (!internalVehicleDir.exists()) {
                internalVehicleDir.mkdirs();
                internalFileNames = Collections.emptyList();
            } else {
                internalFileNames = Arrays.asList(internalVehicleDir.list());
            }

            // These two vehicles go to internal storage whatever the media state is.
            if (!internalFileNames.contains("car_blue.srf")) {
                extractAsset(assetManager, "vehicles/" + "car_blue.srf" + ".zip",
                        new File(internalVehicleDir, "car_blue.srf"));
            }

            if (!internalFileNames.contains("pedestrian_2pc_blue.srf")) {
                extractAsset(assetManager, "vehicles/" + "pedestrian_2pc_blue.srf" + ".zip",
                        new File(internalVehicleDir, "pedestrian_2pc_blue.srf"));
            }

            // getVehiclesDir tries to create the external folder even when media is not AVAILABLE.
            final File vehicleDir = storageManager.getVehiclesDir(context);
            List<String> fileNames;
            if (!vehicleDir.exists()) {
                vehicleDir.mkdirs();
                fileNames = Collections.emptyList();
            } else {
                fileNames = Arrays.asList(vehicleDir.list());
            }

            // Reads the media state from the manager returned by GarminMobileApplication. When
            // storage isn't AVAILABLE, the four alternative vehicles are skipped on this run.
            if (storageManager.getMediaState() == StorageState.AVAILABLE) {
                // Actual hard coded file names for alt vehicles
                if (!fileNames.contains(BEACHBALL_FILE)) {
                    extractAsset(assetManager, "vehicles/" + BEACHBALL_FILE + ".zip",
                            new File(vehicleDir, BEACHBALL_FILE));
                }
                if (!fileNames.contains(BOOTS_FILE)) {
                    extractAsset(assetManager, "vehicles/" + BOOTS_FILE + ".zip", new File(
                            vehicleDir, BOOTS_FILE));
                }
                if (!fileNames.contains(CROW_FILE)) {
                    extractAsset(assetManager, "vehicles/" + CROW_FILE + ".zip", new File(
                            vehicleDir, CROW_FILE));
                }
                if (!fileNames.contains(EURO_BLUE_FILE)) {
                    extractAsset(assetManager, "vehicles/" + EURO_BLUE_FILE + ".zip", new File(
                            vehicleDir, EURO_BLUE_FILE));
                }
            }
        }

        private void copyVoiceAssets(final Context context) throws IOException {
            final Resources res = context.getResources();
            final StorageManager storageManager = GarminMobileApplication.getStorageManager();

            // Bundled voices kept in internal storage
            final File internalVoiceDir = storageManager.getInternalVoicesDir(context);
            List<String> internalFileNames;
            if (!internalVoiceDir.exists()) {
                internalVoiceDir.mkdirs();
                internalFileNames = Collections.emptyList();
            } else {
                internalFileNames = Arrays.asList(internalVoiceDir.list());
            }

            // The gzip-compressed raw resource AppResources.RawResources.DEFAULT_VCT becomes
            // default_vct.vpm only when no file of that name is present yet.
            if (!internalFileNames.contains("default_vct.vpm")) {
                extractRawResource(res, AppResources.RawResources.DEFAULT_VCT, new File(internalVoiceDir,
                        "default_vct.vpm"));
            }
        }

        @Override
        public Void call() throws Exception {
            // Runs in a fixed order: a failed vehicle copy skips the voice copy, while a failed
            // delete is not reported.
            deleteSrfFiles(appContext);
            copyVehicleAssets(appContext);
            copyVoiceAssets(appContext);
            return null;
        }
    }

}
