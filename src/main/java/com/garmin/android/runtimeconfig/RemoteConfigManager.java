package com.garmin.android.runtimeconfig;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;

/**
 * <p>Entry point for the remote configuration.</p>
 * <p>There is a single instance of this class, see {@link #getInstance()}.</p>
 *
 * <b>Usage</b>
 * <p>Create a {@link ConfigSource} with {@link #getFactory()} and apply it, for example:</p>
 * <pre>{@code RemoteConfigManager.getFactory().createFirebase(context, R.xml.config).apply()}</pre>
 *
 * <p>From there you can access configuration using the {@code RemoteConfigManager#getInstance().getConfig()} to get a reference
 * to the {@link RemoteConfig} object that has the actual config access API.</p>
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class RemoteConfigManager {

    /**
     * The available provider types.
     */
    public enum Provider {
        /** A {@link FirebaseRemoteConfig} based config */
        Firebase,
        /** Config served by the Connect remote config server **/
        GarminConnect,
        /** Resources shipped as part of the app. */
        Local,
        /** A custom provider. */
        Custom
    }

    // Created on the first initialize and then kept. Later sources only swap its delegate, so a
    // RemoteConfig already returned by getConfig stays usable after a new source is applied.
    private RemoteConfigWrapper configHolder;
    private Provider provider;

    // Created eagerly. The constructor is private, so getInstance is the only way to reach it.
    private static RemoteConfigManager instance = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    /**
     * Get factory to create {@link ConfigSource}
     */
    public static ConfigFactory getFactory() {
        // Returns a new factory on each call; the factory holds no state.
        return new ConfigFactory();
    }

    /**
     * Get the global instance of {@link RemoteConfigManager}
     */
    public static RemoteConfigManager getInstance() {
        return instance;
    }

    // Reached through ConfigSource.apply. Each call overwrites provider, so it always reflects
    // the last applied source.
    void initialize(@NonNull ConfigSource src) {
        provider = src.getProvider();
        // Firebase and Local sources build a new config object on every getConfig call, so each
        // apply installs a fresh delegate.
        if (configHolder == null) {
            configHolder = new RemoteConfigWrapper(src.getConfig());
        } else {
            configHolder.setDelegate(src.getConfig());
        }
        // Every apply triggers a refresh of the newly installed delegate.
        configHolder.refresh();
    }

    /**
     * Get the underlying active {@link Provider} if any.
     */
    public Provider getProvider() {
        return this.provider;
    }

    /**
     * Get the current {@link RemoteConfig} to access configuration.
     */
    @NonNull
    public RemoteConfig getConfig() {
        // No source has been applied yet, so callers get an exception instead of a null config.
        if (null == configHolder) {
            throw new IllegalStateException("RemoteConfigManager has not initialized. Call apply() for initialization.");
        }
        return configHolder;
    }

    /**
     * Marker class for the {@link RemoteConfigManager}
     * implementations typically subclass this.
     */
    public static abstract class ConfigSource {

        /**
         * Take a {@link ConfigFactory} derived {@link ConfigSource}
         * and apply it to the {@link RemoteConfigManager}
         */
        public final void apply() {
            // Applying another source later replaces the active config in the single manager.
            RemoteConfigManager.getInstance().initialize(this);
        }

        /**
         * Get the implementations {@link Provider} value.
         */
        @NonNull
        abstract Provider getProvider();

        /**
         * Get the implementations {@link RemoteConfig}
         */
        @NonNull
        abstract RemoteConfig getConfig();
    }

    /**
     * Factory class to create {@link ConfigSource} instances.
     */
    public static class ConfigFactory {

        /**
         * Create a {@link FirebaseRemoteConfig.FirebaseSource} which needs a {@link Context} and
         * resource containing the applications config values
         *
         * @param context  The application {@link Context}
         * @param xmlResId the xml resource id for the {@code config.xml}
         */
        public FirebaseRemoteConfig.FirebaseSource createFirebase(@NonNull Context context, @XmlRes int xmlResId) {
            return new FirebaseRemoteConfig.FirebaseSource(context, xmlResId);
        }

        /**
         * Create a {@link GCRemoteConfiguration.Builder} which needs a {@link Context} and
         * resource containing the applications config values
         *
         * @param context  The application {@link Context}
         * @param xmlResId the xml resource id for the {@code config.xml}
         */
        public GCRemoteConfiguration.Builder createGarminConnect(@NonNull Context context, @XmlRes int xmlResId) {
            return new GCRemoteConfiguration.Builder(context, xmlResId);
        }

        /**
         * Create a {@link LocalRemoteConfig.LocalSource} which needs a {@link Context} and resource containing
         * the applications config values
         *
         * @param context  The application {@link Context}
         * @param xmlResId the xml resource id for the {@code config.xml}
         */
        public LocalRemoteConfig.LocalSource createLocal(@NonNull Context context, @XmlRes int xmlResId) {
            return new LocalRemoteConfig.LocalSource(context, xmlResId);
        }

        /**
         * Apply a custom {@link RemoteConfig}
         *
         * @param config the custom remote config
         */
        public CustomConfigSource createCustom(@NonNull RemoteConfig config) {
            return new CustomConfigSource(config);
        }
    }
}
