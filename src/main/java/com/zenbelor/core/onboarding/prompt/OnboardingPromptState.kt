/*
 * Onboarding prompt states. Each is a singleton object without data, so states are matched by type
 * alone.
 */
package com.zenbelor.core.onboarding.prompt

sealed class OnboardingPromptState {
    object SkippedState : OnboardingPromptState()
    object AcceptedState : OnboardingPromptState()
    object IntroState : OnboardingPromptState()
    object PromptingState : OnboardingPromptState()
    object FinishedState : OnboardingPromptState()
    object DeferredState : OnboardingPromptState()
}
