/*
 * Recovers from any error by calling requestToJoin for the token's group and mapping the resulting
 * envelope back to the original vanity token details.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.VanityTokenDetails
import io.reactivex.SingleSource

internal class SubmitJoinCodeRecoveryHandler constructor(
    private val model: CodeValidationViewModel,
    private val vanityTokenDetails: VanityTokenDetails
) : Function1<Throwable, SingleSource<out VanityTokenDetails>> {

    /**
     * If requestToJoin fails as well, its error reaches the downstream subscriber.
     */
    override fun invoke(throwable: Throwable): SingleSource<out VanityTokenDetails> =
        model.requestToJoin(vanityTokenDetails.group.id)
            .map(
                SubmitJoinCodeFallbackDataHandler(
                    vanityTokenDetails
                )
            )

}
