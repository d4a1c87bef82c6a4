/*
 * Holds the server status for the Android platform, read from the JSON key "android", and defines
 * numeric status codes and version-part constants.
 */
package com.zenbelor.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

data class StatusResponse(
    @c_2("android") val androidPlatform: Platform,
) : Serializable {
    /**
     * Flags and messages for down, maintenance and minimum-version states; minVersion is kept as a
     * string.
     */
    data class Platform(
        val down: Boolean,
        val maintenanceMode: Boolean,
        val minVersion: String,
        val downMsg: String,
        val maintenanceModeMsg: String,
        val minVersionMessage: String
    )

    companion object {
        const val STATUS_OK = 0
        const val STATUS_DOWN = 1
        const val STATUS_MAINTENANCE_MODE = 2
        const val STATUS_CLIENT_VERSION_DEPRECATED = 3

        const val MAJOR = 0
        const val MINOR = 1
    }
}
