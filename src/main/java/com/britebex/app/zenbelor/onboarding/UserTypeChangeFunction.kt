/*
 * Forwards every OnboardingUserType it is called with to the activity's onUserTypeChange.
 */
package com.britebex.app.zenbelor.onboarding

class UserTypeChangeFunction(private val activity: OnboardingActivity) :
    (OnboardingUserType) -> Unit {

    override fun invoke(p1: OnboardingUserType) = activity.onUserTypeChange(p1)
}
