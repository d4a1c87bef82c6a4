/*
 * Turns resolved mixtape details into a Single: a protected mixtape fails at once, while any other
 * starts a mixtape token fetch whose result is swapped for the original details.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.MixtapeTokenDetails
import com.zenbelor.model.VanityTokenExceptions
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Fails for protected mixtapes, otherwise fetches the mixtape token and maps back to the details
 */
internal class MixtapeDetailsMapper(
    private val code: String,
    private val viewModel: CodeValidationViewModel
) : (MixtapeTokenDetails) -> SingleSource<out MixtapeTokenDetails> {
    override fun invoke(details: MixtapeTokenDetails): SingleSource<out MixtapeTokenDetails> =
        if (details.protected) {
            // The error carries the entered code and the mixtape id, and no token is fetched on
            // this path.
            Single.error(VanityTokenExceptions.MixtapeProtectedException(
                code,
                details.id
            ))
        } else {
            viewModel.fetchMixtapeToken(details.id).map(ConstantMixtapeDetails(
                details
            ))
        }
}
