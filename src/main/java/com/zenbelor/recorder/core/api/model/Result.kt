package com.zenbelor.recorder.core.api.model

import ij.a_2

import retrofit2.Response

/**
 * Runs the request and wraps its outcome: the body of a successful response, the code and
 * error body of a failed one, or any thrown exception (which is also logged).
 */
suspend fun <T : Any> toResponse(block: suspend () -> Response<T>): ResponseData<T> {
    // Anything thrown inside is returned as UnknownException rather than rethrown to the caller.
    return runCatching {
        val response = block()
        if (response.isSuccessful) {
            // A successful response with a null body throws here, yielding UnknownException.
            ResponseData.Data(checkNotNull(response.body()))
        } else {
            ResponseData.ApiException(response.code(), response.errorBody().toString())
        }
    }.fold(
        onSuccess = { it },
        onFailure = {
            a_2.d(it)
            ResponseData.UnknownException(it)
        }
    )
}
