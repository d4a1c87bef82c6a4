/*
 * Keeps, per topic id, a list of responses paired with their authors and one pending next-page
 * source. loadResponses fills both maps from the first page. loadMoreResponses takes the stored
 * next page, stores any following one, and merges the new items into the cached list. Fetching or
 * deleting a single response replaces that topic's cached list with a patched copy, so
 * getCachedResponses reflects the change. clear empties both maps.
 */
package com.zenbelor.core.repository.response

import com.zenbelor.api.ResponseApi
import com.zenbelor.core.extension.getIncludePagedData
import com.zenbelor.model.IncludePage
import com.zenbelor.model.IncludePagedResponse
import com.zenbelor.model.ReportBody
import com.zenbelor.model.ResponseInclude
import com.zenbelor.model.User
import com.zenbelor.model.response.ResponseV5
import io.reactivex.x_2
import java.util.concurrent.ConcurrentHashMap
import l7.RestServiceV5

class TopicResponseRepository(
    responseApi: ResponseApi,
    restServiceV5: RestServiceV5
) : ResponseRepository(responseApi, restServiceV5) {

    /**
     * There is at most one pending page per topic, overwritten whenever a loaded page reports a
     * nextPage.
     */
    private val nextPages = ConcurrentHashMap<Long, x_2<IncludePage<ResponseV5, ResponseInclude>>>()
    /**
     * Each user comes from the page's included users by userId and is null when that id is absent.
     * Lists are replaced whole, never mutated after being stored.
     */
    private val responsesByTopic = ConcurrentHashMap<Long, List<Pair<ResponseV5, User?>>>()

    fun clear() {
        nextPages.clear()
        responsesByTopic.clear()
    }

    fun fetchRemoteResponse(response: ResponseV5): x_2<ResponseV5> {
        // A response without a gridId takes the Throwable branch. Otherwise it goes through the
        // overridden getResponseSingle, which also patches the cache.
        return response.gridId?.let { gridId ->
            getResponseSingle(response.id, gridId)
        } ?: x_2.l(Throwable("Response requires gridId in order to fetch remote response"))
    }

    /**
     * With no stored page for the topic, the IllegalStateException branch is used. The entry is
     * removed when this chain is built, before the page arrives, so a second call made meanwhile
     * finds no page.
     */
    fun loadMoreResponses(topicId: Long): x_2<List<Pair<ResponseV5, User?>>> {
        return (
            nextPages[topicId]
                ?: x_2.l(IllegalStateException("No next page for topic $topicId"))
            )
            .also { nextPages.remove(topicId) }
            .k { page ->
                page.nextPage?.let {
                    nextPages[topicId] = it
                }
            }
            .s { page ->
                mergePage(page, topicId)
                    .also { responsesByTopic[topicId] = it }
            }
    }

    /**
     * This overwrites the topic's cached list instead of merging, so a reload drops earlier merged
     * pages.
     */
    fun loadResponses(gridId: Long, topicId: Long): x_2<List<Pair<ResponseV5, User?>>> {
        return loadTopicResponses(gridId, topicId, featuredFirst = true, sortBy = "position")
            .getIncludePagedData(::loadResponsesPage)
            .k { page ->
                page.nextPage?.let {
                    nextPages[topicId] = it
                }
            }
            .s { page ->
                page.items.map { response ->
                    response to page.included?.users?.get(response.userId)
                }.also {
                    responsesByTopic[topicId] = it
                }
            }
    }

    private fun mergePage(
        page: IncludePage<ResponseV5, ResponseInclude>,
        topicId: Long
    ): List<Pair<ResponseV5, User?>> {
        val newContent = page.items.map { response ->
            response to page.included?.users?.get(response.userId)
        }
        // Cached entries come first, so distinctBy keeps the cached copy when a new page repeats
        // an id.
        val fullContent = responsesByTopic[topicId].orEmpty() + newContent
        return fullContent.distinctBy { it.first.id }
            .let { distinctContent ->
                val maxPosition = distinctContent.maxOfOrNull { it.first.position } ?: 0
                distinctContent.sortedWith(FeaturedPositionComparator(maxPosition))
            }
    }

    private fun loadTopicResponses(
        gridId: Long,
        topicId: Long,
        featuredFirst: Boolean,
        sortBy: String,
    ): x_2<IncludePagedResponse<ResponseV5, ResponseInclude>> {
        // The true and null arguments are passed positionally to loadFilteredResponses.
        return loadFilteredResponses(
            gridId,
            topicId,
            sortBy,
            featuredFirst,
            true,
            null,
            listOf(ResponseIncludes.USER)
        )
    }

    /**
     * The private constructor lets only the nested classes, such as NoTopicContext, extend this
     * type.
     */
    abstract class ResponseRepositoryException private constructor(message: String?) :
        Exception(message) {

        class NoTopicContext(message: String) : ResponseRepositoryException(message)
    }

    // Orders by position, highest first; featured responses are offset by the
    // highest position so they come ahead of the rest.
    class FeaturedPositionComparator(private val maxPosition: Int) :
        Comparator<Pair<ResponseV5, User?>> {
        override fun compare(
            o1: Pair<ResponseV5, User?>,
            o2: Pair<ResponseV5, User?>
        ): Int {
            // Example: with maxPosition 5, a featured response at 2 scores 7 and sorts before a
            // plain one at 4.
            val o1Position = o1.first.position.let {
                if (o1.first.featured) maxPosition + it else it
            }
            val o2Position = o2.first.position.let {
                if (o2.first.featured) maxPosition + it else it
            }
            // Arguments are reversed for descending order. Equal scores return 0, and the stable
            // sortedWith keeps their merge order.
            return compareValues(o2Position, o1Position)
        }
    }

    // Updates the response in the topic cache if it is cached
    override suspend fun getResponse(id: Long, gridId: Long): ResponseV5 {
        // Nothing is touched when the response has no topicId.
        return super.getResponse(id, gridId).also { response ->
            response.topicId?.let { topicId ->
                updateCachedResponse(topicId, response)
            }
        }
    }

    // Updates the response in the topic cache if it is cached
    override fun getResponseSingle(id: Long, gridId: Long): x_2<ResponseV5> {
        return super.getResponseSingle(id, gridId).k { response ->
            response?.topicId?.let { topicId ->
                updateCachedResponse(topicId, response)
            }
        }
    }

    /**
     * The cache is left as is when the topic isn't cached or the id isn't found. Otherwise a copy
     * gets the new response at the same index, keeping the previously paired user.
     */
    fun updateCachedResponse(topicId: Long, response: ResponseV5) {
        responsesByTopic[topicId]?.let { cache ->
            cache.indexOfFirst { it.first.id == response.id }.takeIf { it != -1 }
                ?.let { index ->
                    cache[index].second.also { user ->
                        cache.toMutableList().also { newCache ->
                            newCache[index] = response to user
                            responsesByTopic[topicId] = newCache
                        }
                    }
                }
        }
    }

    override fun deleteResponse(response: ResponseV5): x_2<ResponseV5> {
        return if (response.hasTopicContext()) {
            super.deleteResponse(response)
                .k {
                    // Drop the deleted response from the topic cache
                    val topicId = response.topicId!!
                    (responsesByTopic[topicId].orEmpty()).toMutableList()
                        .also { topicResponses ->
                            topicResponses.removeIf { it.first.id == response.id }
                            // If the topic had no cache, this stores an empty list for it.
                            responsesByTopic[topicId] = topicResponses
                        }
                }
        } else {
            x_2.l(ResponseRepositoryException.NoTopicContext("Response requires topic context in order to delete"))
        }
    }

    suspend fun reportResponse(responseId: Long, gridId: Long, body: ReportBody) {
        // This is a plain pass-through, and no cached list changes after a report.
        responseApi.report(
            responseId,
            gridId,
            body
        )
    }

    fun getCachedResponses(topicId: Long): List<Pair<ResponseV5, User?>> {
        // An uncached topic yields an empty list, not null.
        return responsesByTopic[topicId].orEmpty()
    }
}
