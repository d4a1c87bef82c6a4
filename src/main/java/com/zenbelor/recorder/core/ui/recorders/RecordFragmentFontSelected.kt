/*
 * Callback that forwards a selected LiveTextFont to the fragment's view model as a SetFont action.
 */
package com.zenbelor.recorder.core.ui.recorders

import app.recorder.RecordAction
import com.zenbelor.recorder.core.ui.text.LiveTextFont

class RecordFragmentFontSelected(private val fragment: RecordFragment) : (LiveTextFont) -> Unit {
    override fun invoke(font: LiveTextFont) = fragment.viewModel.handleAction(RecordAction.SetFont(font))
}
