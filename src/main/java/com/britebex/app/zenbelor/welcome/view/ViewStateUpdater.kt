/*
 * Passes each emitted WelcomeViewState, with the held activity, to
 * WelcomeActivity.updateViewState.
 */
package com.britebex.app.zenbelor.welcome.view

import com.britebex.app.zenbelor.welcome.model.WelcomeViewState

class ViewStateUpdater(val activity: WelcomeActivity) : (WelcomeViewState) -> Unit {
    override fun invoke(res: WelcomeViewState) {
        WelcomeActivity.updateViewState(activity, res)
    }
}
