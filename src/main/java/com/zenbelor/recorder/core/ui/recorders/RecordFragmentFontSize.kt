/*
 * Callback passing a chosen font size straight to the fragment's updateTextSize.
 */
package com.zenbelor.recorder.core.ui.recorders

class RecordFragmentFontSize(private val fragment: RecordFragment) : (Int) -> Unit {
    override fun invoke(fontSize: Int) = fragment.updateTextSize(fontSize)
}
