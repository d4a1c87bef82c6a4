/*
 * Signs the session out with a null argument, then navigates to the sign-out dialog, so the
 * sign-out request is made before the dialog opens.
 */
package com.zenbelor.core.home

import com.zenbelor.core.ViewIds

private class SignOutDialogAction(
    private val activity: HomeActivity
) : () -> Unit {
    override fun invoke() {
        activity.sessionViewModel.signOut(null)
        activity.navigateToDialog(ViewIds.actionMain_showSignOutDialog)
    }
}
