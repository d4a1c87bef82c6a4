/*
 * Reads and writes a group's notification setting through NotificationRepository and publishes it
 * as LiveData. fetchGroupNotificationSetting posts the server's allow_notifications value, or the
 * locally held flag when the response has no data. updateGroupNotificationSetting sends the
 * requested value; only on failure does it post the opposite value and invoke the callback. The
 * local flag changes only through setAllowNotifications.
 */
package com.zenbelor.core.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.repository.NotificationRepository
import com.zenbelor.model.NotificationType
import com.zenbelor.model.NotificationsSettingBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Keeps track of a group's notification setting.
 */
class GroupOptionsViewModel(
    private val notificationRepository: NotificationRepository
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Defaults to true and serves only as the fallback when a fetch returns no attributes.
     */
    private var allowNotifications = true
    private val allowNotificationsLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun fetchGroupNotificationSetting(groupId: Long) {
        // Get the group notification type and respective id.
        val notificationType = NotificationType.GROUP.displayString
        val id = groupId.toString()

        disposables.add(notificationRepository.getNotificationSettingDomain(notificationType, id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.data == null || response.data!!.attributes == null) {
                        // Without data, fall back to the locally held setting.
                        allowNotificationsLiveData.value = getAllowNotifications()
                    } else {
                        allowNotificationsLiveData.value =
                            response.data!!.attributes!!.allow_notifications
                    }
                }, { throwable ->
                    Timber.d("Error occurred while getting the group notification setting $throwable")
                }
            ))
    }

    fun updateGroupNotificationSetting(
        groupId: Long,
        currentState: Boolean,
        callback: () -> Unit
    ) {
        val notificationsCompletable =
            notificationRepository.updateNotificationSettingDomain(
                NotificationsSettingBody(
                    NotificationType.GROUP.displayString,
                    groupId.toString(),
                    currentState
                )
            ).observeOn(AndroidSchedulers.mainThread())
        // Success does nothing, since the UI already shows the new value. On failure the LiveData
        // reverts, so requesting true and failing posts false, and then the callback runs.
        disposables.add(notificationsCompletable.subscribe({ }, {
            allowNotificationsLiveData.value = !currentState
            callback.invoke()
        }))
    }

    fun getAllowNotifications(): Boolean {
        return allowNotifications
    }

    fun setAllowNotifications(allowNotifications: Boolean) {
        this.allowNotifications = allowNotifications
    }

    fun getAllowNotificationsLiveData(): LiveData<Boolean> {
        return allowNotificationsLiveData
    }

}
