package com.telriren.plugins.lens.api

import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL

/**
 * Maps the raw request data to a [RemoteProxyRequest] and prepares
 * a [HttpURLConnection] to execute it.
 */
internal object ProxyMapper {

    /**
     * Thrown when the request data does not map to a [RemoteProxyRequest].
     */
    internal object InvalidDataException : Exception("Request does not match RemoteProxyRequest")

    /**
     * Maps the raw request data to a [RemoteProxyRequest].
     */
    fun proxyRequest(data: ByteArray): RemoteProxyRequest {
        return Gson().fromJson(
            data.toString(Charsets.UTF_8),
            RemoteProxyRequest::class.java,
        )
            ?.let { request ->
                RemoteProxyRequest(
                    url = request.url,
                    method = request.method,
                    headers = request.headers,
                    body = request.body,
                )
            } ?: throw InvalidDataException

    }

    /**
     * Prepares the [HttpURLConnection] to execute the [RemoteProxyRequest].
     */
    fun urlRequest(request: RemoteProxyRequest): HttpURLConnection {
        return URL(request.url)
            .openConnection()
            .let { it as HttpURLConnection }
            .apply {
                requestMethod = request.method
                doOutput = true // Allow POST requests to submit a request body output stream
                request.headers?.forEach {
                    setRequestProperty(it.key, it.value)
                }

                request.body?.let {
                    outputStream.write(
                        it.toByteArray(Charsets.UTF_8),
                    )
                }
            }
    }
}
