/*
 * Caches responses per topic from ResponseApi and tracks like state locally. For a topic,
 * loadResponses replaces the cached list with the first page and stores the Single for the next
 * page. loadNextPage later consumes that Single and merges its page into the cache. Delete and
 * replace rewrite the cached list, while liking changes only likeStates and the liked-id set.
 */
package com.zenbelor.core.repository

import com.zenbelor.api.ResponseApi
import com.zenbelor.core.extension.getPagedData
import com.zenbelor.model.EditCommentRequest
import com.zenbelor.model.Page
import com.zenbelor.model.ResponseV5
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * Loads responses and caches them per topic, along with their like states.
 */
class ResponseRepository(private val responseApi: ResponseApi) {
    /**
     * Topic id to its cached responses. Each entry is swapped for a new list rather than mutated.
     */
    private val responseMap =
        ConcurrentHashMap<Long, List<ResponseV5>>()

    private val likeStates: MutableMap<Long, ResponseLikeState> = mutableMapOf()
    /**
     * Ids already sent to the like API. Once an id is here, likeResponse skips the API for it.
     */
    private val likedResponseIds = mutableSetOf<Long>()
    /**
     * Topic id to the Single that fetches that topic's next page. Each entry is used once by
     * loadNextPage.
     */
    private val nextPageByTopic = ConcurrentHashMap<Long, Single<Page<ResponseV5>>>()

    /**
     * Cached items come before the new page, so distinctBy keeps the cached copy of a duplicate
     * id. The highest position becomes the comparator's offset: with a maximum of 10, a featured
     * response at position 3 is compared as 13.
     */
    private fun mergeResponsesPage(page: Page<ResponseV5>, topicId: Long): List<ResponseV5> {
        val currentResponses = responseMap[topicId].orEmpty()
        val mergedResponses = (currentResponses + page.items).distinctBy { it.id }
        val maxPosition = mergedResponses.maxOfOrNull { it.position } ?: 0
        return mergedResponses.sortedWith(ResponsePositionComparator(maxPosition))
    }

    /**
     * Does nothing when the topic has no cache or the id is not found. Otherwise it stores a copy
     * of the list with that one element replaced.
     */
    fun replaceCachedResponse(topicId: Long, updatedResponse: ResponseV5) {
        responseMap[topicId]?.let { responses ->
            val index = responses.indexOfFirst { it.id == updatedResponse.id }
            if (index == -1) return@let
            val mutable = responses.toMutableList()
            mutable[index] = updatedResponse
            responseMap[topicId] = mutable
        }
    }

    /**
     * Likes the given response - this function is idempotent, so calling it multiple times in a row
     * will only result in at most 1 invocation of the api call.
     */
    fun likeResponse(response: ResponseV5) =
        (likeStates.getOrPut(response.id) { ResponseLikeState(false, response.likeCount) }).run {
            // Every call sets liked and adds one to the count, which starts from the response's
            // likeCount the first time.
            isLiked = true
            likeCount++
            likeStates[response.id] = this

            // Only the first call for an id returns the API Completable. The id is recorded when
            // that Completable is built, not when it completes, so later calls get an already
            // complete one.
            return@run when (likedResponseIds.contains(response.id)) {
                true -> Completable.complete()
                false -> {
                    likedResponseIds.add(response.id) // to make this idempotent
                    responseApi.likeResponse(response.gridId, response.id)
                }
            }
        }

    fun unlikeResponse(response: ResponseV5) = responseApi.unlikeResponse(response.gridId, response.id)

    /**
     * Does nothing for a response never liked locally. Otherwise it clears the flag and takes one
     * from the count, leaving the id in likedResponseIds.
     */
    fun unlikeLocally(response: ResponseV5) {
        likeStates[response.id]?.let {
            it.isLiked = false
            it.likeCount--
            likeStates[response.id] = it
        }
    }

    fun getLikeState(response: ResponseV5) =
        likeStates[response.id] ?: ResponseLikeState(false, response.likeCount)


    fun getCachedResponses(topicId: Long) =
        responseMap[topicId] ?: listOf()

    /**
     * After the API completes, this emits the same response and drops the first equal item from
     * its topic's cached list, creating an empty entry if there was none.
     */
    fun deleteResponse(response: ResponseV5) =
        responseApi.deleteResponse(response.gridId, response.id)
            .toSingleDefault(response)
            .doOnSuccess {
                val updatedResponseList = (responseMap[response.topicId] ?: listOf())
                    .toMutableList()
                    .apply { remove(response) }
                responseMap[response.topicId] = updatedResponseList
            }

    /**
     * Edits a response given the parameters in [editCommentRequest].
     */
    fun editResponse(
        gridId: Long,
        topicId: Long,
        responseId: Long,
        editCommentRequest: EditCommentRequest
    ) =
        responseApi.editResponse(
            gridId = gridId,
            topicId = topicId,
            responseId = responseId,
            editRequest = editCommentRequest
        )

    fun hideResponse(response: ResponseV5) = responseApi.hideResponse(response.gridId, response.id)

    /**
     * Fetches replies under the parent response, 50 per page, through getPagedData. The topic
     * cache is left untouched.
     */
    fun getReplies(parentResponse: ResponseV5) =
        fetchResponses(parentResponse.gridId, parentResponse.topicId, parentResponse.id)
            .getPagedData { page -> responseApi.getResponses(page) }

    private fun fetchResponses(gridId: Long, topicId: Long, responseId: Long) =
        responseApi.getResponsesPage(
            gridId = gridId,
            topicId = topicId,
            limit = 50,
            parentResponseId = responseId,
            sort = null,
            order = null,
            filter = null,
            showTranscript = false,
            showFields = true
        )

    /**
     * Fails with IllegalStateException when no next page is stored, as happens before
     * loadResponses or after the last page.
     */
    fun loadNextPage(topicId: Long): Single<List<ResponseV5>> {
        val nextPageResource = nextPageByTopic[topicId]
            ?: return Single.error(IllegalStateException("No next page for topic $topicId"))
        // The entry is removed at call time, before subscription, so a second call made before
        // this one succeeds gets the error rather than the same Single.
        nextPageByTopic.remove(topicId)
        return nextPageResource
            .doOnSuccess { page ->
                page.nextPage?.let { nextPage ->
                    nextPageByTopic[topicId] = nextPage
                }
            }
            .map { page ->
                val mergedResponses = mergeResponsesPage(page, topicId)
                // The cache holds the merged, re-sorted list, and callers receive that same list.
                responseMap[topicId] = mergedResponses
                mergedResponses
            }
    }

    /**
     * The flags are remapped here: showFields feeds showTranscript, and isRoot feeds showFields.
     */
    private fun fetchResponsesPage(
        gridId: Long,
        topicId: Long,
        sortBy: String?,
        order: String?,
        filter: String?,
        showFields: Boolean,
        isRoot: Boolean
    ) =
        responseApi.getResponsesPage(
            gridId = gridId,
            topicId = topicId,
            limit = 50,
            parentResponseId = null,
            sort = sortBy,
            order = order,
            filter = filter,
            showTranscript = showFields,
            showFields = isRoot
        )

    /**
     * Builds a root-level request with no sort or filter, using the given order.
     */
    private fun loadResponses(gridId: Long, topicId: Long, showFields: Boolean, order: String) =
        fetchResponsesPage(gridId, topicId, null, order, null, showFields, true)


    /**
     * Loads the first page of responses for the given topic, ordered by position, and caches them.
     */
    fun loadResponses(gridId: Long, topicId: Long): Single<List<ResponseV5>> =
        loadResponses(gridId, topicId, true, "position")
            .getPagedData { page -> responseApi.getResponses(page) }
            .doOnSuccess { page ->
                page.nextPage?.let { nextPage ->
                    nextPageByTopic[topicId] = nextPage
                }
            }
            .map { page ->
                page.items.also { responseMap[topicId] = it }
            }

    /**
     * Returns response corresponding to the responseId.
     */
    fun fetchResponse(responseId: Long, gridId: Long) =
        responseApi.getResponse(gridId, responseId).map { it.data }


    fun getResponse(response: ResponseV5) =
        fetchResponse(response.id, response.gridId)

    /**
     * Holds mutable like state whose equality and hash cover both fields. For example, liked with
     * 5 likes hashes to 31*1+5 = 36.
     */
    class ResponseLikeState(var isLiked: Boolean, var likeCount: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResponseLikeState) return false

            if (isLiked != other.isLiked) return false
            if (likeCount != other.likeCount) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (isLiked) 1 else 0
            result = 31 * result + likeCount
            return result
        }

        override fun toString(): String {
            return "ResponseLikeState(isLiked=$isLiked, likeCount=$likeCount)"
        }
    }
}
