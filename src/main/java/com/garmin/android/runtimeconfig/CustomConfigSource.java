/*
 * Wraps a caller-supplied RemoteConfig as a ConfigSource, so apply hands that same object to
 * RemoteConfigManager and reports Provider.Custom.
 */
package com.garmin.android.runtimeconfig;

import androidx.annotation.NonNull;

import com.garmin.android.runtimeconfig.RemoteConfigManager.ConfigSource;
import com.garmin.android.runtimeconfig.RemoteConfigManager.Provider;

public class CustomConfigSource extends ConfigSource {
	private final RemoteConfig config;

	CustomConfigSource(@NonNull RemoteConfig config) {
		this.config = config;
	}

	@Override
	@NonNull
	Provider getProvider() {
		return Provider.Custom;
	}

	@Override
	@NonNull
	RemoteConfig getConfig() {
		return config;
	}
}
