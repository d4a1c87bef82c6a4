/*
 * Turns paged API responses into page objects whose next page comes from a caller-supplied fetch
 * called with the response's next link. The Rx variants wrap each next page in a Single, so a
 * later page is fetched only when that Single is subscribed. The coroutine variants either return
 * a loader lambda or build the whole chain at once. Every variant throws when the data list is
 * missing, and defaults a missing total to 0 and lastPage to false.
 */
package com.zenbelor.core.extension

import com.zenbelor.model.CoroutineIncludePage
import com.zenbelor.model.CoroutinePage
import com.zenbelor.model.IncludePage
import com.zenbelor.model.IncludePagedResponse
import com.zenbelor.model.PagedResponse
import io.reactivex.Single
import retrofit2.HttpException

/**
 * Only status codes 400 through 499 count, so a 500 returns false.
 */
fun HttpException.isClientError(): Boolean {
    return code() in 400..499
}

/**
 * Copies only data, links and metadata into a new PagedResponse, so the included side data is
 * dropped.
 */
fun <T, V> IncludePagedResponse<T, V>.toPagedResponse(): PagedResponse<T> {
    return PagedResponse<T>().apply {
        this.data = this@toPagedResponse.data
        this.links = this@toPagedResponse.links
        this.metadata = this@toPagedResponse.metadata
    }
}

/**
 * The recursion sits inside map, so the next-page Single is built only once this page arrives, and
 * it is null when links.next is absent.
 */
fun <T, V> Single<IncludePagedResponse<T, V>>.getIncludePagedData(nextPageCall: (String) -> Single<IncludePagedResponse<T, V>>): Single<IncludePage<T, V>> {
    return map { response ->
            IncludePage<T, V>(
                response.data ?: throw Throwable("Data was null"),
                response.links?.next?.let {
                    nextPageCall(it).getIncludePagedData(nextPageCall)
                },
                response.metadata?.pagination?.total ?: 0,
                response.metadata?.pagination?.lastPage ?: false,
                response.included)
        }
}

fun <T> Single<PagedResponse<T>>.getPagedData(nextPageCall: (String) -> Single<PagedResponse<T>>): Single<IncludePage<T, Any>> =
        map { response ->
            IncludePage(response.data ?: throw Throwable("Data was null"), response.links?.next?.let { nextPageCall(it).getPagedData(nextPageCall) },
                    response.metadata?.pagination?.total ?: 0,
                    response.metadata?.pagination?.lastPage ?: false)
        }

fun <T, V> Single<IncludePagedResponse<T, V>>.mapToPagedResponse(): Single<PagedResponse<T>> {
    return map(IncludePagedResponse<T, V>::toPagedResponse)
}

// The next page is only requested when the returned page's loader is invoked.
suspend fun <T> PagedResponse<T>.getCoRoutinePagedData(nextPageCall: suspend (String) -> PagedResponse<T>): CoroutinePage<T> {
    return CoroutinePage(
            data ?: throw Throwable("Data was null"),
            {
                links?.next?.let {
                    nextPageCall(it).getCoRoutinePagedData(nextPageCall)
                }
            },
            metadata?.pagination?.total ?: 0,
            metadata?.pagination?.lastPage ?: false)
}

// Fetches all following pages right away, chaining them through the next page.
suspend fun <T, V> getCoroutineIncludePagedData(response: IncludePagedResponse<T, V>, nextPageCall: suspend (String) -> IncludePagedResponse<T, V>): CoroutineIncludePage<T, V> {
    return CoroutineIncludePage(
            response.data ?: throw Throwable("Data was null"),
            response.links?.next?.let {
                // Each nextPageCall finishes before this page is built, so the last page is built
                // first and any failing call fails the whole result.
                getCoroutineIncludePagedData(nextPageCall(it), nextPageCall)
            },
            response.metadata?.pagination?.total ?: 0,
            response.metadata?.pagination?.lastPage ?: false,
            response.included)
}
