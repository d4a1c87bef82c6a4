/*
 * Dismisses the confirmation dialog it was built with whenever it is invoked.
 */
package com.zenbelor.core.consumption.view

import com.zenbelor.core.view.ConfirmationDialog

private class ErrorDialogDismiss2(private val dialog: ConfirmationDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
