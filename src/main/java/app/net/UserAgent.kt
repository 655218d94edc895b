package app.net

import android.content.Context
import android.os.Build

private val appCodes = mapOf(
    "com.garmin.android.apps.connectmobile" to "GCM",
    "com.garmin.connectiq" to "CIQ",
    "com.garmin.android.apps.golf" to "GOLF",
    "com.garmin.android.apps.dive" to "DIVE",
    "com.garmin.android.apps.vivokid" to "JR",
    "com.garmin.android.apps.explore" to "EXPL",
    "com.garmin.apps.xero" to "XERO",
    "com.garmin.android.apps.variamobile" to "VARIA",
    "com.garmin.racingcoach" to "RacingCoach",
)

/**
 * The result has the form "<code>-Android-<versionName>". Known package names use their short
 * code, and any other package uses its full name. A null versionName leaves the string ending in
 * "-".
 */
fun getAppUserAgent(context: Context): String {
    val applicationContext = context.applicationContext
    val packageName = applicationContext.packageName
    val appName = appCodes[packageName] ?: packageName
    val packageInfo = applicationContext.packageManager.getPackageInfo(packageName, 0)
    val appVersion = packageInfo?.versionName ?: ""
    return "$appName-Android-$appVersion"
}

/**
 * @param context: Android context to get package info and app user agent.
 * @param thirdPartyAppCode: Product specific to the 3rd party app using this library to include in the user agent.
 * @param thirdPartyAppVersion: Product specific version to report in the user agent.
 */
fun buildUserAgent(context: Context, thirdPartyAppCode: String? = null, thirdPartyAppVersion: String? = null): String {
    val sb = StringBuilder()
    val applicationContext = context.applicationContext
    val packageName = applicationContext.packageName
    val packageInfo = applicationContext.packageManager.getPackageInfo(packageName, 0)
    val versionName = packageInfo?.versionName ?: ""

    //App information
    sb.append(packageName).append('/').append(versionName)
    sb.append("; ")

    //3rd party app information (if available)
    if (!thirdPartyAppCode.isNullOrBlank() && !thirdPartyAppVersion.isNullOrBlank()) {
        sb.append(thirdPartyAppCode).append('/').append(thirdPartyAppVersion)
    }
    // This separator is added even when the third-party part is skipped, so every later field
    // keeps its position in the ';'-separated list.
    sb.append("; ")

    //device information
    sb.append(stripReservedChars(Build.MANUFACTURER)).append('/')
        .append(stripReservedChars(Build.MODEL)).append('/')
        .append(stripReservedChars(Build.BRAND))
        .append("; ")

    //android version
    sb.append("Android")
        .append('/')
        .append(Build.VERSION.SDK_INT)
        .append("; ")

    //http user agent
    val httpAgent: String = System.getProperty("http.agent")
        ?.replace(Regex("[^\\p{ASCII}]"), "")
        ?: ""

    // Non-ASCII characters have been removed. If the property is missing, nothing is appended and
    // the string ends in "; ".
    sb.append(httpAgent)
    return sb.toString()
}

/**
 * Removes '/' and ';' from the device fields, because buildUserAgent uses them to separate fields
 * and sub-fields. All other characters are kept.
 */
private fun stripReservedChars(s: String): String {
    return s.filter { it != '/' && it != ';' }
}
