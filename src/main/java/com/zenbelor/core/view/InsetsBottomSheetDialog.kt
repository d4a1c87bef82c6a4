/*
 * Bottom sheet dialog that lays out its root view around window insets. onViewCreated registers a
 * listener, and each inset dispatch stores the latest insets in currentInsets. applyWindowInsets
 * then turns those insets into a bottom padding and a top margin on the root view. The root view
 * also gets a dialog background.
 */
package com.zenbelor.core.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.zenbelor.core.DrawableResourceIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import f0.f_2

open class InsetsBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Stays empty until the first dispatch reaches the listener.
     */
    private var currentInsets: WindowInsetsCompat = WindowInsetsCompat.Builder().build()

    private fun applyWindowInsets(view: View): WindowInsetsCompat {
        val insets = currentInsets.getInsets(WindowInsetsCompat.Type.e())
        // Pad the bottom and push the top down by the insets
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.d)
        // The root view's layout params must be FrameLayout.LayoutParams; any other type makes
        // this cast throw ClassCastException.
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.setMargins(params.leftMargin, insets.b, params.rightMargin, params.bottomMargin)
        view.layoutParams = params
        // The insets are handed back exactly as received, not consumed.
        return currentInsets
    }

    private fun onWindowInsetsChanged(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        currentInsets = insets

        return applyWindowInsets(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is registered only after the view exists.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> onWindowInsetsChanged(v, insets) }
        view.background = f_2.e(resources, DrawableResourceIds.background_dialog, null)
        ViewCompat.j0(view)
    }
}
