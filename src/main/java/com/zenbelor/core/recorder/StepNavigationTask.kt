/*
 * Runnable that sends the recorder activity to the screen for a given step and then sets up its
 * fragments. A non-null step first calls one RecorderLauncher method. Then showStart chooses
 * between showing the start fragment and replacing the two container fragments.
 */
package com.zenbelor.core.recorder

import android.widget.FrameLayout
import app.res.RecorderLauncher
import com.zenbelor.core.ResourceIdsMain

class StepNavigationTask(
    private val step: RecorderStep?,
    private val activity: RecorderActivity,
    private val showStart: Boolean,
) : Runnable {

    override fun run() {
        // A null step matches no branch, so no launcher call is made. The branches map FormStep to
        // moveToReview, UploadStep to moveToSelectFrame and ReviewStep to moveToPhoto.
        when (step) {
            RecorderStep.RecordStep -> {
                RecorderLauncher.moveToRecord(activity)
            }
            RecorderStep.FormStep -> {
                RecorderLauncher.moveToReview(activity)
            }
            RecorderStep.UploadStep -> {
                RecorderLauncher.moveToSelectFrame(activity)
            }
            RecorderStep.ReviewStep -> {
                RecorderLauncher.moveToPhoto(activity, true)
            }
            is RecorderStep.NametagStep -> {
                RecorderLauncher.moveToNametag(activity, step.nametagText)
            }
        }
        if (showStart) {
            activity.showStartFragment()
        } else {
            val view1 = activity.findViewById<FrameLayout>(ResourceIdsMain.recorderFragmentContainer)
            val view2 = activity.findViewById<FrameLayout>(ResourceIdsMain.formFragmentContainer)
            // The last argument is true only when a step was given, even if showStart is false.
            val hasEdit = step != null
            activity.replaceFragments(view1, view2, false, hasEdit)
        }
    }
}
