/*
 * Runs the confirm action of a deletion dialog. In deletion mode it asks the fragment's view model
 * to delete the response and report through onResponseDeleted; otherwise it calls reopen and then
 * restores the previous delete state.
 */
package com.zenbelor.core.consumption.view.fragment

import com.zenbelor.core.consumption.viewstate.SharedViewStates
import com.zenbelor.model.ResponseV5

internal class ParentFragmentShowDeletionDialog4(private val deletion: Boolean, private val response: ResponseV5?, private val reopen: () -> Unit, private val onDiscardPressed: (SharedViewStates.ResponseDeleteState) -> Unit, private val viewState: SharedViewStates.ResponseDeleteState, private val fragment: ParentFragment, private val onResponseDeleted: (Throwable) -> Unit) : () -> Unit {
    override fun invoke() {
        if (deletion) {
            // With no response there is nothing to delete, so the call returns without touching
            // the view model.
            val response: ResponseV5 = response ?: return
            fragment.viewModel.deleteResponse(response, onResponseDeleted)
        } else {
            // reopen runs before onDiscardPressed, which receives viewState.previousState rather
            // than the current state.
            reopen()
            onDiscardPressed(viewState.previousState)
        }
    }
}
