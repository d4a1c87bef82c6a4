/*
 * Finishes the dialog's host activity; requireActivity throws when the dialog is detached.
 */
package com.zenbelor.core.profile.view

import com.zenbelor.core.view.AlertDialogFragment

private class PromptedToExitFinishAction(private val dialog: AlertDialogFragment) : () -> Unit {
    override fun invoke() {
        dialog.requireActivity().finish()
    }
}
