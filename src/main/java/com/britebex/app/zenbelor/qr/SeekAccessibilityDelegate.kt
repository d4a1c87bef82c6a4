/*
 * Handles the two accessibility scroll actions by calling player.e(false) and then player.u with
 * b0() shifted one step up or down; other actions go to the default delegate.
 */
package com.britebex.app.zenbelor.qr

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import f.f.b.b.n0

/**
 * Seeks the video by a twentieth of its duration on accessibility scroll actions.
 */
class SeekAccessibilityDelegate(private val player: n0) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(view: View, i: Int, bundle: Bundle?): Boolean {
        return when (i) {
            AccessibilityNodeInfo.ACTION_SCROLL_FORWARD -> {
                player.e(false)
                // The step is duration / 20: a duration of 60000 passes b0() + 3000 to u.
                player.u(player.b0() + (player.duration / 20))
                // Returning true reports the action as handled, so the default handling is
                // skipped.
                true
            }

            AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD -> {
                player.e(false)
                player.u(player.b0() - (player.duration / 20))
                true
            }

            else -> super.performAccessibilityAction(view, i, bundle)
        }
    }
}
