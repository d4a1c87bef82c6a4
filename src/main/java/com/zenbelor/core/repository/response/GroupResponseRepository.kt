/*
 * Loads a grid's responses with user and topic data, asking the API only for those with content.
 * It hands getIncludePagedData a loader that fetches each later page from its page string through
 * the base class.
 */
package com.zenbelor.core.repository.response

import com.zenbelor.api.ResponseApi
import com.zenbelor.core.extension.getIncludePagedData
import com.zenbelor.core.repository.response.ResponseRepository.ResponseIncludes.TOPIC
import com.zenbelor.core.repository.response.ResponseRepository.ResponseIncludes.USER
import com.zenbelor.model.IncludePage
import com.zenbelor.model.ResponseInclude
import com.zenbelor.model.response.ResponseV5
import io.reactivex.Single
import service.RestServiceV5

class GroupResponseRepository(
    responseApi: ResponseApi,
    restServiceV5: RestServiceV5
) : ResponseRepository(responseApi, restServiceV5) {

    fun getResponses(
        gridId: Long
    ): Single<IncludePage<ResponseV5, ResponseInclude>> {
        return loadResponses(
            gridId = gridId,
            includes = listOf(USER, TOPIC),
            filter = true
        ).getIncludePagedData { page ->
            loadResponsesPage(page)
        }
    }
}
