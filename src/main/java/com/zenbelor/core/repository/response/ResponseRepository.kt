/*
 * Groups the calls for responses in a grid: single fetches, video creation, deletion, likes,
 * views, transcripts, and paged listing or search. Only video creation goes through restServiceV5;
 * everything else uses responseApi. Listing and search turn a list of ResponseIncludes into one
 * lowercase, comma-separated include parameter, and later pages are fetched by URL through
 * getResponsesPage. Like and unlike emit a locally updated copy of the response instead of one
 * read back from the server.
 */
package com.zenbelor.core.repository.response

import android.net.Uri
import com.zenbelor.api.ResponseApi
import com.zenbelor.core.extension.getIncludePagedData
import com.zenbelor.core.extension.getTranscriptUrl
import com.zenbelor.model.CreateVideoRequest
import com.zenbelor.model.DataEnvelope
import com.zenbelor.model.IncludePage
import com.zenbelor.model.PagedResponse
import com.zenbelor.model.ResponseInclude
import com.zenbelor.model.response.ResponseV5
import io.reactivex.Completable
import io.reactivex.Single
import service.RestServiceV5

open class ResponseRepository(
    protected val responseApi: ResponseApi,
    private val restServiceV5: RestServiceV5
) {
    companion object {}

    /**
     * Names are joined with commas and lowercased to form the include parameter, so listOf(USER,
     * MEMBER) is sent as "user,member".
     */
    enum class ResponseIncludes {
        USER,
        MEMBER,
        TOPIC
    }

    /**
     * Takes responseId before gridId, the reverse of the API call, and returns only the envelope's
     * payload.
     */
    open suspend fun getResponse(
        responseId: Long,
        gridId: Long
    ): ResponseV5 {
        return responseApi.getResponse(gridId, responseId).data
    }

    open fun getResponseSingle(
        responseId: Long,
        gridId: Long
    ): Single<ResponseV5> {
        return responseApi
            .getResponseSingle(gridId, responseId)
            .map { it.data }
    }

    fun createVideo(
        gridId: Long,
        createVideoRequest: CreateVideoRequest
    ): Single<DataEnvelope<ResponseV5>> {
        return restServiceV5.createVideo(gridId, createVideoRequest)
    }

    /**
     * Requires a non-null gridId; a null one throws at call time instead of failing the Single. On
     * completion, the same response object passed in is emitted.
     */
    open fun deleteResponse(response: ResponseV5): Single<ResponseV5> {
        return responseApi
            .deleteResponse(response.gridId!!, response.id)
            .toSingleDefault(response)
    }

    fun loadResponsesPage(page: String) = responseApi.getResponsesPage(
        nextPageUrl = page
    )

    /**
     * Arguments left null are passed on as null. The page size is fixed at PAGE_SIZE, no search
     * text is sent, global is false and unlisted is true, while filter is sent as hasContent.
     */
    fun loadResponses(
        gridId: Long? = null,
        topicId: Long? = null,
        userId: Long? = null,
        includes: List<ResponseIncludes> = emptyList(),
        filter: Boolean? = null
    ) = responseApi.loadResponses(
        gridId = gridId,
        topicId = topicId,
        userId = userId,
        limit = PagedResponse.PAGE_SIZE,
        search = null,
        global = false,
        unlisted = true,
        hasContent = filter,
        includes = includes.joinToString(",").lowercase()
    )

    /**
     * Works like loadResponses, except that search, global and unlisted are chosen by the caller
     * and the registration-code flag is sent as hasContent.
     */
    fun loadFilteredResponses(
        gridId: Long,
        topicId: Long,
        searchQuery: String?,
        global: Boolean,
        unlisted: Boolean,
        filterWithoutRegistrationCode: Boolean?,
        includes: List<ResponseIncludes>
    ) = responseApi.loadResponses(
        gridId = gridId,
        topicId = topicId,
        userId = null,
        search = searchQuery,
        global = global,
        unlisted = unlisted,
        includes = includes.joinToString(",").lowercase(),
        hasContent = filterWithoutRegistrationCode,
        limit = PagedResponse.PAGE_SIZE
    )

    fun getTranscriptTextForResponse(
        response: ResponseV5
    ): Single<String> {
        val transcriptUrl = response.getTranscriptUrl()
        // A null body yields an empty string instead of an error.
        return responseApi.getTranscript(transcriptUrl).map { it.body()?.string() ?: "" }
    }

    fun recordLike(
        response: ResponseV5
    ): Single<ResponseV5> {
        // Without a gridId the like is never sent and the Single fails at once.
        val gridId = response.gridId
            ?: return Single.error(Throwable("Response requires gridId in order to record like"))

        // The copy is built before the request but emitted only when the like call completes, so a
        // count of 4 becomes 5 without re-reading the server.
        val updatedResponse = response.copy(likedByUser = true, likeCount = response.likeCount + 1)
        return responseApi.recordLike(gridId, response.id).toSingle { updatedResponse }
    }

    fun unlikeResponse(
        response: ResponseV5
    ): Single<ResponseV5> {
        val gridId = response.gridId
            ?: return Single.error(Throwable("Response requires gridId in order to record unlike"))

        // Mirrors recordLike: once removeLike completes, a count of 5 becomes 4 and likedByUser
        // turns false.
        val updatedResponse = response.copy(likedByUser = false, likeCount = response.likeCount - 1)
        return responseApi.removeLike(gridId, response.id).toSingle { updatedResponse }
    }

    fun recordView(
        response: ResponseV5
    ): Completable {
        val gridId = response.gridId
            ?: return Completable.error(Throwable("Response requires gridId in order to create view"))

        return responseApi.recordView(gridId, response.id)
    }

    fun searchResponsesInitialPage(
        limit: Int = PagedResponse.PAGE_SIZE,
        searchQuery: String,
        global: Boolean = false,
        unlisted: Boolean = false,
        includes: List<ResponseIncludes> = emptyList()
    ): Single<IncludePage<ResponseV5, ResponseInclude>> {
        // Computed once so that the first request and every later page URL carry the same include
        // value.
        val includesParam = includes.joinToString(",").lowercase()

        return responseApi
            .searchResponses(
                limit = limit,
                search = searchQuery,
                global = global,
                unlisted = unlisted,
                hasContent = true,
                includes = includesParam
            )
            .getIncludePagedData {
                // Re-adds the search parameters the next-page URL may lack
                var uriBuilder = Uri.parse(it)

                // Each parameter is appended only when missing or empty, so values already in the
                // URL are kept. A URL lacking all three gains global=true, q with the original
                // search text, and include.
                if (uriBuilder.getQueryParameter("global").isNullOrEmpty()) {
                    uriBuilder = uriBuilder
                        .buildUpon()
                        .appendQueryParameter("global", "true")
                        .build()
                }

                if (uriBuilder.getQueryParameter("q").isNullOrEmpty()) {
                    uriBuilder = uriBuilder
                        .buildUpon()
                        .appendQueryParameter("q", searchQuery)
                        .build()
                }

                if (uriBuilder.getQueryParameter("include").isNullOrEmpty()) {
                    uriBuilder = uriBuilder
                        .buildUpon()
                        .appendQueryParameter("include", includesParam)
                        .build()
                }

                responseApi.getResponsesPage(uriBuilder.toString())
            }
    }
}
