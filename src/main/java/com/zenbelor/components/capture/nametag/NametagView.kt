/*
 * Inflates a text view into the frame and applies a LiveTextConfig preset to it. The preset sets
 * the font and its padding, the gravity, the text color, an outline drawn either as a shadow or as
 * a stroke, and the frame's background color.
 */
package com.zenbelor.components.capture.nametag

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenbelor.camera.core.live.text.LiveTextAlignment
import com.zenbelor.camera.core.live.text.LiveTextColor
import com.zenbelor.camera.core.live.text.LiveTextConfig
import com.zenbelor.camera.core.live.text.LiveTextStrokeType
import databinding.NametagBinding

class NametagView : FrameLayout {
  private val binding = NametagBinding.inflate(LayoutInflater.from(context), this, true)
  private val textView = binding.nametagTextView

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  fun setTextPreset(config: LiveTextConfig?) {
    // A null config leaves the current styling unchanged.
    if (config == null) return

    textView.typeface = config.font.resource
    textView.setIncludeFontPadding(config.font.includeFontPadding)
    textView.gravity = when (config.alignment) {
      LiveTextAlignment.START -> Gravity.START or Gravity.CENTER
      LiveTextAlignment.CENTER -> Gravity.CENTER
      LiveTextAlignment.END -> Gravity.END or Gravity.CENTER
    }

    val textColor = config.textColor
    textView.setTextColor(textColor.getColor(context))

    val outlineColor = config.outlineColor
    when (config.font.strokeType) {
      // Drop shadow turns the outline color into a 20-pixel, unoffset shadow, drawn over two fill
      // passes, with a transparent stroke. The other stroke types clear the shadow and use the
      // outline color as the stroke. A missing outline color becomes transparent.
      LiveTextStrokeType.DROP_SHADOW -> {
        val shadowColor = if (outlineColor != null) outlineColor.getColor(context) else Color.TRANSPARENT
        textView.setShadowLayer(20f, 0f, 0f, shadowColor)
        textView.shadowIntensityFactor = 2
        textView.strokeColor = Color.TRANSPARENT
      }
      else -> {
        textView.setShadowLayer(20f, 0f, 0f, Color.TRANSPARENT)
        textView.shadowIntensityFactor = 1
        val strokeColor = if (outlineColor != null) outlineColor.getColor(context) else Color.TRANSPARENT
        textView.strokeColor = strokeColor
      }
    }

    val backgroundColor = config.backgroundColor
    // Without a background color, the frame falls back to black rather than transparent.
    setBackgroundColor(if (backgroundColor != null) backgroundColor.getColor(context) else Color.BLACK)
  }

  fun setText(text: String) {
    textView.text = text
  }
}
