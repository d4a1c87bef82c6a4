/*
 * Records a background-modal dismissal, marks the upload as dismissed in preferences, then
 * finishes the activity.
 */
package com.zenbelor.core.recorder.components.submission

import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.recorder.upload.ResponseUploadTelemetryConditions
import com.zenbelor.core.repository.ZenbelorPreferences

private class DismissAndFinishAction(
    private val analytics: ZenbelorAnalytics,
    private val preferences: ZenbelorPreferences,
    private val finishActivity: () -> Unit
) : () -> Unit {
    override fun invoke() {
        analytics.trackUploadResponse(ResponseUploadTelemetryConditions.DISMISS_BACKGROUND_MODAL.value)
        // This flag is set before finishActivity runs, so the preference write always comes ahead
        // of the finish call.
        preferences.isUploadConsideredDismissed = true
        finishActivity()    }
}
