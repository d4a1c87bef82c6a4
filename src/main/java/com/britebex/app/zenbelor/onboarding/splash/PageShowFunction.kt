/*
 * Forwards each requested SplashViewModel.PageToShow unchanged to the splash activity's showPage.
 */
package com.britebex.app.zenbelor.onboarding.splash

class PageShowFunction(private val activity: SplashActivity) : (SplashViewModel.PageToShow) -> Unit {

    override fun invoke(p1: SplashViewModel.PageToShow) = activity.showPage(p1)
}
