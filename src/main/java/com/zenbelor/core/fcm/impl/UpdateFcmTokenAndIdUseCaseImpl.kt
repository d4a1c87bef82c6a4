/*
 * Saves Firebase messaging identifiers into ZenbelorPreferences on Dispatchers.IO: both execute
 * overloads store the id from getFirebaseInstallationId, and the token overload also stores the
 * FCM token.
 */
package com.zenbelor.core.fcm.impl

import com.zenbelor.core.repository.ZenbelorPreferences
import usecase.GetFirebaseInstallationId
import usecase.UpdateFcmTokenAndIdUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateFcmTokenAndIdUseCaseImpl(
    private val zenbelorPreferences: ZenbelorPreferences,
    private val getFirebaseInstallationId: GetFirebaseInstallationId
) :
    UpdateFcmTokenAndIdUseCase {
    override suspend fun execute() {
        withContext(Dispatchers.IO) {
            zenbelorPreferences.firebaseInstallationId = getFirebaseInstallationId()
        }
    }

    override suspend fun execute(token: String) {
        withContext(Dispatchers.IO) {
            // Assigned before the id lookup, so the token is already set if that lookup throws.
            zenbelorPreferences.fcmToken = token
            zenbelorPreferences.firebaseInstallationId = getFirebaseInstallationId()
        }
    }
}
