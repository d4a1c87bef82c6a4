/*
 * ShowPageListener turns the activity's showPage into a one-argument function, passing on each
 * PageToShow value it receives.
 */
package com.zenbelor.core.onboarding.splash

import com.zenbelor.core.onboarding.splash.SplashViewModel.PageToShow

class SplashActivity {

    inner class ShowPageListener : Function1<PageToShow, Unit> {
        override fun invoke(pageToShow: PageToShow) { showPage(pageToShow) }
    }
}
