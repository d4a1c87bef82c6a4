package com.zenbelor.core.home.fragment

import com.zenbelor.core.view.ConfirmationDialog
import kotlin.jvm.internal.Lambda

/**
 * A zero-argument callback that dismisses the dialog only while it is visible. Calling it on a
 * hidden dialog does nothing, so repeated calls are harmless.
 */
internal class DismissIfVisibleLambda(
    private val dialog: ConfirmationDialog
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        if (dialog.isVisible) {
            dialog.dismiss()
        }
    }
}
