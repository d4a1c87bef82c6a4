/*
 * Unregisters this device from push notifications on the IO dispatcher. It reads the stored device
 * id and skips with a debug log when that id is null or empty. Otherwise it calls the API and then
 * clears the stored id.
 */
package com.zenbelor.core.usecase.activityEvent

import api.NotificationsApi
import com.zenbelor.core.repository.ZenbelorPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.TraceLogger

class UnregisterPushNotificationUseCaseImpl(
    private val notificationsApi: NotificationsApi,
    private val zenbelorPreferences: ZenbelorPreferences,
) : UnregisterPushNotificationUseCase {
    override suspend fun execute() {
        withContext(Dispatchers.IO) {
            val deviceId = zenbelorPreferences.getDeviceId()
            if (deviceId.isNullOrEmpty()) {
                TraceLogger.debug("Can't unregister: deviceId is null")
                return@withContext
            }

            try {
                notificationsApi.unregisterDevice(deviceId)
                // The id is cleared only after the API call returns without throwing, so a failed
                // call keeps the id for a later attempt.
                clearDeviceId()
            } catch (error: Throwable) {
                TraceLogger.debug("Error unregistering device for push notifications, $error")
            }
        }
    }

    private fun clearDeviceId() {
        zenbelorPreferences.setDeviceId(null)
    }
}
