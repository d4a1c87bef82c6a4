/*
 * Reacts to the soft keyboard opening or closing by showing or hiding the logo image, and enables
 * the quick-start panel only while the keyboard is closed.
 */
package com.britebex.app.zenbelor.welcome.view

import android.view.View
import android.widget.ImageView
import com.zenbelor.recorder.core.ui.text.KeyboardVisibilityListener
import com.britebex.app.zenbelor.ViewIds

class KeyboardVisibilityHandler(val activity: WelcomeActivity) : KeyboardVisibilityListener.Callback {
    override fun onVisibilityChanged(keyboardHeight: Int, isKeyboardOpen: Boolean) {
        val activityImage = activity.findViewById<ImageView>(ViewIds.microsoftLogo)
        // Any running animation is cleared first so it cannot act on the logo after its visibility
        // is set.
        activityImage.clearAnimation()
        // The logo is shown only while the keyboard is closed and a non-empty view state exists.
        activityImage.visibility = if (isKeyboardOpen || activity.getViewModel().getViewState().getValue()?.isEmpty() != false) View.GONE else View.VISIBLE
        activity.getQuickStartPanel().setEnabled(!isKeyboardOpen)
    }
}
