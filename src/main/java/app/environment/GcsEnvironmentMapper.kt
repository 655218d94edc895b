package app.environment

import com.garmin.android.lib.networking.environment.GcsEnvironment
import com.garmin.android.library.mobileauth.model.GarminEnvironment

/**
 * Converts a [GarminEnvironment] to a [GcsEnvironment].
 *
 * Note: [GarminEnvironment.CHINA_TEST] maps to [GcsEnvironment.CHINA]; every
 * environment other than TEST, AQUA, CHINA and CHINA_TEST maps to [GcsEnvironment.PROD].
 */
fun GarminEnvironment.toGcsEnvironment(): GcsEnvironment {
    return when (this) {
        // AQUA shares the TEST target here and CHINA_TEST shares CHINA. Every other environment,
        // including DEMO, falls back to PROD.
        GarminEnvironment.TEST, GarminEnvironment.AQUA -> GcsEnvironment.TEST
        GarminEnvironment.CHINA, GarminEnvironment.CHINA_TEST -> GcsEnvironment.CHINA
        else -> GcsEnvironment.PROD
    }
}
