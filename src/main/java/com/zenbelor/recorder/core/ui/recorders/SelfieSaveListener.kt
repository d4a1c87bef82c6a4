/*
 * Handles OpenGlUtils' callback for a saved selfie frame and hands the outcome to the fragment's
 * view model through a post on the camera preview view. A blank frame becomes a Pause action
 * unless the Black filter is active; any other frame is reported as PhotoCaptured, followed by a
 * screen-reader announcement and an accessibility focus move.
 */
package com.zenbelor.recorder.core.ui.recorders

import android.view.View
import app.res.ViewIds
import com.zenbelor.camera.internals.render.OpenGlUtils
import com.zenbelor.recorder.core.extension.announceResDelayed
import com.zenbelor.recorder.core.extension.setAccessibilityFocusDelayed
import com.zenbelor.recorder.core.ui.menus.filters.provider.FilterProvider
import com.zenbelor.recorder.core.view.CameraPreviewView
import app.recorder.RecordAction
import app.res.StringRes
import java.io.File

/**
 * Callback for when OpenGlUtils finishes saving a selfie frame.
 *
 * @property [fragment] fragment that receives the result
 */
class SelfieSaveListener(private val fragment: RecordFragment) : OpenGlUtils.OnSaveFrameCallback {

    override fun onFrameSaved(savedFile: File, isBlankFrame: Boolean) {
        val viewState = fragment.viewModel.viewState.f()
        // With no view state the filter counts as not Black, so a blank frame then takes the
        // failure path.
        val isBlackFilter = viewState?.activeFilter == FilterProvider.FilterEffect.Black

        if (isBlankFrame && !isBlackFilter) {
            (fragment.view?.findViewById<View>(ViewIds.cameraFragmentContainer) as CameraPreviewView).post {
                dispatchCaptureFailure(fragment)
            }
        } else {
            (fragment.view?.findViewById<View>(ViewIds.cameraFragmentContainer) as CameraPreviewView?)?.post {
                dispatchSelfieCaptured(fragment, savedFile)
            }
        }
    }

    /**
     * Failure is signalled only as a Pause action; the blank file is not passed on.
     */
    private fun dispatchCaptureFailure(fragment: RecordFragment) {
        fragment.viewModel
            .handleAction(RecordAction.Pause)
    }

    private fun dispatchSelfieCaptured(fragment: RecordFragment, selfieFile: File) {
        fragment.viewModel
            .handleAction(RecordAction.PhotoCaptured(selfieFile))

        // Announce to screen readers that the selfie has been taken
        fragment.announcementView.announceResDelayed(StringRes.photoCapturedAnnouncement, 400L)

        // Move the accessibility focus after a short delay
        fragment.focusView.setAccessibilityFocusDelayed(200L)
    }
}
