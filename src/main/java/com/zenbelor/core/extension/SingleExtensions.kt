/*
 * Rx helpers for conditionally chaining a Single and for streaming linked pages in order.
 */
package com.zenbelor.core.extension

import com.zenbelor.model.IncludePage
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

fun <T> Single<T>.flatMapIf(flat: Boolean, mapper: Function<T, SingleSource<T>>): Single<T> {
    return if (flat) {
        flatMap(mapper)
    } else {
        this
    }
}

fun <T> Single<IncludePage<T, Any>>.loadAdditionalPages(): Observable<IncludePage<T, Any>> {
    return toObservable().concatMap {
        val nextPage = it.nextPage
        // A page marked last ends the stream even when it still has a next page.
        if (nextPage == null || it.lastPage) {
            Observable.just(it)
        } else {
            // concatWith subscribes to the next page only after this page has been emitted.
            Observable.just(it).concatWith(nextPage.loadAdditionalPages())
        }
    }
}
