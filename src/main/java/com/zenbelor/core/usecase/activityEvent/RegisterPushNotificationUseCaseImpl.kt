/*
 * Registers this device for push notifications on the IO dispatcher. It first refreshes the device
 * id and token through updateFcmTokenAndIdUseCase when either is missing, then rereads both from
 * preferences and sends them to notificationsApi with the fixed environment and version constants.
 * Any failure, including a failed refresh, is logged at debug level and swallowed, so callers
 * never receive an exception.
 */
package com.zenbelor.core.usecase.activityEvent

import api.NotificationsApi
import com.zenbelor.core.repository.ZenbelorPreferences
import com.zenbelor.model.PushNotificationSettingsBody
import fcm.UpdateFcmTokenAndIdUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.TraceLogger

class RegisterPushNotificationUseCaseImpl(
    private val notificationsApi: NotificationsApi,
    private val zenbelorPreferences: ZenbelorPreferences,
    private val updateFcmTokenAndIdUseCase: UpdateFcmTokenAndIdUseCase,
) : RegisterPushNotificationUseCase {
    override suspend fun execute() {
        withContext(Dispatchers.IO) {
            try {
                ensureFcmTokenAndId()

                // These are read again after ensureFcmTokenAndId because that call may have stored
                // new values.
                val deviceId = zenbelorPreferences.getDeviceId()
                val fcmToken = zenbelorPreferences.getFcmToken()

                // If the refresh still left either value missing, registration is skipped, leaving
                // only a debug log.
                if (deviceId.isNullOrEmpty() || fcmToken.isNullOrEmpty()) {
                    TraceLogger.debug("Error, deviceId or token is null/empty")
                    return@withContext
                }

                val settings =
                    PushNotificationSettingsBody(
                        deviceId = deviceId,
                        pushToken = fcmToken,
                        environment = TEST_ENVIRONMENT,
                        appVersion = APP_VERSION,
                    )

                notificationsApi.registerPushNotificationSettings(settings)
            } catch (error: Throwable) {
                TraceLogger.debug("Error registering device for push notifications, $error")
            }
        }
    }

    /**
     * Triggers the update use case only when either stored value is null or blank. It must run
     * before the reads in execute so that they see the refreshed values.
     */
    private suspend fun ensureFcmTokenAndId() {
        val deviceId = zenbelorPreferences.getDeviceId()
        val fcmToken = zenbelorPreferences.getFcmToken()

        if (deviceId.isNullOrBlank() || fcmToken.isNullOrBlank()) {
            updateFcmTokenAndIdUseCase()
        }
    }

    companion object {
        private const val APP_VERSION = "13.4.20"
        private const val TEST_ENVIRONMENT = 1360001
    }
}
