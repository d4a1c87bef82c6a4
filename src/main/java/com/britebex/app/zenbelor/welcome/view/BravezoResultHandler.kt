/*
 * Forwards each BravezoResult, together with the held activity, to
 * WelcomeActivity.openBravezoResult.
 */
package com.britebex.app.zenbelor.welcome.view

import com.britebex.app.zenbelor.welcome.model.BravezoResult

class BravezoResultHandler(val activity: WelcomeActivity) : (BravezoResult) -> Unit {
    override fun invoke(res: BravezoResult) {
        WelcomeActivity.openBravezoResult(activity, res)
    }
}
