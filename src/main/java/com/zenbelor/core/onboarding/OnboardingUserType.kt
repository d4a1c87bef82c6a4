/*
 * Four user kinds for onboarding: student, educator, guest and unknown.
 */
package com.zenbelor.core.onboarding

enum class OnboardingUserType {
    STUDENT,
    EDUCATOR,
    GUEST,
    UNKNOWN
}
