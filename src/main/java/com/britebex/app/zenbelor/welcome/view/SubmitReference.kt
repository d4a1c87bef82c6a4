/*
 * Forwards submitted text, with the held activity, to WelcomeActivity.onSubmitClicked.
 */
package com.britebex.app.zenbelor.welcome.view

class SubmitReference(val activity: WelcomeActivity) : (String) -> Unit {
    override fun invoke(text: String) {
        WelcomeActivity.onSubmitClicked(activity, text)
    }
}
