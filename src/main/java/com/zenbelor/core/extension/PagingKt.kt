package com.zenbelor.core.extension

import com.zenbelor.model.Page
import com.zenbelor.model.PagedResponse

import io.reactivex.x_2

import retrofit2.HttpException

private fun <T> toPage(nextPageCall: (String) -> x_2<PagedResponse<T>>, pagedResponse: PagedResponse<T>): Page<T> {
    val data = pagedResponse.data ?: throw Throwable("Data was null")
    val nextPage = pagedResponse.links?.next?.let { nextPageCall(it).getPagedData(nextPageCall) }
    return Page(data, nextPage, pagedResponse.metadata.pagination.total)
}

fun <T> x_2<PagedResponse<T>>.getPagedData(nextPageCall: (String) -> x_2<PagedResponse<T>>): x_2<Page<T>> =
    y { response -> toPage(nextPageCall, response) }

fun HttpException.isClientError(): Boolean = code() in 400..499
