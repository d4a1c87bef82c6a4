/*
 * Routes a click on the quick-start alert to WelcomeActivity.onQuickStartAlertClicked for the held
 * activity.
 */
package com.britebex.app.zenbelor.welcome.view

class QuickStartAlertReference(val activity: WelcomeActivity) : () -> Unit {
    override fun invoke() {
        WelcomeActivity.onQuickStartAlertClicked(activity)
    }
}
