/*
 * Configures Logback on Android so that apps log to logcat, to rolling log files, or to both.
 * initialize resets the logger context, attaches appenders to ROOT according to the configured log
 * type, and then replays the stored logger specs. Named loggers each get a rolling file appender
 * called "file:<name>". Their specs are kept in config.loggers, so that a later call can move,
 * detach or delete their files. A "parent#child" logger writes into its parent's file. Any method
 * that reads config or filesDir throws until initialize has run.
 */
package emptyres

import android.content.Context

import ch.qos.logback.classic.Logger
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.android.LogcatAppender
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy

import com.garmin.glogger.GloggerConfig

import ch.qos.logback.classic.encoder.PatternLayoutEncoder

import java.io.File

/**
 * Logger factory and configuration provider.
 * Manages Logback logger configuration, lifecycle, and appender setup.
 */
class LoggerSetup {
    /**
     * Factory for creating and configuring loggers.
     */
    companion object LoggerFactory {
        /**
         * This subdirectory of the app's files directory is used only when neither the spec's path
         * nor config.logDir gives a directory.
         */
        const val DIR_NAME = "logs"

        /**
         * Only initialize sets this. resolveDirectory reads it for the default path, and reading
         * it earlier throws UninitializedPropertyAccessException.
         */
        private lateinit var filesDir: String
        /**
         * initialize replaces this; it is not merged. configureLogger and removeLogger change its
         * loggers list afterwards.
         */
        private lateinit var config: GloggerConfig

        /**
         * Initializes the logger system with the provided context and configuration.
         *
         * @param appContext Application context
         * @param loggerConfig Logger configuration
         * @return The root logger instance
         */
        fun initialize(appContext: Context, loggerConfig: GloggerConfig): Logger {
            filesDir = appContext.filesDir.absolutePath
            config = loggerConfig

            // This runs before any appender opens a file, so the new default-directory appenders
            // start on fresh files. Only <filesDir>/logs is cleared; files under config.logDir or
            // custom spec paths remain.
            if (config.clearLogs) {
                val logsDir = File(appContext.filesDir, DIR_NAME)
                if (logsDir.exists() && logsDir.isDirectory) {
                    logsDir.deleteRecursively()
                }
            }

            synchronized(org.slf4j.LoggerFactory::class) {
                org.slf4j.LoggerFactory.getLogger("ROOT")
                // The cast works only when Logback is the bound SLF4J backend. reset() drops every
                // appender and level set before, so a repeated initialize rebuilds everything from
                // the current config.
                return (org.slf4j.LoggerFactory.getILoggerFactory() as LoggerContext).let { context ->
                    context.reset()

                    // Only the two logcat types give a logcat appender; every other log type
                    // leaves it null.
                    val logcatAppender = when (config.logType) {
                        GloggerConfig.LogType.LOG_TYPE_LOGCAT,
                        GloggerConfig.LogType.LOG_TYPE_LOGCAT_AND_FILE -> {
                            createLogcatAppender(context)
                        }
                        else -> null
                    }

                    val fileAppender = when (config.logType) {
                        GloggerConfig.LogType.LOG_TYPE_FILE,
                        GloggerConfig.LogType.LOG_TYPE_LOGCAT_AND_FILE -> {
                            // The root file appender is named "file:app" and uses the default
                            // directory, for example /d/logs/app.log when logDir is null and
                            // filesDir is /d.
                            createFileAppender(context, "app", "")
                        }
                        else -> null
                    }

                    val rootLogger = context.getLogger("ROOT").apply {
                        // Named loggers with no level of their own inherit this level from ROOT.
                        setLevel(config.logLevel)

                        if (logcatAppender != null) {
                            addAppender(logcatAppender)
                        }
                        if (fileAppender != null) {
                            addAppender(fileAppender)
                        }

                        // Apply pre-configured loggers from config
                        config.loggers.forEach { spec ->
                            configureLogger(spec, main = true)
                        }
                    }

                    // With main = true, the replay in this block rebuilds each stored appender
                    // without adding the spec again to the list being iterated.
                    rootLogger
                }
            }
        }

        /**
         * Creates or retrieves a logger with the given name.
         */
        fun getOrCreateLogger(name: String): Logger {
            // A "parent#child" name writes through the parent's file appender, as a second
            // appender on the same file would collide. Example: with parent "net" writing
            // /d/logs/net.log, "net#http" also writes /d/logs/net.log.
            if(name.contains("#")){
                // Only the text before the first "#" counts, so "a#b#c" has parent "a".
                val parentName = name.substring(0, name.indexOf("#"))
                if(hasLogger(parentName)){
                    val parentLogger = org.slf4j.LoggerFactory.getLogger(parentName) as Logger
                    // Only the parent's own appender is looked up here, not appenders that it
                    // inherits from ROOT.
                    val parentAppender = parentLogger.getAppender("file:$parentName")
                    val useParentFile = parentAppender != null && parentAppender is RollingFileAppender<*>

                    if(hasLogger(name)){
                        val logger = org.slf4j.LoggerFactory.getLogger(name) as Logger

                        // A child that already has its own rolling file appender is returned
                        // unchanged and is not given the parent's one.
                        val fileAppender = logger.getAppender("file:$name")
                        if(fileAppender != null && fileAppender is RollingFileAppender<*>){
                            return logger
                        }

                        if(useParentFile){
                            return logger.apply { addAppender(parentAppender) }
                        }
                    }else{
                        if(useParentFile){
                            return (org.slf4j.LoggerFactory.getLogger(name) as Logger).apply { addAppender(parentAppender) }
                        }
                    }
                }
            }
            // This covers names without "#", a missing parent, and a parent with no rolling file
            // appender. The result is a plain logger, which Logback creates if it is absent.
            return org.slf4j.LoggerFactory.getLogger(name) as Logger
        }

        /**
         * Configures a logger with the given specification.
         *
         * @param logger Logger configuration specification
         * @param main Whether the logger comes from the stored configuration (it is not added to it again)
         * @param clean Whether the logger is additive
         */
        fun configureLogger(
            logger: LoggerSpec,
            main: Boolean = false,
            clean: Boolean = true
        ): Logger {
            // This writes the resolved directory back into the spec, so stored specs hold full
            // paths ending in "/". For example, "" becomes "/d/logs/".
            logger.path = resolveDirectory(logger.path)

            if (hasLogger(logger.name)) {
                val sLogger = org.slf4j.LoggerFactory.getLogger(logger.name) as Logger
                val fileAppender = sLogger.getAppender("file:${logger.name}")

                if (fileAppender != null) {
                    val fileName = normalizeFileName(logger.name)
                    if (fileAppender is RollingFileAppender<*>) {
                        val Appender = fileAppender as RollingFileAppender<ILoggingEvent>

                        // Example: spec "Net" with path "/d/logs/" expects "/d/logs/net.log". If
                        // the file matches, the existing logger is returned; otherwise the file
                        // has moved.
                        if (Appender.file != logger.path + fileName.lowercase() + ".log") {
                            // This message is logged before the detach, so it still reaches the
                            // old file.
                            sLogger.info("File for logger ${logger.name} moved to ${logger.path}${fileName.lowercase()}.log")
                            sLogger.detachAppender(fileAppender)
                            fileAppender.stop()

                            // The old entry is rebuilt from the directory of the old file. remove
                            // finds the stored spec only if LoggerSpec equality compares the name
                            // and the path.
                            val newSpec = LoggerSpec(
                                logger.name,
                                Appender.file.substring(
                                    0,
                                    Appender.file.lastIndexOf("/") + 1
                                )
                            )

                            config.loggers.remove(newSpec)
                        } else {
                            // In this case additivity is not changed, whatever clean is.
                            return sLogger
                        }
                    }
                }
            }

            // A replay from initialize always builds an appender. A spec that is already stored
            // and was not handled above only gets its additivity set, with no new file appender.
            if (main || !config.loggers.contains(logger)) {
                val sLogger = org.slf4j.LoggerFactory.getLogger(logger.name) as Logger
                val context = org.slf4j.LoggerFactory.getILoggerFactory() as LoggerContext
                val fileAppender = createFileAppender(context, logger.name, logger.path)

                // When this is true, events also reach the appenders of ancestor loggers such as
                // ROOT. When it is false, they reach only this logger's own appenders.
                sLogger.setAdditive(clean)

                if(!main) config.loggers.add(logger)
                sLogger.addAppender(fileAppender)

                return sLogger
            }else{
                val sLogger = org.slf4j.LoggerFactory.getLogger(logger.name) as Logger
                sLogger.setAdditive(clean)
                return sLogger
            }
        }

        /**
         * Creates a named logger with logcat integration.
         */
        fun createNamedLogger(name: String, clean: Boolean = true): Logger {
            // For a "#" name this may already bring the parent's file appender, so such a logger
            // writes to both that file and logcat.
            val logger = getOrCreateLogger(name)
            val context = org.slf4j.LoggerFactory.getILoggerFactory() as LoggerContext

            // A new logcat appender is built on each call, and each one is started and named
            // "logcat".
            logger.addAppender(createLogcatAppender(context))
            logger.setAdditive(clean)

            return logger
        }

        /**
         * Gets the current configuration.
         */
        fun getConfig(): GloggerConfig = config

        /**
         * Normalizes a logger name to a lowercase file name, dropping any "#" suffix.
         */
        fun normalizeFileName(fileName: String): String {
            // Example: "Net#Http" gives "net", and "Net" gives "net".
            return if (fileName.contains("#")) fileName.substring(0, fileName.indexOf("#")).lowercase() else fileName.lowercase()
        }

        /**
         * Creates a Logback file appender with configured encoders and rolling policies.
         */
        private fun createFileAppender(
            context: LoggerContext,
            name: String,
            path: String
        ): RollingFileAppender<ILoggingEvent> {
            val fileName = normalizeFileName(name)
            val fileAppender = RollingFileAppender<ILoggingEvent>().apply appender@{
                setContext(context)
                setAppend(config.append)
                // Example: name "net" with path "" and filesDir "/d" gives "/d/logs/net.log". For
                // "net#http" the file is the same net.log.
                val logFile = resolveDirectory(path) + fileName.lowercase() + ".log"
                // The existing file's length in bytes is logged to ROOT before this appender opens
                // the file.
                getOrCreateLogger("ROOT").debug(File(logFile).length().toString())
                setFile(logFile)
                // The getAppender("file:<name>") lookups elsewhere depend on this exact name. It
                // keeps any "#" suffix, even though the file name drops it.
                setName("file:${name}")

                val encoder = PatternLayoutEncoder().apply {
                    setContext(context)
                    setPattern(config.filePattern)
                    start()
                }

                setEncoder(encoder)

                // A rollover happens once the active file grows past config.maxFileSize.
                val triggerPolicy = SizeBasedTriggeringPolicy<ILoggingEvent>(). apply{
                    setMaxFileSize(config.maxFileSize)
                    setContext(context)
                    start()
                }

                // Example: "/d/logs/net%i.gz" with maxFileCount 3 keeps net1.gz to net3.gz. The
                // archives have no ".log" extension, which matches the paths that removeLogger
                // deletes.
                val rollingPolicy = FixedWindowRollingPolicy().apply {
                    setContext(context)
                    // The policy gets the active file's path from this parent appender, so the
                    // parent must be set before start().
                    setParent(this@appender)
                    setFileNamePattern(
                        if (config.compressLogs)
                            resolveDirectory(path) + fileName + "%i.gz"
                        else
                            resolveDirectory(path) + fileName + "%i"
                    )
                    setMinIndex(1)
                    setMaxIndex(config.maxFileCount)
                    start()
                }

                setTriggeringPolicy(triggerPolicy)
                setRollingPolicy(rollingPolicy)
                // The appender is started only after the encoder and both policies are attached,
                // because starting it needs all of them.
                start()
            }

            return fileAppender
        }

        /**
         * Creates a Logback LogCat appender.
         */
        private fun createLogcatAppender(context: LoggerContext): LogcatAppender {
            val logcatEncoder = PatternLayoutEncoder().apply {
                setContext(context)
                setPattern(config.logcatPattern)
                start()
            }

            val nameEncoder = PatternLayoutEncoder().apply {
                setContext(context)
                // For each event, the logcat tag is the logger name, which Logback abbreviates to
                // fit about 32 characters.
                setPattern("%logger{32}")
                start()
            }

            return LogcatAppender().apply {
                setContext(context)
                setEncoder(logcatEncoder)
                setTagEncoder(nameEncoder)
                setName("logcat")
                start()
            }
        }

        /**
         * Resolves the directory path for log files.
         */
        private fun resolveDirectory(path: String): String {
            // The order of precedence is the explicit path, then config.logDir, then
            // <filesDir>/logs. Example: "/x" gives "/x/", and "" with logDir null gives
            // "/d/logs/".
            val newPath = when {
                path.isNotEmpty() -> if (path.endsWith("/")) path else "$path/"
                config.logDir != null -> "${config.logDir}/"
                else -> "$filesDir/$DIR_NAME/"
            }

            return newPath
        }

        /**
         * Checks whether a logger with the given name exists.
         */
        fun hasLogger(name: String): Boolean {
            // exists() does not create the logger, whereas getLogger() does. This makes the method
            // a check with no side effects on the context.
            return (org.slf4j.LoggerFactory.getILoggerFactory() as LoggerContext).exists(name) != null
        }

        /**
         * Removes a logger's file appender and its configuration entry, also for its "#" sub-loggers.
         *
         * @param name Name of the logger to remove
         * @param clean Whether to delete associated log files
         */
        fun removeLogger(name: String, clean: Boolean = false) {
            if (hasLogger(name)) {
                var filePath: String? = null

                var logger = org.slf4j.LoggerFactory.getLogger(name) as Logger
                val fileAppender = logger.getAppender("file:$name")

                // Only a rolling appender named "file:<name>" is stopped. A "#" child that shares
                // its parent's appender has no such entry, so the shared file stays open.
                if (fileAppender != null && fileAppender is RollingFileAppender<*>) {
                    fileAppender.stop()
                    logger.detachAppender("file:$name")

                    filePath = (fileAppender as RollingFileAppender<ILoggingEvent>).file
                    // The spec is rebuilt from the file's directory, so it can match the stored
                    // entry whose path configureLogger resolved.
                    config.loggers.remove(LoggerSpec(name, filePath.substring(0, filePath.lastIndexOf("/") + 1)))
                }
                // Only a top-level name cascades to the "<name>#..." loggers. They are removed
                // with clean false, and their file is the parent's file, which is handled below.
                if (!name.contains("#")) {
                    val context = org.slf4j.LoggerFactory.getILoggerFactory() as LoggerContext
                    context.loggerList.forEach { _logger ->
                        if (_logger.name.startsWith("$name#")) {
                            removeLogger(_logger.name)
                        }
                    }
                }

                // Files are deleted only when this call found and stopped a file appender.
                // Otherwise filePath stays null and nothing is deleted.
                if (clean && filePath != null) {
                    File(filePath).apply {
                        if (exists()) delete()
                    }

                    // Example: for /d/logs/net.log and x = 1, this deletes /d/logs/net1 and
                    // /d/logs/net1.gz. With maxFileCount below 1, only the active file is
                    // deleted.
                    for (x in 1..config.maxFileCount) {
                        // The archive name is the active path without its extension plus the
                        // index, as the rolling pattern in createFileAppender builds it.
                        val newPath = filePath.substring(0, filePath.lastIndexOf(".")) + x
                        val packedPath = filePath.substring(0, filePath.lastIndexOf(".")) + x + ".gz"

                        File(newPath).apply {
                            if (exists()) delete()
                        }

                        File(packedPath).apply {
                            if (exists()) delete()
                        }
                    }
                }
            }
        }
    }
}
