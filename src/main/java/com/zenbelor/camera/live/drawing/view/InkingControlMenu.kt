/*
 * A bar of clear, undo and redo buttons. It inflates its layout during construction and forwards
 * each click to a callback that the owner can replace. The owner enables or disables each button
 * separately, and a disabled button is also dimmed.
 */
package com.zenbelor.camera.live.drawing.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import accessibility.AccessibilityText
import com.zenbelor.camera.commonktx.extension.inflate
import com.zenbelor.camera.live.R

class InkingControlMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * These callbacks are read when the click happens, so they can be reassigned at any time after
     * construction. They do nothing until set.
     */
    var onClearClicked: () -> Unit = {}
    var onUndoClicked: () -> Unit = {}
    var onRedoClicked: () -> Unit = {}

    /**
     * These lazy lookups need the layout to be inflated before first use. Touching them before the
     * inflate call in init would not find the buttons.
     */
    private val clearEffectsButton: View by lazy { findViewById(R.id.clear_effects_button) }
    private val undoButton: View by lazy { findViewById(R.id.undo_button) }
    private val redoButton: View by lazy { findViewById(R.id.redo_button) }

    init {
        // This must run before the contentDescription and listener lines below, because those
        // lines resolve the lazy button views.
        context.inflate(R.layout.inking_control_menu, this)

        undoButton.contentDescription = AccessibilityText.getString(this, R.string.undo)
        clearEffectsButton.contentDescription = AccessibilityText.getString(this, R.string.clear_effects)
        redoButton.contentDescription = AccessibilityText.getString(this, R.string.redo)

        clearEffectsButton.setOnClickListener { onClearClicked() }
        undoButton.setOnClickListener { onUndoClicked() }
        redoButton.setOnClickListener { onRedoClicked() }
    }

    fun setClearEnabled(enabled: Boolean) {
        clearEffectsButton.isEnabled = enabled
        // A disabled button is shown at half opacity, for example 0.5f after
        // setClearEnabled(false), and goes back to full opacity when enabled again.
        clearEffectsButton.alpha = if (enabled) 1f else 0.5f
    }

    fun setRedoEnabled(enabled: Boolean) {
        redoButton.isEnabled = enabled
        redoButton.alpha = if (enabled) 1f else 0.5f
    }

    fun setUndoEnabled(enabled: Boolean) {
        undoButton.isEnabled = enabled
        undoButton.alpha = if (enabled) 1f else 0.5f
    }
}
