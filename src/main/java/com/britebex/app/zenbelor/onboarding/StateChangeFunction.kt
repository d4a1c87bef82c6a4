/*
 * Forwards each OnboardingState it receives to the activity's onStateChange.
 */
package com.britebex.app.zenbelor.onboarding

class StateChangeFunction(private val activity: OnboardingActivity) : (OnboardingState) -> Unit {
    override fun invoke(p1: OnboardingState) = activity.onStateChange(p1)
}
