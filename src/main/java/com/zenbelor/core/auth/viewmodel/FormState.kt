/*
 * Mutable registration form state holding the temporary account token, the user's entries and the
 * current error list. Its birth date defaults to January 1 of the current year, which fails the
 * age-of-21 check until it is changed.
 */
package com.zenbelor.core.auth.viewmodel

import com.zenbelor.core.util.Month
import com.zenbelor.model.AccountToken
import com.zenbelor.model.Country
import java.util.Calendar

class FormState(
        val tempAccountToken: AccountToken,
        var firstName: String? = null,
        var lastName: String? = null,
        var country: Country? = null,
        var community: String? = null,
        var birthMonth: Month = Month.JANUARY,
        var birthDay: Int = 1,
        var birthYear: Int = Calendar.getInstance().get(Calendar.YEAR),
        var formState: List<AuthenticationViewState.FormErrors> = listOf()
) : AuthenticationViewState()
