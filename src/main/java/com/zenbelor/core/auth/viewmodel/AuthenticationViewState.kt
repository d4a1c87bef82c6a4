/*
 * Sealed set of screen states the authentication view model moves between, plus the FormErrors
 * codes that a FormState carries after validation or a failed save.
 */
package com.zenbelor.core.auth.viewmodel

import com.zenbelor.model.User

sealed class AuthenticationViewState {

    object Initial : AuthenticationViewState()

    object Loading : AuthenticationViewState()

    class Authenticated(val user: User? = null) : AuthenticationViewState()

    class Error(error: Throwable) : AuthenticationViewState()

    enum class FormErrors {
        MISSING_FIRST_NAME, MISSING_LAST_NAME, MISSING_COUNTRY, MISSING_COMMUNITY, MUST_BE_OF_AGE, SAVE_ERROR
    }
}
