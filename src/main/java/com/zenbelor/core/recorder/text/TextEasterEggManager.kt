/*
 * Builds an EasterEggConfig whose check is a time-of-day regex, whose select handler starts a
 * color loop on a TextView, and whose remove handler clears the view's animation. updateTextColor
 * and toggleTextColor call each other through the animator's end action. Each 500 ms pass flips
 * the text color between transparent and the configured color, and the loop goes on only while the
 * font's easter egg check still accepts the view's current text.
 */
package com.zenbelor.core.recorder.text

import android.graphics.Color
import android.widget.TextView
import com.zenbelor.recorder.core.view.live.LiveTextConfig
import easteregg.EasterEggConfig

class TextEasterEggManager {

    private fun cancelAnimation(view: TextView) {
        // Clear any animation set on the view
        view.clearAnimation()
    }

    /**
     * Reads the config on every pass, so a changed font or text color is picked up on the next 500
     * ms cycle.
     */
    private fun updateTextColor(configGetter: () -> LiveTextConfig, view: TextView) {
        val text = view.text?.toString() ?: ""
        val config = configGetter()
        // Comparing with true means a font with no easter egg config, or no check, takes the
        // normal color branch.
        if (config.font.easterEggConfig?.shouldAnimateColor?.invoke(text) == true) {
            // Start color toggle animation
            view.animate()
                .setDuration(500)
                .withEndAction {
                    // Toggle text color every 500ms while the text matches
                    toggleTextColor(view, configGetter)
                }
                .start()
        } else {
            // Otherwise use the normal text color
            view.setTextColor(config.textColor.getColor(view.context))
        }
    }

    private fun toggleTextColor(view: TextView, configGetter: () -> LiveTextConfig) {
        // A transparent view gets the configured color back; any other color turns transparent, so
        // two passes restore the original look.
        val newColor = if (view.currentTextColor == Color.TRANSPARENT) {
            configGetter().textColor.getColor(view.context)
        } else {
            Color.TRANSPARENT
        }

        view.setTextColor(newColor)
        updateTextColor(configGetter, view)
    }

    /**
     * For example "9:05" and "23:59" match, "24:00" fails because a leading 2 allows only 0-3, and
     * "9:5" fails because minutes need two digits.
     */
    private fun isValidTime(time: String): Boolean {
        // Matches both "1:11" and "11:11" formats
        // 0-23 hours, 0-59 minutes
        val regex = "^([0-1]?[0-9]|2[0-3]):[0-5][0-9]$".toRegex()
        return regex.matches(time)
    }

    /**
     * The remove handler ignores its first argument and only stops the running animation.
     */
    fun getLcdEasterEgg() = EasterEggConfig(
        shouldAnimateColor = ::isValidTime,
        onSelected = ::updateTextColor,
        onRemoved = { _, view -> cancelAnimation(view) },
    )
}
