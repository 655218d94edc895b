package com.garmin.android.runtimeconfig;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.XmlRes;

import com.garmin.android.runtimeconfig.RemoteConfigManager.ConfigSource;
import com.garmin.android.runtimeconfig.RemoteConfigManager.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;

import org.slf4j.Logger;

import java.util.Map;

/**
 * An implementation of {@link RemoteConfig} that allows to retrieve configurations from the Android resources.
 */
public class LocalRemoteConfig extends RemoteConfig {
	private static final Logger logger = RemoteConfigUtil.createLogger("LocalXmlRemoteConfig"); //NON-NLS

	/**
	 * A convenience class to construct Local remote config.
	 */
	public static class LocalSource extends ConfigSource {
		private final Context context;
		@XmlRes
		private final int xmlResId;

		LocalSource(@NonNull Context context, @XmlRes int xmlResId) {
			this.context = context;
			this.xmlResId = xmlResId;
		}

		@NonNull
		@Override
		Provider getProvider() {
			return Provider.Local;
		}

		@NonNull
		@Override
		RemoteConfig getConfig() {
			// Each call reloads the resource into a new instance.
			return new LocalRemoteConfig(this.context, this.xmlResId);
		}
	}

	/**
	 * Loaded once in the constructor; refresh never reloads it.
	 */
	private final Map<String, String> properties;

	@Override
	protected void doRefresh() {
		// No I/O happens here. Observers are notified with the values already loaded.
		dump();
		setChanged();
		notifyObservers();
	}

	/**
	 * Gets boolean.
	 *
	 * @param key the key
	 * @return the boolean
	 */
	@Override
	public boolean getBoolean(String key) {
		// A missing key gives parseBoolean(null), which is false. Only "true", in any letter case,
		// gives true.
		return Boolean.parseBoolean(properties.get(key));
	}

	/**
	 * To debug string.
	 *
	 * @return the debug string
	 */
	@Override
	public String toDebugString() {
		try {
			final StringBuilder sb = new StringBuilder();
			// Entry order follows the map returned by loadDefaultConfig.
			properties.forEach((key, value) -> sb.append(key).append(": ").append(value).append("\r\n"));
			return sb.toString();
		} catch (Exception e) {
			logger.error("getConfiguration", e); //NON-NLS
			return "";
		}
	}

	/**
	 * Gets all parameters.
	 *
	 * @param isPretty if {@code true}, json parameters will be pretty printed
	 * @return the all parameters
	 */
	@Nullable
	@Override
	public Pair<String, String>[] getAllParameters(boolean isPretty) {
		try {
			final Pair<String, String>[] pairs = new Pair[properties.size()];

			int i = 0;
			for (Map.Entry<String, String> entry : properties.entrySet()) {
				final String value = isPretty ? RemoteConfigUtil.prettyPrintJson(entry.getValue()) : entry.getValue();
				pairs[i++] = Pair.create(entry.getKey(), value);
			}

			return pairs;

		} catch (Exception e) {
			logger.error("getConfigurationPairs", e); //NON-NLS
			return null;
		}
	}

	/**
	 * Gets double.
	 *
	 * @param key the key
	 * @return the double
	 */
	@Override
	public double getDouble(String key) {
		return RemoteConfigUtil.parseDouble(key, properties.get(key), 0d);
	}

	/**
	 * Gets info.
	 *
	 * @return null
	 */
	@SuppressWarnings("ConstantConditions")
	@Nullable
	@Override
	public FirebaseRemoteConfigInfo getInfo() {
		// Local resources have no fetch info, so callers must handle null.
		return null;
	}

	/**
	 * Gets long.
	 *
	 * @param key the key
	 * @return the long
	 */
	@Override
	public long getLong(String key) {
		return RemoteConfigUtil.parseLong(key, properties.get(key), 0L);
	}

	/**
	 * Gets string.
	 *
	 * @param key the key
	 * @return the string
	 */
	@Override
	public String getString(String key) {
		// Returns null for a missing key, whereas getBoolean returns false.
		return properties.get(key);
	}

	private LocalRemoteConfig(@NonNull Context context, @XmlRes int xmlResId) {
		properties = RemoteConfigUtil.loadDefaultConfig(context, xmlResId);
	}
}
