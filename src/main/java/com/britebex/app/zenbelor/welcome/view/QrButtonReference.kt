/*
 * Routes the QR button action to WelcomeActivity.onQrButtonClicked for the held activity.
 */
package com.britebex.app.zenbelor.welcome.view

class QrButtonReference(val activity: WelcomeActivity) : () -> Unit {
    override fun invoke() {
        WelcomeActivity.onQrButtonClicked(activity)
    }
}
