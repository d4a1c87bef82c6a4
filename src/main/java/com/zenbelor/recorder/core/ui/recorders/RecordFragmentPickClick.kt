/*
 * Click callback sending RecordAction.Pick to the fragment's view model on every invocation.
 */
package com.zenbelor.recorder.core.ui.recorders

import app.recorder.RecordAction

class RecordFragmentPickClick(private val fragment: RecordFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.handleAction(RecordAction.Pick)
}
