/*
 * Fetches mixtapes, their responses and access tokens, and records response views, running each
 * call on the IO dispatcher. Single lookups go through the inherited withRequest, which gives back
 * an ApiResult. Responses instead come back as a CoroutinePage built from the first service
 * result.
 */
package com.zenbelor.core.mixtapes

import api.MixtapeService
import api.TokenService
import com.zenbelor.core.base.ApiResult
import com.zenbelor.core.base.BaseRepository
import com.zenbelor.core.extension.getCoRoutinePagedData
import com.zenbelor.core.extension.toPagedResponse
import com.zenbelor.model.CoroutinePage
import com.zenbelor.model.Mixtape
import com.zenbelor.model.Token
import com.zenbelor.model.response.ResponseV5
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MixtapeRepositoryV2(
    private val mixtapeService: MixtapeService,
    private val tokenService: TokenService
) : BaseRepository() {

    suspend fun getMixtape(id: Long): ApiResult<Mixtape> = withContext(Dispatchers.IO) {
        withRequest { mixtapeService.getMixtape(id) }
    }

    /**
     * Unlike the other lookups, this call isn't wrapped in withRequest, so it returns the page
     * itself rather than an ApiResult.
     */
    suspend fun getResponses(id: Long): CoroutinePage<ResponseV5> = withContext(Dispatchers.IO) {
        val response = mixtapeService.getResponses(id)
        // Further pages are loaded from the next-page URL
        response.getCoRoutinePagedData { nextPageUrl ->
            mixtapeService.getNextResponses(nextPageUrl).toPagedResponse()
        }
    }

    suspend fun getToken(id: Long, password: String): ApiResult<Token> = withContext(Dispatchers.IO) {
        withRequest { tokenService.getToken(id, password) }
    }

    suspend fun recordView(mixtape: Mixtape, response: ResponseV5) {
        // The explicit Unit type makes the block yield Unit, so the service call's return value is
        // discarded.
        withContext<Unit>(Dispatchers.IO) {
            mixtapeService.recordView(mixtape.id, response.id)
        }
    }
}
