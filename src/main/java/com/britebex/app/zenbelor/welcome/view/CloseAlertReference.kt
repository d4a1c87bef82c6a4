/*
 * Routes closing of the quick-start alert to WelcomeActivity.onCloseQuickStartAlertClicked for the
 * held activity.
 */
package com.britebex.app.zenbelor.welcome.view

class CloseAlertReference(val activity: WelcomeActivity) : () -> Unit {
    override fun invoke() {
        WelcomeActivity.onCloseQuickStartAlertClicked(activity)
    }
}
