/*
 * Returns the recording session id from the activity's viewModel, read again on each call.
 */
package com.zenbelor.core.recorder

class RecordingSessionIdProvider(private val activity: RecorderActivity) : () -> String {
    override fun invoke(): String {
        return activity.viewModel.getRecordingSessionId()
    }
}
