/*
 * Forwards Firebase Cloud Messaging callbacks to injected use cases, launching each in the
 * injected coroutine scope so the callback returns without waiting for the work. Messages carrying
 * data go to the push notification use case, and new tokens go to the token update use case.
 */
package com.zenbelor.core.fcm.service

import com.google.firebase.messaging.RemoteMessage
import usecase.PushNotificationUseCase
import usecase.UpdateFcmTokenAndIdUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationMessagingService : BaseNotificationMessagingService() {
    @Inject
    lateinit var updateFcmTokenAndIdUseCase: UpdateFcmTokenAndIdUseCase

    @Inject
    lateinit var showPushNotificationUseCase: PushNotificationUseCase

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A message with an empty data map is not forwarded to the use case.
        if (remoteMessage.data.isNotEmpty()) {
            coroutineScope.launch(dispatcher) {
                showPushNotificationUseCase.invoke(remoteMessage.data, remoteMessage.notification)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        coroutineScope.launch {
            updateFcmTokenAndIdUseCase.execute(token)
        }
    }
}
