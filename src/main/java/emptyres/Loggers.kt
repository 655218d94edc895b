package emptyres

import android.content.Context

import ch.qos.logback.classic.Logger

import com.garmin.glogger.GloggerConfig

/**
 * Public facade for logger functionality.
 * Provides access to loggers and configuration.
 */
object Loggers {
    /**
     * Retrieves or creates a file logger by name in the default log directory.
     *
     * @param name Logger name
     * @return Logger instance
     */
    @JvmStatic
    fun getLogger(name: String): Logger {
        // Like every getter here, this needs initialize first. An empty path selects config.logDir
        // or <filesDir>/logs, and clean true keeps the logger additive.
        return LoggerSetup.configureLogger(
            logger = LoggerSpec(name = name, path = ""),
            main = false,
            clean = true
        )
    }

    /**
     * Retrieves or creates a logger with a specific log file (additive).
     *
     * @param name Logger name
     * @param filePath Log file directory path
     * @return Logger instance
     */
    @JvmStatic
    fun getFileLogger(name: String, filePath: String): Logger {
        // filePath is a directory. The file inside it is the lowercased name, without any "#"
        // suffix, plus ".log". Calling again with another directory moves the logger to a new
        // file.
        return LoggerSetup.configureLogger(
            logger = LoggerSpec(name = name, path = filePath),
            main = false,
            clean = true
        )
    }

    /**
     * Retrieves or creates a logger with a specific log file and explicit additivity.
     *
     * @param name Logger name
     * @param filePath Log file directory path
     * @param clean Whether the logger is additive
     * @return Logger instance
     */
    @JvmStatic
    fun getFileLoggerChecked(name: String, filePath: String, clean: Boolean): Logger {
        // If the logger already writes to this file, it is returned without changing its
        // additivity.
        return LoggerSetup.configureLogger(
            logger = LoggerSpec(name = name, path = filePath),
            main = false,
            clean = clean
        )
    }

    /**
     * Retrieves or creates a file logger in the default log directory with explicit additivity.
     *
     * @param name Logger name
     * @param clean Whether the logger is additive
     * @return Logger instance
     */
    @JvmStatic
    fun getLoggerWithOptions(name: String, clean: Boolean): Logger {
        return LoggerSetup.configureLogger(
            logger = LoggerSpec(name = name, path = ""),
            main = false,
            clean = clean
        )
    }

    /**
     * Gets default configuration.
     *
     * @return Default GloggerConfig
     */
    @JvmStatic
    fun getDefaultConfig(): GloggerConfig {
        return GloggerConfig.defaultConfig()
    }

    /**
     * Gets current configuration.
     *
     * @return Current GloggerConfig
     */
    @JvmStatic
    fun getConfig(): GloggerConfig {
        // Throws UninitializedPropertyAccessException before initialize.
        return LoggerSetup.getConfig()
    }

    /**
     * Gets the root logger.
     *
     * @return Root Logger
     */
    @JvmStatic
    fun getRootLogger(): Logger {
        // "ROOT" has no "#", so the root logger is returned without adding appenders.
        return LoggerSetup.getOrCreateLogger("ROOT")
    }

    /**
     * Finds an existing logger by name or creates a new one.
     *
     * @param name Logger name
     * @return Logger instance
     */
    @JvmStatic
    fun findLogger(name: String): Logger {
        // Only a "parent#child" name can get a file appender here, placed in the parent's
        // directory.
        return LoggerSetup.getOrCreateLogger(name)
    }

    /**
     * Initializes loggers with the application context using default configuration.
     *
     * Module Work Example:
     *
     * class MyApplication : Application() {
     *   override fun onCreate() {
     *     super.onCreate()
     *     Loggers.initialize(this)
     *   }
     * }
     *
     * @param appContext  application context
     * @return The root logger instance
     */
    @JvmStatic
    fun initialize(appContext: Context): Logger {
        // Any earlier configuration is replaced by the default one.
        return LoggerSetup.initialize(appContext, GloggerConfig.defaultConfig())
    }

    /**
     * Initializes loggers with the application context and custom configuration.
     *
     * @param appContext  application context
     * @param config      logger configuration
     * @return The root logger instance
     */
    @JvmStatic
    fun initializeWith(appContext: Context, config: GloggerConfig): Logger {
        return LoggerSetup.initialize(appContext, config)
    }

    /**
     * Checks whether a logger with the given name exists.
     *
     * @param name Logger name
     * @return `true` if the logger exists, `false` otherwise.
     */
    @JvmStatic
    fun hasLogger(name: String): Boolean {
        return LoggerSetup.hasLogger(name)
    }

    /**
     * Removes a logger's file appender and its configuration entry.
     *
     * @param name Logger name
     */
    @JvmStatic
    fun removeLogger(name: String) {
        // Log files are kept.
        LoggerSetup.removeLogger(name)
    }

    /**
     * Remove a logger and their associated log files.
     *
     * @param name Logger name
     * @param clean Cleanup Flag
     */
    @JvmStatic
    fun removeLoggerFiles(name: String, clean: Boolean) {
        // With clean true, the active file and the numbered rolled files are deleted too.
        LoggerSetup.removeLogger(name, clean)
    }
}
