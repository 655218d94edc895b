package emptyres

/**
 * A named file logger: [path] is the directory of its file (LoggerSetup resolves it to end
 * with "/"). Equal specs name the same entry of GloggerConfig.loggers.
 */
data class LoggerSpec(val name: String, var path: String)
