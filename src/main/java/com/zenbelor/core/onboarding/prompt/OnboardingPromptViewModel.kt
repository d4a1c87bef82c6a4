/*
 * Drives the onboarding prompt, which starts in IntroState. Most actions publish a new
 * OnboardingPromptState, record the prompt in OnboardingRepository as shown or completed, and
 * report the choice to AnalyticsTracker. The review-choice and support-choice events are separate,
 * and revokeConsent picks between them from the current state. skip reports without touching the
 * repository.
 */
package com.zenbelor.core.onboarding.prompt

import app.analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import onboarding.OnboardingRepository

class OnboardingPromptViewModel(
    private val onboardingRepository: OnboardingRepository
) : ViewModel() {

    private val state = MutableLiveData<OnboardingPromptState>()

    init {
        state.p(OnboardingPromptState.IntroState)
    }

    fun getState(): LiveData<OnboardingPromptState> {
        return state
    }

    fun skip() {
        state.p(OnboardingPromptState.SkippedState)
        AnalyticsTracker.trackSupportPromptChoice(false)
    }

    fun accept() {
        state.p(OnboardingPromptState.AcceptedState)
        onboardingRepository.markPromptCompleted()
        AnalyticsTracker.trackSupportPromptChoice(true)
    }

    /**
     * Sends only a negative choice and leaves the state unchanged. PromptingState sends it as a
     * review choice and AcceptedState as a support choice. Any other state, including null, does
     * nothing.
     */
    fun revokeConsent() {
        when (getState().f()) {
            is OnboardingPromptState.PromptingState -> {
                AnalyticsTracker.trackReviewPromptChoice(false)
            }
            is OnboardingPromptState.AcceptedState -> {
                AnalyticsTracker.trackSupportPromptChoice(false)
            }
        }
    }

    /**
     * Marks the prompt completed without any analytics event.
     */
    fun defer() {
        state.p(OnboardingPromptState.DeferredState)
        onboardingRepository.markPromptCompleted()
    }

    fun completeWithConsent() {
        state.p(OnboardingPromptState.FinishedState)
        onboardingRepository.markPromptCompleted()
        AnalyticsTracker.trackReviewPromptChoice(true)
    }

    /**
     * Marks the prompt only as shown, not completed, and still sends a negative review choice.
     */
    fun dismissWithoutTracking() {
        state.p(OnboardingPromptState.SkippedState)
        onboardingRepository.markPromptShown()
        AnalyticsTracker.trackReviewPromptChoice(false)
    }

    fun showPrompt() {
        state.p(OnboardingPromptState.PromptingState)
        onboardingRepository.markPromptShown()
    }

    /**
     * Marks completion without changing state or tracking.
     */
    fun markPromptAnswered() {
        onboardingRepository.markPromptCompleted()
    }
}
