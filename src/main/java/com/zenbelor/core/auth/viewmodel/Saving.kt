/*
 * State shown while a new user is being created. The form values are plain constructor parameters
 * rather than properties, so only the private error list is kept.
 */
package com.zenbelor.core.auth.viewmodel

import com.zenbelor.core.util.Month
import com.zenbelor.model.AccountToken
import com.zenbelor.model.Country

class Saving(
        // Form Items
        tempAccountToken: AccountToken,
        firstName: String?,
        lastName: String?,
        country: Country?,
        community: String?,
        birthMonth: Month,
        birthDay: Int,
        birthYear: Int,

        // Other items
        private val formState: List<AuthenticationViewState.FormErrors>
) : AuthenticationViewState()
