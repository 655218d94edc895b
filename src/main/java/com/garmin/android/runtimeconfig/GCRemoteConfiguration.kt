package com.garmin.android.runtimeconfig

import android.content.Context
import android.content.SharedPreferences
import android.util.Pair
import androidx.annotation.XmlRes
import java.io.File
import java.net.HttpURLConnection.HTTP_NOT_MODIFIED
import java.net.HttpURLConnection.HTTP_OK
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import oauth.OAuth1Credential
import org.slf4j.Logger

/**
 * Implementation of the Remote Config interface backed by the remote configuration service.
 */
internal class GCRemoteConfiguration private constructor(
        appContext: Context,
        @XmlRes defaults: Int,
        private val remoteClient: RemoteConfigRequest,
        private val cacheDurationSeconds: Long,
        conditions: List<String>
) : RemoteConfig() {

    private var fetchJob: Job? = null

    private val preferences: SharedPreferences =
            appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Logger instance
     */
    private val logger: Logger by lazy {
        RemoteConfigUtil.createLogger("GCRemoteConfiguration")
    }

    /**
     * Cache map for the latest remote values
     */
    private var values: Map<String, String> =
            RemoteConfigUtil.loadDefaultConfig(appContext, defaults)

    private val conditionParser = RemoteConfigParser(conditions)
    /**
     * SupervisorJob keeps the scope usable after a child fails, so later refreshes can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineName("GCRemoteConfiguration"))

    /** Last Fetch Information */
    private var lastFetchInfo: FirebaseConfigInfo? = null

    override fun getInfo(): com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo? = lastFetchInfo

    /**
     * Retrieves the boolean config value using the given key
     *
     * @param key The key for the configuration item
     * @return The value of the configuration item for the given key
     */
    override fun getBoolean(key: String): Boolean {
        // A missing key gives false. Any value other than "true", ignoring case, also gives false.
        return values[key]?.toBoolean() ?: false
    }

    /**
     * Retrieves all config values in a string format to be displayed on the view for debug
     * purposes.
     *
     * @return configuration KV in a text area
     */
    override fun toDebugString(): String {
        return try {
            val builder = StringBuilder()
            values.forEach { (key, value) ->
                builder.append(key).append(": ").append(value).append("\r\n")
            }
            builder.toString()
        } catch (e: Exception) {
            logger.error("getConfiguration", e)
            ""
        }
    }

    /**
     * Retrieves all config items
     *
     * @return array of configuration items with key as their first item and their values as second
     */
    override fun getAllParameters(isPrettyPrint: Boolean): Array<Pair<String, String>>? {
        return try {
            val azKeys = values.map {
                // Entries with an empty key are dropped, and the rest are sorted by key.
                if (it.key.isEmpty()) {
                    null
                } else {
                    val v =
                            if (isPrettyPrint) RemoteConfigUtil.prettyPrintJson(it.value) else it.value
                    Pair(it.key, v)
                }
            }.mapNotNull { it }
                    .sortedBy { it.first }
            azKeys.toTypedArray()
        } catch (e: Exception) {
            logger.error("getConfigurationPairs", e)
            null
        }

    }

    /**
     * Retrieves the Double config value using the given key
     *
     * @param key The key for the configuration item
     * @return The value of the configuration item for the given key
     */
    override fun getDouble(key: String): Double {
        return RemoteConfigUtil.parseDouble(key, values[key], 0.0)
    }

    /**
     * Retrieves the Long config value using the given key
     *
     * @param key The key for the configuration item
     * @return The value of the configuration item for the given key
     */
    override fun getLong(key: String): Long {
        return RemoteConfigUtil.parseLong(key, values[key], 0L)
    }

    /**
     * Retrieves the textual config value using the given key
     *
     * @param key The key for the configuration item
     * @return The value of the configuration item for the given key
     */
    override fun getString(key: String): String? {
        return values[key]
    }

    override fun doRefresh() {
        // Returns without calling finishFetch, so observers are not notified in this case.
        if (!remoteClient.hasRequiredConfig()) {
            logger.warn("fetchConfig: unusable oAuth1 credential")
            return
        }

        // Only one fetch runs at a time. A call made while one is active returns without notifying
        // observers; the running job notifies them when it ends.
        fetchJob?.run {
            if (isActive) {
                logger.debug(
                        "fetchConfig: in progress..."
                )
                return
            }
        }

        fetchJob = scope.launch {
            try {
                fetchRemoteConfig()
            } catch (e: Throwable) {
                logger.warn("fetchConfig: failed, fallback to last remote config", e)
            } finally {
                // Runs on success and failure alike. On failure, values keep the previous map, and
                // observers are still notified and the job slot cleared.
                finishFetch()
            }
        }
    }

    /**
     * Refreshes the config if the last refresh is older than [cacheDurationSeconds]
     */
    override fun refresh() {
        val lastRefreshTime = preferences.getLong(LAST_UPDATE_KEY, 0)
        val currentTime = System.currentTimeMillis()

        // Stale once the stored time plus the cache duration has passed. With 3600 s and a last
        // update at 1,000,000 ms, refresh fetches only after 4,600,000 ms. A missing timestamp
        // reads as 0, so the first call always fetches.
        val isLastRefreshDated = (lastRefreshTime + (cacheDurationSeconds * 1000)) < currentTime
        if (isLastRefreshDated) {
            doRefresh()
        } else {
            logger.debug("reload: ignoring, remote config cache is still fresh")
            // Observers are still notified when the cache is fresh, so callers get a callback
            // whether or not a fetch runs.
            finishFetch()
        }
    }

    /**
     * Fetches the config from remote backend
     */
    private suspend fun fetchRemoteConfig() {
        withContext(Dispatchers.IO) {
            val fetchInfo = FirebaseConfigInfo()
            fetchInfo.setLastFetchTime(System.currentTimeMillis())
            val result = remoteClient.execute()
            fetchInfo.setLastFetchStatus(result.responseCode)
            // Recorded before the body is checked, so info reports the status and time of failed
            // fetches too.
            lastFetchInfo = fetchInfo

            var body: Map<String, String>? = null
            when (result.responseCode) {
                HTTP_OK -> body = conditionParser.parseParameters(result.body)
                HTTP_NOT_MODIFIED -> {
                    logger.debug("fetchRemoteConfig: remote config is up-to-date")
                    // A 304 carries no body, so the body cached under the request URL is parsed
                    // instead. With no cache entry, body stays null and the fetch fails below.
                    val cacheEntry = ConfigCache.getInstance().readEntry(result.url)
                    cacheEntry?.run {
                        body = conditionParser.parseParameters(this.body)
                    }
                }
            }

            body?.run {
                // Replaces the whole map without merging. Keys present only in the defaults are no
                // longer returned after a successful fetch.
                this@GCRemoteConfiguration.values = this
                // Stores the time the fetch started, and only on success. After a failure the old
                // timestamp stays, so the next refresh tries again.
                preferences.edit().putLong(LAST_UPDATE_KEY, fetchInfo.fetchTimeMillis).apply()
            } ?: run {
                // Reached for any status other than 200 or 304, and for a 304 with no cached
                // entry. doRefresh catches and logs it.
                throw IllegalStateException("unexpected response: ${result.responseCode} ${result.body}")
            }
        }
    }

    /**
     * Finishes a fetch: dumps the config and notifies the observers
     */
    private fun finishFetch() {
        dump()
        setChanged()
        notifyObservers()
        // Cleared so that the next doRefresh starts a new job.
        fetchJob = null
    }

    /**
     * Configuration builder for [GCRemoteConfiguration]
     *
     * @property context [android.content.Context] context
     * @property defaultsResId default config file
     */
    class Builder(private val context: Context, @XmlRes private val defaultsResId: Int) :
            RemoteConfigManager.ConfigSource() {
        /**
         * host the remote config has
         */
        private var host: String = ""

        /**
         * project config property inside the remote config host
         */
        private var project: String = ""

        /**
         * Optional OAuth1 credentials
         */
        private var credentials: OAuth1Credential? = null

        /**
         * List of parameters considered in the condition parsing
         */
        private var conditions: List<String> = emptyList()

        /**
         * Cache duration [Optional], default = 1 hour
         */
        private var cacheDuration: Long = DEFAULT_CACHE_DURATION

        /**
         * Provider of the remote config
         */
        override fun getProvider(): RemoteConfigManager.Provider {
            return RemoteConfigManager.Provider.GarminConnect
        }

        override fun getConfig(): RemoteConfig {
            // Installs the response cache that the 304 path reads from, in a cache directory named
            // after the preferences file.
            ConfigCache.install(File(context.cacheDir, PREFS_NAME))
            // When setCredentials was never called, four empty strings are passed. doRefresh
            // checks remoteClient.hasRequiredConfig() before any request.
            val credentials = credentials ?: OAuth1Credential("", "", "", "")
            return GCRemoteConfiguration(
                    context,
                    defaultsResId,
                    RemoteConfigRequest(host, project, credentials),
                    cacheDuration,
                    conditions)
        }

        /**
         * Sets the remote config cache duration.
         *
         * @param seconds
         * @return builder
         *
         */
        fun setCacheDuration(seconds: Long): Builder {
            this.cacheDuration = seconds
            return this
        }

        /**
         * List of parameters considered in condition parsing
         *
         * @param conditions parameters considered in condition parsing
         * @return builder
         *
         */
        fun setConditions(conditions: List<String>): Builder {
            this.conditions = conditions
            return this
        }

        /**
         * The host to the Remote Configuration server (required).
         *
         * @param host - base url of the configuration service
         * @return builder
         */
        fun setHost(host: String): Builder {
            this.host = host
            return this
        }

        /**
         * OAuth1 tokens to access the Remote Configuration server.
         *
         * @param consumerKey
         * @param consumerSecret
         * @param userToken
         * @param userSecret
         * @return builder
         *
         */
        fun setCredentials(consumerKey: String,
                           consumerSecret: String,
                           userToken: String,
                           userSecret: String): Builder {
            // User token and secret go first, then the consumer key and secret. This differs from
            // the parameter order of this method. Every value is trimmed.
            credentials = OAuth1Credential(
                    userToken.trim(),
                    userSecret.trim(),
                    consumerKey.trim(),
                    consumerSecret.trim()
            )
            return this
        }

        /**
         * The project of the remote configuration.
         *
         * @param project
         * @return builder
         */
        fun setProject(project: String): Builder {
            this.project = project
            return this
        }
    }

    companion object {
        /**
         * Configuration settings backend key in shared preferences
         *
         * @see android.content.SharedPreferences
         */
        private const val PREFS_NAME = "remote-config"

        /**
         * Last remote configuration update key in SharedPreferences
         */
        private const val LAST_UPDATE_KEY = "REMOTE_CONFIG_LAST_UPDATE"

        /**
         * Default configuration cache duration value
         */
        private const val DEFAULT_CACHE_DURATION: Long = (60 * 60).toLong()
    }
}
