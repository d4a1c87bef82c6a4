/*
 * Screen states for a mixtape. Every variant carries the mixtape and its loaded responses as
 * mutable fields, so holders can update them in place. Only the selected variant adds a response
 * and its transcript URL.
 */
package com.zenbelor.core.mixtapes

import com.zenbelor.model.Mixtape
import com.zenbelor.model.ResponseV5

sealed class MixtapeState(
    var mixtape: Mixtape,
    var responses: List<ResponseV5>
) {

    class BrowsingState(mixtape: Mixtape, responses: List<ResponseV5>) : MixtapeState(mixtape, responses)
    class LoadingState(mixtape: Mixtape, responses: List<ResponseV5>) : MixtapeState(mixtape, responses)
    class ErrorState(mixtape: Mixtape, responses: List<ResponseV5>) : MixtapeState(mixtape, responses)
    class ResponseSelectedState(
        mixtape: Mixtape,
        responses: List<ResponseV5>,
        var response: ResponseV5,
        var transcriptUrl: String
    ) : MixtapeState(mixtape, responses)
}
