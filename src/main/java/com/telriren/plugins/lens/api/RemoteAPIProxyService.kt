package com.telriren.plugins.lens.api

import com.belrorix.camerakit.lenses.LensesComponent
import com.belrorix.camerakit.lenses.p
import com.belrorix.camerakit.lenses.s
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Remote Api Proxy service that executes the [Request] and returns the [Response].
 */
internal class RemoteAPIProxyService(
    private val coroutineScope: CoroutineScope,
) : LensesComponent.RemoteApiService {

    sealed interface ProxyResult {

        /**
         * Success response from the api data.
         */
        class Success(
            val data: ByteArray,
            val responseCode: Int,
        ) : ProxyResult {
            /**
             * @return true when the response code is [HttpURLConnection.HTTP_OK]
             */
            fun isOk() = responseCode == HttpURLConnection.HTTP_OK
        }

        /**
         * Error response from the api data.
         */
        class Error(val exception: Exception) : ProxyResult
    }

    /**
     * Factory which builds instances of the [RemoteAPIProxyService]
     */
    class Factory(
        val coroutineScope: CoroutineScope,
        lensProxyApiSpecIds: Set<String>,
    ) : LensesComponent.RemoteApiService.c_2 {
        override val supportedApiSpecIds: Set<String> = lensProxyApiSpecIds

        override fun createFor(lens: LensesComponent.Lens): LensesComponent.RemoteApiService {
            return RemoteAPIProxyService(
                coroutineScope = coroutineScope,
            )
        }
    }


    private var urlJob: Job? = null

    /**
     * Executes the request asynchronously and passes the resulting response to [onResponse].
     *
     * @return an ongoing call, or an answered call when the request data is not valid.
     */
    private fun response(
        request: LensesComponent.RemoteApiService.d_2,
        onResponse: lq.a_2<LensesComponent.RemoteApiService.Response>,
    ): LensesComponent.RemoteApiService.a_2 {
        return try {
            val urlRequest = ProxyMapper.urlRequest(
                ProxyMapper.proxyRequest(
                    request.a(),
                )
            )
            urlJob = coroutineScope.launch {
                val proxyResult = perform(urlRequest)
                when (proxyResult) {
                    is ProxyResult.Error -> {
                        onResponse.accept(
                            request.p()
                        )
                    }
                    is ProxyResult.Success -> {
                        if (proxyResult.isOk()) {
                            onResponse.accept(
                                request.s(
                                    body = proxyResult.data,
                                ),
                            )
                        } else {
                            onResponse.accept(
                                request.p()
                            )
                        }
                    }
                }
            }
            LensesComponent.RemoteApiService.a_2.b_2(this)
        } catch (e: Exception) {
            Logger.e(TAG, e)
            // Happens when the request data from the lens is not valid.
            LensesComponent.RemoteApiService.a_2.a_3.a
        }
    }

    // Executes the HTTP request and maps the outcome to a ProxyResult
    private suspend fun perform(urlRequest: HttpURLConnection): ProxyResult {
        return withContext(Dispatchers.IO) {
            try {
                urlRequest.connect()
                val data: ByteArray = urlRequest.inputStream.readBytes()
                ProxyResult.Success(
                    data = data,
                    responseCode = urlRequest.responseCode,
                )
            } catch (e: Exception) {
                Logger.e(TAG, e)
                ProxyResult.Error(e)
            } finally {
                urlRequest.disconnect()
            }
        }
    }

    override fun process(
        request: LensesComponent.RemoteApiService.d_2,
        onResponse: lq.a_2<LensesComponent.RemoteApiService.Response>,
    ): LensesComponent.RemoteApiService.a_2 {
        return response(
            request = request,
            onResponse = onResponse,
        )
    }

    override fun close() {
        urlJob?.cancel()
    }

    private companion object {
        const val TAG = "RemoteAPIProxyService"
    }
}
