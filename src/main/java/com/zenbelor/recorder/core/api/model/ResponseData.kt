/*
 * Models a request outcome as a body, an API error code with an optional message, or a caught
 * throwable.
 */
package com.zenbelor.recorder.core.api.model

sealed class ResponseData<out T : Any?> {
    data class Data<out T : Any?>(val body: T) : ResponseData<T>()
    data class ApiException<out T : Any?>(val errorCode: Int, val errorMessage: String?) :
        ResponseData<T>()

    data class UnknownException<out T : Any?>(val throwable: Throwable) : ResponseData<T>()
}
