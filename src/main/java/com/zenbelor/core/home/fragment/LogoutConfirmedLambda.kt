package com.zenbelor.core.home.fragment

import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.model.OAuthEventChannel
import kotlin.jvm.internal.Lambda

/**
 * Runs the confirmed logout in a fixed order. It first clears the validation code, then signs out
 * on the SignIn channel with the false flag, and finally dismisses the dialog.
 */
internal class LogoutConfirmedLambda(
    private val fragment: LegacyGroupListFragment,
    private val dialog: ConfirmationDialog
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        fragment.codeValidationViewModel.updateCode(null)
        fragment.userViewModel.signOut(OAuthEventChannel.SignIn, false)
        dialog.dismiss()
    }
}
