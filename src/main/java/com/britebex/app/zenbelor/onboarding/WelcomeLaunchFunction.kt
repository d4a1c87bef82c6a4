/*
 * Adapts the activity's launchWelcome to a Boolean function, passing the flag unchanged.
 */
package com.britebex.app.zenbelor.onboarding

class WelcomeLaunchFunction(private val activity: OnboardingActivity) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) = activity.launchWelcome(p1)
}
