/*
 * Wraps the response API's comment endpoints, reusing ResponseRepository's constructor and shared
 * responseApi. Edits are returned as an Rx Single. Fetching child comments is a suspend call whose
 * outcome comes back as a Result2 instead of being thrown.
 */
package com.zenbelor.core.repository.response

import com.zenbelor.api.ResponseApi
import com.zenbelor.core.base.Result2
import com.zenbelor.model.DataEnvelope
import com.zenbelor.model.EditCommentRequest
import com.zenbelor.model.IncludePagedResponse
import com.zenbelor.model.ResponseInclude
import com.zenbelor.model.response.ResponseV5
import io.reactivex.Single
import service.RestServiceV5

class CommentsRepository(
    responseApi: ResponseApi,
    restServiceV5: RestServiceV5
) : ResponseRepository(responseApi, restServiceV5) {

    fun editComment(
        gridId: Long,
        responseId: Long,
        commentId: Long,
        editCommentRequest: EditCommentRequest
    ): Single<DataEnvelope<ResponseV5>> {
        return responseApi.editComment(gridId, responseId, commentId, editCommentRequest)
    }

    /**
     * Fetches replies under parentId, up to limit, with USER data included. Any Exception from the
     * call becomes Result2.Failure, so callers branch on the result rather than catching.
     */
    suspend fun getComments(
        gridId: Long,
        responseId: Long,
        parentId: Long,
        limit: Int
    ): Result2<IncludePagedResponse<ResponseV5, ResponseInclude>> = try {
        Result2.Success(
            responseApi.getResponses(
                gridId = gridId,
                responseId = responseId,
                parentId = parentId,
                limit = limit,
                includes = "USER"
            )
        )
    } catch (e: Exception) {
        Result2.Failure(e)
    }
}
