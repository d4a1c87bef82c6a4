/*
 * A ConstraintLayout that inflates a switch and a label; a click anywhere on it toggles the
 * switch. The label text follows the state through the onLabel and offLabel XML attributes. Every
 * state change goes through the isChecked setter, which announces real changes for accessibility,
 * rebuilds the content description and notifies onChangedListener.
 */
package com.zenbelor.core.group

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.core.StringResourceIds
import com.zenbelor.core.StyleableIndices
import com.zenbelor.core.extension.announceForAccessibilityRes

class SwitchWithLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var onLabel: String? = null
    private var offLabel: String? = null

    /**
     * Invoked on every isChecked assignment, even when the value does not change, including the
     * false assigned at the end of init.
     */
    var onChangedListener: (Boolean) -> Unit = { }

    /**
     * Joins the current label text, the spoken on or off state and the switch role string,
     * separated by single spaces.
     */
    private fun buildContentDescription(): CharSequence {
        val stateStringRes = if (isChecked) {
            StringResourceIds.switchOnState
        } else {
            StringResourceIds.switchOffState
        }
        return StringBuilder()
            .append(findViewById<TextView>(ResourceIdsMain.labelTextView).text)
            .append(' ')
            .append(context.getString(stateStringRes))
            .append(' ')
            .append(context.getString(StringResourceIds.switchRoleLabel))
            .toString()
    }

    var isChecked: Boolean
        get() = findViewById<SwitchCompat>(ResourceIdsMain.switchView).isChecked
        set(value) {
            // Announces only a real change, so assigning the same value again stays silent.
            if (findViewById<SwitchCompat>(ResourceIdsMain.switchView).isChecked != value) {
                if (value) {
                    announceForAccessibilityRes(StringResourceIds.switchOnState)
                } else {
                    announceForAccessibilityRes(StringResourceIds.switchOffState)
                }
            }
            findViewById<SwitchCompat>(ResourceIdsMain.switchView).isChecked = value
            contentDescription = buildContentDescription()
            onChangedListener.invoke(isChecked)
            findViewById<TextView>(ResourceIdsMain.labelTextView).text = if (isChecked) {
                onLabel
            } else {
                offLabel
            }
        }

    init {
        View.inflate(context, LayoutResources.switchWithLabel, this)

        // Missing attributes give null labels. The TypedArray is recycled once both labels are
        // read.
        context.obtainStyledAttributes(attrs, StyleableIndices.SwitchWithLabel, 0, 0).let { attr ->
            this.setOnClickListener {
                this.isChecked = !this.isChecked
            }

            offLabel = attr.getString(StyleableIndices.offLabelAttr)
            onLabel = attr.getString(StyleableIndices.onLabelAttr)

            attr.recycle()
        }

        // Applies the initial state through the setter, so the label shows offLabel from the
        // start.
        isChecked = false
    }
}
