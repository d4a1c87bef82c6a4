/*
 * Hides the drawer fragment's menu whenever the bottom sheet settles hidden or collapsed; slide
 * progress is ignored.
 */
package com.zenbelor.recorder.core.ui.recorders.drawer

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class DrawerSheetCallback(
    private val fragment: RecordDrawerFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Dragging, settling or expanded states leave the menu as it is.
        if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.hideMenu()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
