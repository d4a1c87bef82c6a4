package com.zenbelor.core.profile.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Pops the child back stack once the drawer is collapsed or hidden.
class DrawerBottomSheetCallback(private val fragment: ProfileFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Dragging, settling, expanded and half-expanded states never trigger X0.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.childFragmentManager.X0()
        }
    }

    /**
     * Slide progress is ignored; only settled states matter.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
