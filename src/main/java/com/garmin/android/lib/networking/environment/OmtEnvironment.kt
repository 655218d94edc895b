/*
 * Names the environments of the OMT service; the constants carry no values of their own.
 */
package com.garmin.android.lib.networking.environment

/**
 * The environments of the OMT (upload settings) service.
 */
enum class OmtEnvironment {
    PROD,
    STAGE,
    TEST,
    DEMO,
    CHINA,
    CHINA_TEST
}
