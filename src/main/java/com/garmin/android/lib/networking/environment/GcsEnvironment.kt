/*
 * Each environment holds a bare host name, without scheme or path, in baseUrl.
 */
package com.garmin.android.lib.networking.environment

/**
 * The environments of the OBN query server, by the host that their URLs end with.
 */
enum class GcsEnvironment(val baseUrl: String) {
    PROD("gold.vendor.example"),
    TEST("bronze.vendor.example"),
    CHINA("gold.vendor-cn.example")
}
