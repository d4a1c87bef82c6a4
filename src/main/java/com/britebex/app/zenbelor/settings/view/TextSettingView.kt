/*
 * Settings row that inflates a label, a value text and a hint. It fills all three, plus the label
 * color, from XML attributes, and lets callers read or replace the value text or show and hide it.
 * Disabling the row only lowers its opacity.
 */
package com.britebex.app.zenbelor.settings.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.britebex.app.zenbelor.R
import com.britebex.app.zenbelor.Styleable
import com.britebex.app.zenbelor.ViewIds

class TextSettingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    inflate(context, R.layout.view_text_setting, this)

    // Index 2 is the label, 3 the value, 0 the hint and 1 the label color. getNonResourceString
    // yields null when the value attribute is a resource reference.
    context.obtainStyledAttributes(attrs, Styleable.TextSettingView, 0, 0)
        .apply {
          findViewById<TextView>(ViewIds.settingLabel).text = getString(2)
          findViewById<TextView>(ViewIds.settingText).text = getNonResourceString(3)
          findViewById<TextView>(ViewIds.settingHint).text = getString(0)

          // Falls back to header_black when index 1 is absent.
          val colorStateList =
            getColor(1, ContextCompat.getColor(context, R.color.header_black))
          findViewById<TextView>(ViewIds.settingLabel).setTextColor(colorStateList)

          recycle()
        }
  }

  var valueText: String
    get() = findViewById<TextView>(ViewIds.settingText).text.toString()
    set(value) {
      findViewById<TextView>(ViewIds.settingText).text = value
    }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    alpha = if (enabled) 1.0f else 0.5f
  }

  fun setValueVisibility(visibility: Int) {
    // Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE.
    findViewById<TextView>(ViewIds.settingText).visibility = visibility
  }

  fun getValueVisibility(): Int {
    return findViewById<TextView>(ViewIds.settingText).visibility
  }
}
