package com.garmin.android.runtimeconfig;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;

import com.garmin.connectenvironment.ConnectEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * The type Remote config options.
 */
@SuppressWarnings({"WeakerAccess"})
public class RemoteConfigOptions {

	/**
	 * The RemoteConfigOptions builder.
	 */
	public static final class RemoteConfigOptionsBuilder {
		/**
		 * The default is TimeUnit.HOURS.toSeconds(1) = 3600 seconds, the same as
		 * FirebaseRemoteConfig.DEFAULT_FETCH_INTERVAL.
		 */
		private long fetchInterval = TimeUnit.HOURS.toSeconds(1);
		private Context context;
		/**
		 * Stays 0 unless setXmlResId is called.
		 */
		private int xmlResId;
		private boolean debugMode;
		/**
		 * Firebase is the default. Setting false sends AppRemoteConfig to the Connect server path.
		 */
		private boolean useFirebase = true;
		private String primaryKey;
		private String secondaryKey;
		/**
		 * Has no default. AppRemoteConfig reads its hostName on the Connect path, so it must be
		 * set there.
		 */
		private ConnectEnvironment environment;
		private String keyOne;
		private String keyTwo;
		private String keyThree;
		private String keyFour;

		/**
		 * Build remote config options.
		 *
		 * @return the remote config options
		 */
		public RemoteConfigOptions build() {
			// Copies the current builder values. Later builder calls do not affect options that
			// were already built.
			return new RemoteConfigOptions(this);
		}

		/**
		 * Sets fetch interval.
		 *
		 * @param fetchInterval the fetch interval (in seconds)
		 * @return this builder
		 */
		public RemoteConfigOptionsBuilder setFetchInterval(long fetchInterval) {
			this.fetchInterval = fetchInterval;
			return this;
		}

		/**
		 * Sets context.
		 *
		 * @param context the context
		 * @return this builder
		 */
		public RemoteConfigOptionsBuilder setContext(@NonNull Context context) {
			this.context = context;
			return this;
		}

		/**
		 * Sets XML resource identifier.
		 *
		 * @param xmlResId the XML resource identifier
		 * @return this builder
		 */
		public RemoteConfigOptionsBuilder setXmlResId(@XmlRes int xmlResId) {
			this.xmlResId = xmlResId;
			return this;
		}

		/**
		 * Sets environment.
		 *
		 * @param environment the environment
		 * @return this builder
		 */
		public RemoteConfigOptionsBuilder setEnvironment(@NonNull ConnectEnvironment environment) {
			this.environment = environment;
			return this;
		}

		/**
		 * Sets debug mode.
		 *
		 * @param debugMode the debug mode
		 * @return this builder
		 */
		public RemoteConfigOptionsBuilder setDebugMode(boolean debugMode) {
			this.debugMode = debugMode;
			return this;
		}

		/**
		 * Use this to choose Firebase remote config instead of the Connect server config<br>
		 * NOTE: Default value set to true.
		 * @param useFirebase Set to true to use Firebase, else it will use the Connect server endpoints.
		 * @return RemoteConfigOptionsBuilder
		 */
		public RemoteConfigOptionsBuilder setUseFirebase(boolean useFirebase) {
			this.useFirebase = useFirebase;
			return this;
		}

		/**
		 * Sets keys.
		 *
		 * @param keyOne   the key one
		 * @param keyTwo   the key two
		 * @param keyThree the key three
		 * @param keyFour  the key four
		 * @return this builder
		 */
		public RemoteConfigOptionsBuilder setKeys(@NonNull String keyOne, @NonNull String keyTwo, @NonNull String keyThree, @NonNull String keyFour) {
			// Surrounding whitespace is trimmed, and a null argument becomes "" despite @NonNull.
			this.keyOne = keyOne != null ? keyOne.trim() : "";
			this.keyTwo = keyTwo != null ? keyTwo.trim() : "";
			this.keyThree = keyThree != null ? keyThree.trim() : "";
			this.keyFour = keyFour != null ? keyFour.trim() : "";
			return this;
		}

		/**
		 * Sets primary and secondary keys.
		 *
		 * @param primaryKey   the primary key
		 * @param secondaryKey the secondary key
		 * @return this builder
		 */
		public RemoteConfigOptionsBuilder setPrimaryAndSecondaryKeys(@NonNull String primaryKey, @NonNull String secondaryKey) {
			// These keys are stored as given and are not trimmed, unlike setKeys.
			this.primaryKey = primaryKey;
			this.secondaryKey = secondaryKey;
			return this;
		}
	}

	/**
	 * Context.
	 */
	protected Context context;
	/**
	 * Debug mode.
	 */
	protected boolean debugMode;
	/**
	 * Use firebase.
	 */
	protected boolean useFirebase;
	/**
	 * Primary key.
	 */
	protected String primaryKey;
	/**
	 * Secondary key.
	 */
	protected String secondaryKey;
	/**
	 * Environment.
	 */
	protected ConnectEnvironment environment;
	/**
	 * Key one.
	 */
	protected String keyOne;
	/**
	 * Key two.
	 */
	protected String keyTwo;
	/**
	 * Key three.
	 */
	protected String keyThree;
	/**
	 * Key four.
	 */
	protected String keyFour;
	/**
	 * Xml resource identifier.
	 */
	@XmlRes
	protected int xmlResId;
	/**
	 * Fetch interval.
	 */
	protected long fetchInterval;

	// Field-by-field snapshot of the builder. The context is kept as passed, and AppRemoteConfig
	// takes its application context.
	private RemoteConfigOptions(@NonNull RemoteConfigOptionsBuilder builder) {
		context = builder.context;
		debugMode = builder.debugMode;
		environment = builder.environment;
		primaryKey = builder.primaryKey;
		secondaryKey = builder.secondaryKey;
		keyOne = builder.keyOne;
		keyTwo = builder.keyTwo;
		keyThree = builder.keyThree;
		keyFour = builder.keyFour;
		xmlResId = builder.xmlResId;
		useFirebase = builder.useFirebase;
		fetchInterval = builder.fetchInterval;
	}
}
