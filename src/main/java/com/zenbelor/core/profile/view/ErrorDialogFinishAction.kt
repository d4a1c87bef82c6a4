/*
 * Finishes the dialog's host activity when invoked; requireActivity throws if the dialog is
 * detached.
 */
package com.zenbelor.core.profile.view

import com.zenbelor.core.view.AlertDialogFragment

private class ErrorDialogFinishAction(private val dialog: AlertDialogFragment) : () -> Unit {
    override fun invoke() {
        dialog.requireActivity().finish()
    }
}
