package com.zenbelor.core.onboarding.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.repository.UserRepository
import com.zenbelor.core.welcome.WelcomeRepository
import com.zenbelor.model.RecentGrid
import onboarding.OnboardingRepository

class SplashViewModel(
    private val welcomeRepository: WelcomeRepository,
    private val userRepository: UserRepository,
    private val onboardingRepository: OnboardingRepository
) : ViewModel() {

    private val pageToShow = MutableLiveData<PageToShow>()
    private val disposables = io.reactivex.disposables.a_2()

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    /**
     * We don't show the onboarding welcome screen if you have any recent grids or if you are already
     * logged in.
     */
    private fun onGridsLoaded(grids: List<RecentGrid>) {
        // An empty list means no recent grids, so the welcome screen is shown. Any grid at all
        // skips onboarding.
        if (grids.isEmpty()) {
            pageToShow.p(PageToShow.Welcome)
        } else {
            // Marks onboarding as completed even if the user hasn't fully completed the flow.
            onboardingRepository.completeOnboarding()
            pageToShow.p(PageToShow.Complete)
        }
    }

    /**
     * To indicate what to show at startup.
     */
    sealed class PageToShow {
        object Welcome : PageToShow()
        object Complete : PageToShow()
    }

    fun checkOnboarding() {
        // Checks run in order: the stored completion flag, then a non-empty access token, and only
        // then the recent grids query. A null or empty token counts as logged out.
        if (onboardingRepository.isOnboardingCompleted()) {
            // if onboarding is already complete, we should skip onboarding
            pageToShow.p(PageToShow.Complete)
        } else if (userRepository.getAccessToken()?.isNotEmpty() == true) {
            // if user is already logged in, we should skip onboarding
            onboardingRepository.completeOnboarding()
            pageToShow.p(PageToShow.Complete)
        } else {
            // onGridsLoaded receives the result. An error only reaches the error handler, so no
            // page is set for it.
            disposables.b(welcomeRepository.observeRecentGrids()
                .i(dg.a_2.a())
                .subscribe(this::onGridsLoaded, ij.a_2::d)
            )
        }
    }

    fun getPageToShow(): LiveData<PageToShow> {
        return pageToShow
    }

    fun dismissIntro() {
        // Writes the flag only while it is still set, so repeated dismissals change nothing.
        if (onboardingRepository.shouldShowIntro()) {
            onboardingRepository.setShouldShowIntro(false)
        }
    }
}
