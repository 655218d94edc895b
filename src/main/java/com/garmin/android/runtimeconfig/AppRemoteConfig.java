package com.garmin.android.runtimeconfig;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.connectenvironment.ConnectEnvironment;

import org.slf4j.Logger;

import java.util.Arrays;

/**
 * <b>Basic usage</b>
 * <p>
 * To initialize the remote config call:
 * <pre>{@code AppRemoteConfig.getInstance().initialize(options);}</pre>
 * <p>
 * From there you can access configuration using the getter methods. These are
 * convenience methods delegating to the {@link RemoteConfig} of {@link RemoteConfigManager};
 * they return {@code null} until the config is initialized.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class AppRemoteConfig {

	private static final Logger logger = RemoteConfigUtil.createLogger("DefaultAppRemoteConfig");
	private static AppRemoteConfig instance;

	// Becomes true only after apply returns. The getters check it so they return null instead of
	// hitting the IllegalStateException from RemoteConfigManager.getConfig.
	private boolean initialized;

	private AppRemoteConfig() {
		initialized = false;
	}

	/**
	 * Gets instance.
	 *
	 * @return the instance
	 */
	public static AppRemoteConfig getInstance() {
		if (instance == null) {
			instance = new AppRemoteConfig();
		}
		return instance;
	}

	/**
	 * Initialize. China environments, or options with Firebase disabled, use the Connect server config;
	 * all others use Firebase.
	 *
	 * @param options the options
	 */
	public void initialize(@NonNull RemoteConfigOptions options) {
		// Both China environments use the Connect server even when useFirebase is true.
		if (options.environment == ConnectEnvironment.CHINA || options.environment == ConnectEnvironment.CHINA_TEST || !options.useFirebase) {
			RemoteConfigManager.getFactory()
					.createGarminConnect(options.context.getApplicationContext(), options.xmlResId)
					.setHost("https://" + options.environment.hostName)
					.setProject(options.debugMode ? options.secondaryKey : options.primaryKey)
					.setCredentials(options.keyOne, options.keyTwo, options.keyThree, options.keyFour)
					.setCacheDuration(options.debugMode ? 0 : options.fetchInterval)
					.setConditions(Arrays.asList("android", "android-china"))
					.apply();
		} else {
			RemoteConfigManager.getFactory()
					.createFirebase(options.context.getApplicationContext(), options.xmlResId)
					.setMinimumFetchInterval(options.debugMode ? 0 : options.fetchInterval)
					.apply();
		}
		// If apply throws, this is never set and the getters keep returning null.
		initialized = true;
	}

	/**
	 * Get boolean param bool.
	 *
	 * @param key the key
	 * @return the bool
	 */
	@Nullable
	public Boolean getBoolean2(@NonNull String key) {
		// Before initialize, this and the other getters log and return null.
		if (initialized) {
			return RemoteConfigManager.getInstance().getConfig().getBoolean(key);
		}
		logger.error("getBoolean(" + key + "): config not initialized");
		return null;
	}

	/**
	 * Gets configuration pairs.
	 *
	 * @param isPretty if true, json string will be prettified
	 * @return the configuration pairs
	 */
	@Nullable
	public Pair<String, String>[] getConfigurationPairs2(boolean isPretty) {
		if (initialized) {
			return RemoteConfigManager.getInstance().getConfig().getAllParameters(isPretty);
		}
		logger.error("getConfigurationPairs(): config not initialized");
		return null;
	}

	/**
	 * Get long param.
	 *
	 * @param key the key
	 * @return the long
	 */
	@Nullable
	public Long getLong2(@NonNull String key) {
		if (initialized) {
			return RemoteConfigManager.getInstance().getConfig().getLong(key);
		}
		logger.error("getLong(" + key + "): config not initialized");
		return null;
	}

	/**
	 * Get string param string.
	 *
	 * @param key the key
	 * @return the string
	 */
	@Nullable
	public String getString2(@NonNull String key) {
		if (initialized) {
			return RemoteConfigManager.getInstance().getConfig().getString(key);
		}
		logger.error("getString(" + key + "): config not initialized");
		return null;
	}
}
