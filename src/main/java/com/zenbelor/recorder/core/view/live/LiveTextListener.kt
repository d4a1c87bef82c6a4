package com.zenbelor.recorder.core.view.live

/**
 * A listener interface for [LiveTextView] events
 */
interface LiveTextListener {
    /**
     * Called when the LiveTextView text changed.
     *
     * @param view The text view that changed.
     */
    fun onTextViewChanged(view: LiveTextView) {}

    /**
     * Called when the LiveTextView editing state changed.
     *
     * @param editing True if editing is active, otherwise false.
     */
    fun onEditingChanged(editing: Boolean) {}

    /**
     * Called when the LiveTextView selection state changed.
     *
     * @param selected True if LiveTextView is selected, otherwise false.
     */
    fun onSelectionChanged(selected: Boolean) {}
}
