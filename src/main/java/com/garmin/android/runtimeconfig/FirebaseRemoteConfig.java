package com.garmin.android.runtimeconfig;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.XmlRes;

import com.garmin.android.runtimeconfig.RemoteConfigManager.ConfigSource;
import com.garmin.android.runtimeconfig.RemoteConfigManager.Provider;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.slf4j.Logger;

import java.util.Set;
import java.util.TreeSet;

/**
 * An implementation of {@link RemoteConfig} that allows to retrieve remote configurations via the Firebase Remote Configuration API.
 */
public class FirebaseRemoteConfig extends RemoteConfig {

	/**
	 * The constant DEFAULT_FETCH_INTERVAL.
	 */
	public final static long DEFAULT_FETCH_INTERVAL = 3600;

	private static final Logger logger = RemoteConfigUtil.createLogger("FirebaseRemoteConfiguration"); //NON-NLS

	/**
	 * Assigned in the constructor; every getter delegates to it.
	 */
	private com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseConfig;

	/**
	 * A convenience class to construct Firebase remote config.
	 */
	public static class FirebaseSource extends ConfigSource {

		@NonNull
		private final Context context;
		@XmlRes
		private final int xmlResId;
		/**
		 * Both setters write this single field, so the deprecated setFetchInterval has the same
		 * effect as setMinimumFetchInterval.
		 */
		private long fetchInterval = DEFAULT_FETCH_INTERVAL;

		/**
		 * Instantiates a new Firebase source.
		 *
		 * @param context  the context
		 * @param xmlResId the xml resource id
		 */
		FirebaseSource(@NonNull Context context, @XmlRes int xmlResId) {
			this.context = context;
			this.xmlResId = xmlResId;
		}

		@NonNull
		@Override
		Provider getProvider() {
			return Provider.Firebase;
		}

		@NonNull
		@Override
		RemoteConfig getConfig() {
			// Builds a new instance on each call. Each construction applies the settings and the
			// defaults resource again.
			return new FirebaseRemoteConfig(this.context, this.xmlResId, this.fetchInterval);
		}

		/**
		 * Set the fetch interval.
		 *
		 * @param fetchInterval the fetch interval in seconds
		 * @return this
		 * @deprecated Use {@link FirebaseSource#setMinimumFetchInterval(long)}
		 */
		@Deprecated
		public FirebaseSource setFetchInterval(long fetchInterval) {
			this.fetchInterval = fetchInterval;
			return this;
		}


		/**
		 * Set the minimum fetch interval.
		 *
		 * @param fetchInterval the fetch interval in seconds
		 * @return this
		 */
		public FirebaseSource setMinimumFetchInterval(long fetchInterval) {
			this.fetchInterval = fetchInterval;
			return this;
		}
	}

	/**
	 * Observers are notified only when activation succeeds. A failed activate is only logged.
	 */
	private void handleActivate(Task<Boolean> completedTask) {
		if (completedTask.isSuccessful()) {
			logger.debug("fetchConfig: 'activate' success"); //NON-NLS
			dump();
			setChanged();
			notifyObservers();
		} else {
			final Exception exception = completedTask.getException();
			logger.warn("fetchConfig: 'activate' unsuccessful", exception); //NON-NLS
		}
	}

	@SuppressWarnings("ConstantConditions")
	private void handleFetch(FirebaseRemoteConfigInfo firebaseConfigInfo, Task<Void> completedTask) {
		// Activation is chained only after a successful fetch. The status logged comes from the
		// info object captured in doRefresh.
		if (completedTask.isSuccessful()) {
			logger.debug("fetchConfig: 'fetch' result -> " + getStatusName(firebaseConfigInfo.getLastFetchStatus())); //NON-NLS
			firebaseConfig.activate().addOnCompleteListener(t -> handleActivate(t));
		} else {
			final Exception exception = completedTask.getException();
			logger.warn("fetchConfig: 'fetch' unsuccessful " + getStatusName(firebaseConfigInfo.getLastFetchStatus()), exception); //NON-NLS
		}
	}

	/**
	 * Maps a Firebase last fetch status code to its name.
	 */
	@NonNull
	private String getStatusName(int status) {
		// Codes not listed fall through to the text below; for example, 3 gives "unknown(3)".
		switch (status) {
			case 1:
				return "LAST_FETCH_STATUS_FAILURE";
			case 2:
				return "LAST_FETCH_STATUS_THROTTLED";
			case 0:
				return "LAST_FETCH_STATUS_NO_FETCH_YET"; //NON-NLS
			case -1:
				return "LAST_FETCH_STATUS_SUCCESS"; //NON-NLS
		}
		return "unknown(" + status + ")";
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	protected void doRefresh() {
		// With no info object, refresh stops here without fetching, and observers are not
		// notified.
		final FirebaseRemoteConfigInfo firebaseConfigInfo = getInfo();
		if (firebaseConfigInfo == null) {
			logger.error("fetchConfig: 'FirebaseRemoteConfigInfo' is null"); //NON-NLS
		} else {
			logger.debug("fetchConfig: minimumFetchIntervalInSeconds [" + firebaseConfigInfo.getConfigSettings().getMinimumFetchIntervalInSeconds() + "]"); //NON-NLS
			// The fetch completes asynchronously. handleFetch then chains the activate step.
			firebaseConfig.fetch().addOnCompleteListener(task -> handleFetch(firebaseConfigInfo, task));
		}
	}

	/**
	 * Gets boolean.
	 *
	 * @param key the key
	 * @return the boolean
	 */
	@Override
	public boolean getBoolean(String key) {
		return firebaseConfig.getBoolean(key);
	}

	/**
	 * To debug string.
	 *
	 * @return the debug string
	 */
	@Override
	public String toDebugString() {
		// Any failure while listing keys yields an empty string instead of propagating.
		try {
			final StringBuilder sb = new StringBuilder();
			firebaseConfig.getKeysByPrefix("").forEach((key) -> sb.append(key).append(": ")
					.append(firebaseConfig.getValue(key).asString()).append("\r\n"));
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
			// The TreeSet sorts keys, so the pairs come out in natural string order.
			final Set<String> params = new TreeSet<>(firebaseConfig.getKeysByPrefix(""));
			final Pair<String, String>[] pairs = new Pair[params.size()];

			int i = 0;
			for (String key : params) {
				pairs[i++] = Pair.create(key, isPretty ? RemoteConfigUtil.prettyPrintJson(firebaseConfig.getValue(key).asString()) : firebaseConfig.getValue(key).asString());
			}

			return pairs;

		} catch (Exception e) {
			logger.error("getConfigurationPairs", e); //NON-NLS
			// On any failure, null is returned instead of a partly filled array.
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
		return firebaseConfig.getDouble(key);
	}

	/**
	 * Gets info.
	 *
	 * @return the info
	 */
	@SuppressWarnings("ConstantConditions")
	@Nullable
	@Override
	public FirebaseRemoteConfigInfo getInfo() {
		return firebaseConfig.getInfo();
	}

	/**
	 * Gets long.
	 *
	 * @param key the key
	 * @return the long
	 */
	@Override
	public long getLong(String key) {
		return firebaseConfig.getLong(key);
	}

	/**
	 * Gets string.
	 *
	 * @param key the key
	 * @return the string
	 */
	@Override
	public String getString(String key) {
		return firebaseConfig.getString(key);
	}

	private FirebaseRemoteConfig(@NonNull Context context, @XmlRes int xmlResId, long fetchInterval) {

		// If this lookup throws IllegalStateException, FirebaseApp is initialized with the context
		// and the lookup is retried once. A second failure propagates to the caller.
		try {
			firebaseConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
		} catch (IllegalStateException e) {
			FirebaseApp.initializeApp(context);
			firebaseConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
		}

		// A fetchInterval of 0, as set by AppRemoteConfig debug mode, is passed through unchanged.
		final FirebaseRemoteConfigSettings firebaseSettings = new FirebaseRemoteConfigSettings.Builder()
				.setMinimumFetchIntervalInSeconds(fetchInterval)
				.build();
		firebaseConfig.setConfigSettingsAsync(firebaseSettings);
		firebaseConfig.setDefaultsAsync(xmlResId);
	}
}
