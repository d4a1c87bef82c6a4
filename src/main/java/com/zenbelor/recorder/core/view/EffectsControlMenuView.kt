/*
 * Builds a collapsible effects toolbar by inflating its layout into itself and passing clicks on
 * the clear, undo, redo and control buttons to replaceable lambda properties. The expanded flag is
 * its one piece of state. The control button flips it through expand or collapse, which animate
 * the control, swap its accessibility description and show or hide the container, then report the
 * new state. Callers set the enabled state of clear, undo and redo through the setters. The
 * visibility override makes accessibility services announce the buttons whenever the menu turns
 * visible.
 */
package com.zenbelor.recorder.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.AnimRes
import app.res.LayoutIds
import app.res.StringRes
import app.res.ViewIds
import com.zenbelor.recorder.core.extension.animateView
import com.zenbelor.recorder.core.extension.inflateView

class EffectsControlMenuView : ConstraintLayout {

    /**
     * Resolved on first access, which comes only after the constructor has inflated the layout, so
     * these ids must exist in that layout.
     */
    private val clearEffectsButton: View by lazy { findViewById<View>(ViewIds.clearEffectsButton) }
    private val undoButton: View by lazy { findViewById<View>(ViewIds.undoButton) }
    private val redoButton: View by lazy { findViewById<View>(ViewIds.redoButton) }
    private val controlButton: View by lazy { findViewById<View>(ViewIds.controlButton) }
    private val collapsibleContainer: View by lazy { findViewById<View>(ViewIds.collapsibleContainer) }

    private var expanded = false

    /**
     * Default no-op handlers, so a click that comes before the owner assigns its callbacks does
     * nothing.
     */
    var onClearClicked = { }
    var onUndoClicked = { }
    var onRedoClicked = { }
    /**
     * Receives the state after the toggle: true means the menu has just expanded.
     */
    var onControlClicked = { _: Boolean -> }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
        : super(context, attrs, defStyleAttr, defStyleRes) {
        context.inflateView(LayoutIds.effectsControlMenu, this)

        clearEffectsButton.setOnClickListener(::handleClearClick)
        undoButton.setOnClickListener(::handleUndoClick)
        redoButton.setOnClickListener(::handleRedoClick)
        controlButton.setOnClickListener(::handleControlClick)
    }

    constructor(context: Context, attrs: AttributeSet?)
        : this(context, attrs, 0, 0)

    private fun handleClearClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onClearClicked()
    }

    private fun handleUndoClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onUndoClicked()
    }

    private fun handleRedoClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onRedoClicked()
    }

    private fun handleControlClick(@Suppress("UNUSED_PARAMETER") view: View) {
        when {
            isExpanded() -> collapse()
            else -> expand()
        }
        onControlClicked(isExpanded())
    }

    private fun announce(view: View) {
        view.announceForAccessibility(view.contentDescription)
    }

    private fun announceButtons() {
        // Clear, undo and redo sit in the collapsible container, so they are announced only while
        // it is expanded.
        if (!expanded) return
        announce(clearEffectsButton)
        announce(redoButton)
        announce(undoButton)
    }

    fun collapse() {
        if (!expanded) return
        expanded = false
        with(controlButton) {
            animateView(AnimRes.collapseControl)
            contentDescription = context.getString(StringRes.addEffectDescription)
        }
        collapsibleContainer.visibility = View.GONE
    }

    fun expand() {
        if (expanded) return
        expanded = true
        with(controlButton) {
            animateView(AnimRes.expandControl)
            contentDescription = context.getString(StringRes.removeEffectDescription)
        }
        collapsibleContainer.visibility = View.VISIBLE
    }

    fun setClearEnabled(value: Boolean) {
        clearEffectsButton.isEnabled = value
    }

    fun setUndoEnabled(value: Boolean) {
        undoButton.isEnabled = value
    }

    fun setRedoEnabled(value: Boolean) {
        redoButton.isEnabled = value
    }

    override fun setVisibility(value: Int) {
        // Read before the super call so that only a change from hidden to VISIBLE triggers
        // announcements, not a repeated VISIBLE.
        val wasVisible = visibility == View.VISIBLE
        super.setVisibility(value)
        if (visibility == View.VISIBLE && !wasVisible) {
            announce(controlButton)
            announceButtons()
        }
    }

    fun isClearEnabled() = clearEffectsButton.isEnabled

    fun isExpanded() = expanded

}
