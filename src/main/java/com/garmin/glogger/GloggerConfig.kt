/*
 * Holds the settings as read-only properties with defaults, so a caller names only what differs,
 * for example GloggerConfig(logType = LogType.LOG_TYPE_FILE). Only loggers is mutable, and copy()
 * shares that same list with the original, so adding a spec through a copy also adds it to the
 * source.
 */
package com.garmin.glogger

import ch.qos.logback.classic.Level
import ch.qos.logback.core.util.FileSize

import emptyres.LoggerSpec

/**
 * Configuration of the app's Logback loggers, read by emptyres.LoggerSetup.initialize: where
 * the root logs (logcat, file or both), at which level, the patterns, the rolling limits, and
 * the named file loggers that LoggerSetup keeps in [loggers].
 */
data class GloggerConfig(
    val logType: LogType = LogType.LOG_TYPE_LOGCAT_AND_FILE,
    val logLevel: Level = Level.DEBUG,
    /** Directory for log files; null means <filesDir>/logs. */
    val logDir: String? = null,
    /** Deletes <filesDir>/logs on initialize. */
    val clearLogs: Boolean = false,
    val append: Boolean = true,
    val filePattern: String = "%d{yyyy-MM-dd HH:mm:ss.SSS} [%thread] %-5level %logger - %msg%n",
    val logcatPattern: String = "%msg",
    val maxFileSize: FileSize = FileSize.valueOf("5MB"),
    val maxFileCount: Int = 3,
    /** Rolled files are gzipped. */
    val compressLogs: Boolean = false,
    val loggers: MutableList<LoggerSpec> = mutableListOf()
) {
    /**
     * Which outputs the root logger writes to; the default writes to both logcat and the file.
     */
    enum class LogType { LOG_TYPE_LOGCAT, LOG_TYPE_FILE, LOG_TYPE_LOGCAT_AND_FILE }

    companion object {
        /**
         * JvmStatic lets Java call GloggerConfig.defaultConfig() to get every default, since Java
         * can't use Kotlin's default arguments.
         */
        @JvmStatic
        fun defaultConfig(): GloggerConfig = GloggerConfig()
    }
}
