/*
 * Returns the mixtape details given at construction for any token, so a fetched mixtape token maps
 * back to them.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.MixtapeTokenDetails
import com.zenbelor.model.Token

/**
 * Constant callback that maps any token to the given mixtape token details
 */
internal class ConstantMixtapeDetails(
    private val details: MixtapeTokenDetails
) : (Token) -> MixtapeTokenDetails {
    override fun invoke(t: Token): MixtapeTokenDetails = details
}
