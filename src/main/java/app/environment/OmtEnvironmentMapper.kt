package app.environment

import com.garmin.android.lib.networking.environment.OmtEnvironment
import com.garmin.android.library.mobileauth.model.GarminEnvironment

/**
 * Converts a [GarminEnvironment] to an [OmtEnvironment].
 *
 * Note: environments without a direct counterpart map to [OmtEnvironment.TEST].
 */
fun GarminEnvironment.toOmtEnvironment(): OmtEnvironment {
    // Unlisted environments such as AQUA fall back to TEST here, unlike toGcsEnvironment, which
    // falls back to PROD.
    return when (this) {
        GarminEnvironment.PROD -> OmtEnvironment.PROD
        GarminEnvironment.CHINA -> OmtEnvironment.CHINA
        GarminEnvironment.CHINA_TEST -> OmtEnvironment.CHINA_TEST
        GarminEnvironment.DEMO -> OmtEnvironment.DEMO
        GarminEnvironment.TEST -> OmtEnvironment.TEST
        else -> OmtEnvironment.TEST
    }
}

/**
 * Converts a [GarminEnvironment] to an [OmtEnvironment], mapping [GarminEnvironment.TEST] to [OmtEnvironment.STAGE].
 *
 * Note: environments without a direct counterpart map to [OmtEnvironment.TEST].
 */
fun GarminEnvironment.toOmtStageEnvironment(): OmtEnvironment {
    return when (this) {
        GarminEnvironment.PROD -> OmtEnvironment.PROD
        GarminEnvironment.CHINA -> OmtEnvironment.CHINA
        GarminEnvironment.CHINA_TEST -> OmtEnvironment.CHINA_TEST
        GarminEnvironment.DEMO -> OmtEnvironment.DEMO
        // TEST maps to STAGE here. Unlisted environments still map to TEST, so TEST and AQUA no
        // longer share a target.
        GarminEnvironment.TEST -> OmtEnvironment.STAGE
        else -> OmtEnvironment.TEST
    }
}
