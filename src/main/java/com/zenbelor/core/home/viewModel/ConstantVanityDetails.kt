/*
 * Ignores the token it gets and returns the vanity details given at construction, so a token fetch
 * resolves to them.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.Token
import com.zenbelor.model.VanityTokenDetails

/**
 * Constant callback that maps any token to the given vanity token details
 */
internal class ConstantVanityDetails(
    private val details: VanityTokenDetails
) : (Token) -> VanityTokenDetails {
    override fun invoke(t: Token): VanityTokenDetails = details
}
