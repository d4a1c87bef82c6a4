/*
 * Forwards the loading flag to WelcomeActivity.showLoading for the held activity.
 */
package com.britebex.app.zenbelor.welcome.view

class LoadingToggle(val activity: WelcomeActivity) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        WelcomeActivity.showLoading(activity, isLoading)
    }
}
