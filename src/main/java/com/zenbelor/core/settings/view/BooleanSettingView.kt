/*
 * Settings row with a title, an optional hint and a switch, inflated from a layout and filled from
 * XML attributes. The checked state lives only in the switch. isChecked reads and writes it,
 * announces on/off changes, and rebuilds the row's spoken description. Disabling the row also dims
 * it.
 */
package com.zenbelor.core.settings.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.core.StringResourceIds
import com.zenbelor.core.StyleableIndices
import com.zenbelor.core.extension.announceForAccessibilityRes
import com.zenbelor.core.extension.setVisibleIf

class BooleanSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
{
    init {
        inflate(context, LayoutResources.view_boolean_setting, this)

        // The typed array has to be recycled once both strings are read, which happens after the
        // hint is set below.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIndices.BooleanSettingView, 0, 0)

        findViewById<TextView>(ResourceIdsMain.settingTitle).text = typedArray.getString(StyleableIndices.BooleanSettingView_settingTitle)
        findViewById<TextView>(ResourceIdsMain.settingHint).apply {
            val textValue = typedArray.getString(StyleableIndices.BooleanSettingView_settingHint)
            // A missing or empty hint attribute hides the hint view, so a setting without a hint
            // shows only its title.
            setVisibleIf(textValue.isNullOrEmpty().not())
            text = textValue
        }

        typedArray.recycle()
    }

    /**
     * Spoken summary in this order: title, the on/off word, the switch role word, then the hint
     * text, separated by single spaces.
     */
    private fun buildAccessibilityDescription(): CharSequence = buildString {
        append(findViewById<TextView>(ResourceIdsMain.settingTitle).text)
        append(' ').append(context.getString(if (isChecked) StringResourceIds.switch_state_on else StringResourceIds.switch_state_off))
        append(' ').append(context.getString(StringResourceIds.accessibility_switch))
        append(' ').append(findViewById<TextView>(ResourceIdsMain.settingHint).text)
    }

    var isChecked: Boolean
        get() = findViewById<SwitchCompat>(ResourceIdsMain.settingSwitch).isChecked
        set(checked) {
            // Announces only on a real change, so assigning the current value stays silent but
            // still refreshes the content description.
            if (findViewById<SwitchCompat>(ResourceIdsMain.settingSwitch).isChecked != checked) {
                if (checked) {
                    announceForAccessibilityRes(StringResourceIds.switch_state_on)
                } else {
                    announceForAccessibilityRes(StringResourceIds.switch_state_off)
                }
            }
            findViewById<SwitchCompat>(ResourceIdsMain.settingSwitch).isChecked = checked
            contentDescription = buildAccessibilityDescription()
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Half opacity marks the row as disabled, and full opacity restores it.
        alpha = if (enabled) 1.0f else 0.5f
    }
}
