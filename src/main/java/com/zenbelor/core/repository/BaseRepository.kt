/*
 * Gives subclasses a suspend helper that runs a Retrofit call and returns a Success or Failure
 * Result instead of throwing.
 */
package com.zenbelor.core.repository

import com.zenbelor.core.base.Result
import logging.TraceLogger
import retrofit2.Response

open class BaseRepository {
    /**
     * Make the api call safely and process response into [Result]
     */
    protected suspend fun <T : Any> safeApiResult(
            call: suspend () -> Response<T>,
    ): Result<T> {
        try {
            val response = call.invoke()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return Result.Success(body)
                } else if (response.code() == 204) {
                    return Result.Success(Unit as T)
                }
            }
            // This is reached for non-2xx codes and for a null body on any 2xx code other than
            // 204.
            return Result.Failure(Exception("Status code: ${response.code()}, message: ${response.message()}, Error Body: ${response.errorBody()}"))
        } catch (e: Exception) {
            TraceLogger.error(e, "There was an error")
            return Result.Failure(e)
        }
    }

}
