/*
 * Callback turning a LiveViewChange into a SetFlags action, passing its first, second and third
 * flags in that order.
 */
package com.zenbelor.recorder.core.ui.recorders

import app.recorder.RecordAction
import com.zenbelor.recorder.core.view.live.LiveViewGroup

class RecordFragmentSetFlags(private val fragment: RecordFragment) :
    (LiveViewGroup.LiveViewChange) -> Unit {
    override fun invoke(it: LiveViewGroup.LiveViewChange) =
        fragment.viewModel.handleAction(RecordAction.SetFlags(it.firstFlag(), it.secondFlag(), it.thirdFlag()))
}
