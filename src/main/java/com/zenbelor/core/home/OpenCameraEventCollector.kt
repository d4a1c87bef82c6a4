/*
 * Handles requests to open the recorder from the home screen. It stops early with a message when
 * recording is blocked, otherwise works out which student the recording belongs to, then launches
 * the recorder with that student and the entry point.
 */
package com.zenbelor.core.home

import com.zenbelor.core.recorder.RecorderActivity
import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import com.zenbelor.model.Student
import kotlinx.coroutines.flow.FlowCollector

internal class OpenCameraEventCollector(private val activity: HomeActivity) :
    FlowCollector<RecorderEntryPoint> {
    override suspend fun emit(value: RecorderEntryPoint) {
        if (activity.recorderAvailability.isRecorderBlocked()) {
            activity.showRecorderBlockedMessage()
            return
        }

        // Signed-in users record as themselves, with no profile image URL; if the current user
        // value is null, student is null too.
        val student = if (activity.userViewModel.isSignedIn()) {
            activity.userViewModel.currentUser().value?.run {
                Student(
                    firstName = firstName,
                    lastName = lastName,
                    displayName = displayName,
                    email = email,
                    profileImageUrl = null,
                    id = id
                )
            }
        } else {
            // Signed-out users fall back to a student saved in preferences, keyed by the topic's
            // grid id or the group id; any other entry point gets no student.
            when (value) {
                is RecorderEntryPoint.TOPIC_AWARE -> {
                    activity.zenbelorPreferences.getStudent(value.topic.gridId)
                }
                is RecorderEntryPoint.GROUP_AWARE -> {
                    activity.zenbelorPreferences.getStudent(value.groupId)
                }
                else -> null
            }
        }

        // Topic user data is only passed for topic-aware entry points; every other entry point
        // sends null.
        activity.recorderContract.launch(
            RecorderActivity.Companion.RecorderInput(
                student = student,
                topicUserData = (value as? RecorderEntryPoint.TOPIC_AWARE)?.userData,
                entryPoint = value
            )
        )
    }
}
