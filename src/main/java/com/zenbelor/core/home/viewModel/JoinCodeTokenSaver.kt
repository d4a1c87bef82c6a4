/*
 * Stores the string from a fetched join code token in the view model's preferences, replacing any
 * earlier value.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.Token

/**
 * Callback that saves the returned join code token
 */
internal class JoinCodeTokenSaver(
    private val viewModel: CodeValidationViewModel
) : (Token) -> Unit {
    override fun invoke(token: Token) {
        viewModel.zenbelorPreferences.token = token.token
    }
}
