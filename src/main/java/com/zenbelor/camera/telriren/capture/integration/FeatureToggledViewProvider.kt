/*
 * Picks which close button the capture screen uses and how the hardware dock is placed. The choice
 * depends on whether the feature toggle set contains PrivateShareState.Disabled. When it does,
 * closeButton is exitCapture and arrangeDock rewrites the dock's ConstraintLayout constraints for
 * landscape, folded, right-to-left and split-screen states. Otherwise closeButton is exitFlow and
 * the dock is returned as it is. Both decisions rest on one lazily computed flag, so they always
 * agree and the toggle set is read only once.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.flip.components.dock.DockViewGroup
import com.zenbelor.camera.commonktx.extension.findActivity
import com.zenbelor.camera.commonktx.extension.isFolded
import com.zenbelor.camera.commonktx.extension.isLandscape
import com.zenbelor.camera.commonktx.extension.isRightToLeft
import com.zenbelor.camera.commonktx.extension.isSplitScreen
import databinding.CaptureViewBinding
import featuretoggle.CaptureViewFeatureToggleState
import featuretoggle.PrivateShareState

internal class FeatureToggledViewProvider(
    captureViewFeatureToggleStates: Set<CaptureViewFeatureToggleState>,
    private val binding: CaptureViewBinding,
) {

    /**
     * Evaluated on first access and cached, so later changes to the toggle set passed in are not
     * seen.
     */
    private val useLegacyCloseButton by lazy {
        captureViewFeatureToggleStates.contains(PrivateShareState.Disabled)
    }

    /**
     * Lazy, so every access returns the same view instance.
     */
    val closeButton: View by lazy {
        if (useLegacyCloseButton) binding.exitCapture else binding.exitFlow
    }

    /**
     * Both branches return binding.hardwareDock; only the legacy branch changes its layout params.
     * Those constraints are added to whatever the params already hold, and nothing is reset first.
     */
    fun arrangeDock(): DockViewGroup {
        // Legacy behavior
        val isSplitScreen = binding.hardwareDock.context.findActivity()?.isSplitScreen()
        // A local anonymous function, invoked only in the legacy branch, so no layout work happens
        // otherwise.
        val arrangeDockToAvoidOverlap = fun(): DockViewGroup {
            // Each branch casts layoutParams to ConstraintLayout.LayoutParams, which throws
            // ClassCastException for any other type. It then assigns them back so the view lays
            // itself out again.
            return binding.hardwareDock.also {
                // Landscape is checked first, so a folded device in landscape takes this branch.
                // With no activity found, both checks are false and the last branch runs.
                if (binding.hardwareDock.context.findActivity()?.isLandscape() == true) {
                    (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = binding.exitCaptureHelper.id
                        endToStart = binding.dockEndAnchor.id
                        it.layoutParams = this
                    }
                } else if (binding.hardwareDock.context.findActivity()?.isFolded() == true) {
                    // On a folded device, only split screen gives different constraints for each
                    // direction; the two non-split cases set identical ones.
                    if (binding.hardwareDock.context.isRightToLeft()) {
                        if (isSplitScreen == true) {
                            (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                                // Places the dock to the right of exitCapture and centres it
                                // vertically on it.
                                leftToRight = binding.exitCapture.id
                                topToTop = binding.exitCapture.id
                                bottomToBottom = binding.exitCapture.id
                                it.layoutParams = this
                            }
                        } else {
                            (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                                rightToLeft = binding.dockEndAnchor.id
                                topToBottom = binding.exitCaptureHelper.id
                                it.layoutParams = this
                            }
                        }
                    } else {
                        // These are the same constraints as the landscape branch.
                        if (isSplitScreen == true) {
                            (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topToBottom = binding.exitCaptureHelper.id
                                endToStart = binding.dockEndAnchor.id
                                it.layoutParams = this
                            }
                        } else {
                            (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                                rightToLeft = binding.dockEndAnchor.id
                                topToBottom = binding.exitCaptureHelper.id
                                it.layoutParams = this
                            }
                        }
                    }
                } else {
                    // Reached when the device is neither landscape nor folded, or when no activity
                    // is found.
                    if (binding.hardwareDock.context.isRightToLeft()) {
                        if (isSplitScreen == true) {
                            (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                                // Same shape as the folded right-to-left split case, but anchored
                                // to exitFlow instead of exitCapture.
                                leftToRight = binding.exitFlow.id
                                bottomToBottom = binding.exitFlow.id
                                topToTop = binding.exitFlow.id
                                it.layoutParams = this
                            }
                        } else {
                            (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                                bottomToBottom = binding.exitFlow.id
                                topToTop = binding.exitFlow.id
                                leftToRight = binding.exitFlow.id
                                endToStart = binding.exitFlowHelper.id
                                it.layoutParams = this
                            }
                        }
                    } else {
                        // These are the same constraints as the folded non-split cases.
                        if (isSplitScreen == true) {
                            (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                                rightToLeft = binding.dockEndAnchor.id
                                topToBottom = binding.exitCaptureHelper.id
                                it.layoutParams = this
                            }
                        } else {
                            (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                                // Centres the dock vertically on exitFlow, to its right and after
                                // exitFlowHelper, and also sets topToBottom to exitCaptureHelper.
                                bottomToBottom = binding.exitFlow.id
                                topToTop = binding.exitFlow.id
                                leftToRight = binding.exitFlow.id
                                topToBottom = binding.exitCaptureHelper.id
                                startToEnd = binding.exitFlowHelper.id
                                it.layoutParams = this
                            }
                        }
                    }
                }
            }
        }

        // The non-legacy path keeps the dock's existing layout params untouched.
        return if (useLegacyCloseButton) {
            arrangeDockToAvoidOverlap()
        } else {
            binding.hardwareDock
        }
    }
}
