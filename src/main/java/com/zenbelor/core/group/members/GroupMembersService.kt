/*
 * Handles request-to-join notifications for a group by approving a pending member from
 * notification data, or by showing a snackbar that reflects the request's current state. Both
 * public methods read the group and user ids from the notification Bundle and start an Rx call on
 * GroupRepository. They add the returned subscription to one shared CompositeDisposable. A failed
 * approval is shown as a new system notification through NotificationHelper. A status lookup shows
 * a green snackbar for an approved request or a red one for a declined request.
 */
package com.zenbelor.core.group.members

import android.content.Context
import android.os.Bundle
import android.view.View
import com.zenbelor.core.R
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.core.util.SnackbarHelper
import com.zenbelor.model.MembershipRole
import com.zenbelor.model.Student
import com.zenbelor.model.notifications.NotifChannel
import io.reactivex.disposables.CompositeDisposable
import notification.NotificationHelper
import retrofit2.HttpException

class GroupMembersService(private val groupRepository: GroupRepository, private val zenbelorAnalytics: ZenbelorAnalytics) {
    /**
     * Holds the subscriptions from both public methods so they can be released together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Do non-blocking call that changes the requesting user's role in that group to [MembershipRole.MEMBER]
     */
    fun acceptPendingRequestFromNotification(context: Context, data: Bundle?) {

        // A null bundle returns before any analytics or network work.
        if (data == null) return

        // A missing key falls back to 0L, but a present non-numeric value makes toLong throw
        // NumberFormatException.
        val groupId = data.getString("group_id")?.toLong() ?: 0L
        val userId = data.getString("resource_id")?.toLong() ?: 0L
        val vanityToken = data.getString("vanity_token")
        val notificationType = data.getString("notification_type")

        // Recorded before the request and whatever its outcome; userId goes as a string, e.g. "0"
        // when resource_id is absent.
        zenbelorAnalytics.trackPushNotificationRtjAccepted(
            vanityToken = vanityToken,
            resetResourceId = userId.toString(),
            notificationType = notificationType
        )

        // Approving means clearing the pending flag and setting the role to MEMBER in one update;
        // a failure is passed with the original data so the error notification can reuse its
        // title.
        groupRepository.updateUserMembership(
            groupId = groupId,
            userId = userId,
            isPending = false,
            role = MembershipRole.MEMBER
        ).subscribe(
            { zt.a.a("Member's request is successfully approved.") },
            { throwable -> showRequestToJoinError(throwable, context, data) }
        )
            .also { disposables.add(it) }
    }

    /**
     * Observe [MembershipRole] from repository. Based on that send a status message.
     */
    fun bindMemberRequestStatus(containerView: View, data: Bundle?) {
        // Same guard and id parsing as in acceptPendingRequestFromNotification.
        if (data == null) return

        val groupId = data.getString("group_id")?.toLong() ?: 0L
        val studentId = data.getString("resource_id")?.toLong() ?: 0L

        // A successful fetch means the student still exists; an error is treated as a possible
        // decline.
        groupRepository.getStudentById(groupId, studentId)
            .subscribe(
                { student -> showAlreadyApprovedMessage(student, containerView) },
                { throwable -> showDeclinedMessage(throwable, containerView) }
            )
            .also { disposables.add(it) }
    }

    private fun showDeclinedMessage(it: Throwable, containerView: View) {
        // Only an HTTP 404 produces a message; any other error is dropped here without feedback.
        if (it is HttpException && it.code() == 404) {
            val context = containerView.context
            context.getString(R.string.member_request_declined_cancelled).let {
                // A blank resource string suppresses the snackbar.
                if (it.isNotBlank()) {
                    SnackbarHelper.showSnackbar(
                        containerView,
                        it,
                        context.getColor(R.color.red),
                        null,
                        R.drawable.ic_snackbar_error,
                        5000
                    )
                }
            }
        }
    }

    private fun showAlreadyApprovedMessage(student: Student, containerView: View) {
        // Any role other than REQUESTED counts as already handled, e.g. MEMBER shows the approved
        // message, while REQUESTED shows nothing.
        if (student.role != MembershipRole.REQUESTED) {
            val context = containerView.context
            context.getString(R.string.member_request_already_approved).let { message ->
                if (message.isNotBlank()) {
                    SnackbarHelper.showSnackbar(
                        containerView,
                        message,
                        context.getColor(R.color.green),
                        null,
                        R.drawable.ic_snackbar_success,
                        5000
                    )
                }
            }
        }
    }

    private fun showRequestToJoinError(it: Throwable, activityContext: Context, data: Bundle?) {
        zt.a.e(it)

        // Uses the notification's own title, or the request-to-join title resource when data is
        // null or has no "title".
        val tileTitle = data?.getString("title") ?: activityContext.getString(R.string.notification_title_request_to_join_created)
        // A 404 means the request no longer exists, so it reads as declined or cancelled; every
        // other failure asks the user to retry.
        val message = when {
            it is HttpException && it.code() == 404 -> activityContext.getString(R.string.member_request_declined_cancelled)
            else -> activityContext.getString(R.string.generic_error_message_retry)
        }

        // Posts on the RequestToJoinCreated channel and passes the original data along with the
        // new text.
        NotificationHelper.NotificationPayload(
            notifChannel = NotifChannel.RequestToJoinCreated,
            tileTitle = tileTitle,
            tileMessage = message
        ).showNotification(
            context = activityContext,
            data = data
        )
    }
}
