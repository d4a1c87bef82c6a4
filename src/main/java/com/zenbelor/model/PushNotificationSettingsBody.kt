/*
 * Serializable payload describing a device's push registration, with device type and OS defaulted
 * when omitted.
 */
package com.zenbelor.model

import java.io.Serializable

data class PushNotificationSettingsBody(
    val deviceType: String = "Mobile",
    val deviceId: String?,
    val os: String = "android",
    val token: String?,
    val versionCode: Int?,
    val versionName: String?
) : Serializable
