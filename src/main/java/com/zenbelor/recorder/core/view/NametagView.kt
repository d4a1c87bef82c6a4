/*
 * Hosts a name-tag label that is inflated into this frame and styled from a LiveTextConfig preset.
 * setText only changes the words, while setTextPreset sets the label's font, font padding,
 * alignment, text colour, outline or glow effect, and the frame's background. The child label is
 * looked up by id again on every call, so both methods work on whatever view the inflated layout
 * holds.
 */
package com.zenbelor.recorder.core.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.zenbelor.recorder.core.view.live.LiveTextConfig
import com.zenbelor.recorder.core.view.live.StrokeType
import com.zenbelor.recorder.core.view.live.TextAlignment
import app.res.LayoutIds
import app.res.ViewIds

class NametagView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    init {
        inflate(context, LayoutIds.nametag, this)
    }

    fun setText(text: String) {
        findViewById<AutofitTextView>(ViewIds.nametagText).text = text
    }

    fun setTextPreset(config: LiveTextConfig?) {
        // A null preset leaves all earlier styling in place instead of resetting it.
        if (config == null) {
            return
        }

        findViewById<AutofitTextView>(ViewIds.nametagText)
            .typeface = ResourcesCompat.getFont(context, config.font.resource)

        findViewById<AutofitTextView>(ViewIds.nametagText)
            .includeFontPadding = config.font.includeFontPadding

        // Every alignment keeps the text vertically centred, and only the horizontal gravity
        // differs.
        when (config.alignment) {
            TextAlignment.Start -> {
                findViewById<AutofitTextView>(ViewIds.nametagText).gravity =
                    Gravity.START or Gravity.CENTER_VERTICAL
            }
            TextAlignment.End -> {
                findViewById<AutofitTextView>(ViewIds.nametagText).gravity =
                    Gravity.END or Gravity.CENTER_VERTICAL
            }
            TextAlignment.Center -> {
                findViewById<AutofitTextView>(ViewIds.nametagText).gravity =
                    Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            }
        }

        findViewById<AutofitTextView>(ViewIds.nametagText)
            .setTextColor(config.textColor.getColor(context))

        val outlineColor = config.outlineColor

        // Both branches set the shadow and the stroke, so a new preset clears the effect from the
        // last one. Without this, changing from drop shadow to outline would leave the old glow
        // behind.
        if (config.font.strokeType == StrokeType.DropShadow) {
            // A radius of 20 with zero x and y offset makes the shadow a halo around the glyphs.
            // If there is no outline colour, the shadow is transparent.
            findViewById<AutofitTextView>(ViewIds.nametagText).setShadowLayer(
                20f,
                0f,
                0f,
                outlineColor?.getColor(context) ?: Color.TRANSPARENT
            )
            findViewById<AutofitTextView>(ViewIds.nametagText).setShadowIntensityFactor(2)
            findViewById<AutofitTextView>(ViewIds.nametagText)
                .setStrokeColor(Color.TRANSPARENT)
        } else {
            findViewById<AutofitTextView>(ViewIds.nametagText).setShadowLayer(
                20f,
                0f,
                0f,
                Color.TRANSPARENT
            )
            // Intensity is 1 here, against 2 in the drop-shadow branch, and the shadow colour is
            // transparent anyway.
            findViewById<AutofitTextView>(ViewIds.nametagText).setShadowIntensityFactor(1)

            findViewById<AutofitTextView>(ViewIds.nametagText)
                .setStrokeColor(outlineColor?.getColor(context) ?: Color.TRANSPARENT)
        }

        // If the preset has no background colour, the frame falls back to opaque black, not to
        // transparent.
        setBackgroundColor(config.backgroundColor?.getColor(context) ?: Color.BLACK)
    }
}
