/*
 * Settings row that inflates a label, a hint and a switch, fills the label and hint from XML
 * attributes, and exposes the switch state as isChecked. Setting isChecked announces a real change
 * for accessibility and rebuilds the row's content description from the current texts and state.
 */
package com.britebex.app.zenbelor.settings.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.britebex.app.zenbelor.R
import com.britebex.app.zenbelor.Styleable
import com.britebex.app.zenbelor.ViewIds
import com.britebex.app.zenbelor.extensions.announceStateChange

class BooleanSettingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    inflate(context, R.layout.view_boolean_setting, this)
    // Styleable indices follow the attribute order of BooleanSettingView: index 1 feeds the label
    // and index 0 the hint. recycle releases the TypedArray once reading is done.
    context.obtainStyledAttributes(attrs, Styleable.BooleanSettingView, 0, 0)
        .apply {
          findViewById<TextView>(ViewIds.settingLabel).text = getString(1)
          findViewById<TextView>(ViewIds.settingHint).text = getString(0)
          recycle()
        }
  }

  var isChecked: Boolean
    get() = findViewById<SwitchCompat>(ViewIds.settingValue).isChecked
    set(value) {
      findViewById<SwitchCompat>(ViewIds.settingValue).apply {
        // Announce the new state only when it actually changes
        if (isChecked != value) {
          // The comparison reads the switch before it is updated, so setting the same value twice
          // announces nothing.
          if (value) this@BooleanSettingView.announceStateChange(R.string.on)
          else this@BooleanSettingView.announceStateChange(R.string.off)
        }

        isChecked = value
      }
      // Rebuilt after the switch changes so the description states the new value. It is not built
      // at inflation, only on the first set.
      contentDescription = buildContentDescription()
    }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // Half opacity marks the row as disabled.
    alpha = if (enabled) 1.0f else 0.5f
  }

  private fun buildContentDescription(): CharSequence {
    return StringBuilder().apply {
      append(findViewById<TextView>(ViewIds.settingLabel).text).append(' ')
          .append(context.getString(if (isChecked) R.string.on else R.string.off)).append(' ')
          .append(context.getString(R.string.switch_description)).append(' ')
          .append(findViewById<TextView>(ViewIds.settingHint).text)
    }.toString()
  }
}
