package com.garmin.android.lib.networking.connectivity

import androidx.annotation.VisibleForTesting

import com.garmin.android.lib.networking.util.HttpResponse

import java.util.Locale

import org.json.JSONObject

/**
 * Parses this HTTP response into a ServerStatusResponse.
 *
 * Status codes: 1 green, 2 yellow, 3 red; 4 for 404, 408 and 5xx responses; 0 otherwise.
 * For 2xx responses the ServerStatusData is filled from the JSON body.
 */
@VisibleForTesting
fun HttpResponse.parseServerStatus(): ServerStatusResponse {
    return when (responseCode) {
        in 200..299 -> {
            // The !! throws if a 2xx response has no body, and a body that is not a JSON object
            // throws JSONException.
            val jsonResponse = JSONObject(String(body!!, Charsets.UTF_8))

            // optString gives "" for a missing Status, so it maps to 0 while the data is still
            // filled. Locale.US keeps the lowercasing independent of the device locale.
            ServerStatusResponse(when (jsonResponse.optString("Status").lowercase(Locale.US)) {
                "green" -> 1
                "yellow" -> 2
                "red" -> 3
                else -> 0
            }, ServerStatusData(
                maintenanceCardMessage = jsonResponse.optString("CardMessage"),
                maintenanceBannerMessage = jsonResponse.optString("BannerMessage"),
                cardDismissible = jsonResponse.optBoolean("CardDismissible"),
                bannerDismissible = jsonResponse.optBoolean("BannerDismissible")
            ))
        }
        // These responses carry no body data, so serverStatusData stays null.
        404, 408, in 500..599 -> {
            ServerStatusResponse(4)
        }
        else -> {
            ServerStatusResponse(0)
        }
    }
}
