/*
 * Holds card and banner maintenance messages and their dismissible flags, which parseServerStatus
 * fills from a 2xx JSON body; each field defaults to empty or false.
 */
package com.garmin.android.lib.networking.connectivity

data class ServerStatusData(
    val maintenanceCardMessage: String = "",
    val maintenanceBannerMessage: String = "",
    val cardDismissible: Boolean = false,
    val bannerDismissible: Boolean = false
) {
    override fun toString(): String {
        return "ServerStatusData(maintenanceCardMessage=$maintenanceCardMessage, maintenanceBannerMessage=$maintenanceBannerMessage, cardDismissible=$cardDismissible, bannerDismissible=$bannerDismissible)"
    }
}
