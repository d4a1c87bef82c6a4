/*
 * Maps accessibility scroll actions to steps of a twentieth of getDuration() around player.Y() and
 * leaves other actions to the default handling.
 */
package com.zenbelor.core.qr

import android.os.Bundle
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.exoplayer2.n_2

class SeekAccessibilityDelegate(private val player: n_2) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View?, action: Int, args: Bundle?): Boolean {
        return when (action) {
            AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD -> {
                player.f(false)
                // For a getDuration() of 60,000 the step is 3,000; returning true marks the action
                // handled.
                player.i(player.Y() - 
                    player.getDuration() / 20)
                true
            }
            AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD -> {
                player.f(false)
                player.i(player.Y() + player.getDuration()
                            / 20)
                true
            }
            else -> {
                // Unhandled actions keep the platform behaviour.
                super.performAccessibilityAction(host, action, args)
            }
        }
    }
}
