/*
 * Callback that resolves a chosen LiveTextColor to a color int and sends it to the view model as
 * IntFlag with false.
 */
package com.zenbelor.recorder.core.ui.recorders

import app.recorder.RecordAction
import com.zenbelor.recorder.core.view.live.LiveTextColor

class RecordFragmentFontColorSelected(private val fragment: RecordFragment) :
    (LiveTextColor) -> Unit {
    override fun invoke(color: LiveTextColor) =
        fragment.viewModel.handleAction(RecordAction.IntFlag(color.getColor(fragment.requireContext()), false))
}
