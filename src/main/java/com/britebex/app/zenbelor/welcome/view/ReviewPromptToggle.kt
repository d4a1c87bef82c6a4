/*
 * Forwards the show flag to WelcomeActivity.showReviewPrompt for the held activity.
 */
package com.britebex.app.zenbelor.welcome.view

class ReviewPromptToggle(val activity: WelcomeActivity) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        WelcomeActivity.showReviewPrompt(activity, show)
    }
}
