/*
 * Builds a single lazily created Retrofit client for BingSearchService that decodes JSON with Gson
 * over a shared OkHttp setup. On first access, bingSearchService binds to DEFAULT_BASE_URL and
 * gets its client from buildOkHttpClient. That client adds an accept header and a Cache-Control
 * directive to each request, logs full bodies and applies fixed timeouts.
 */
package com.telriren.contentcard.network

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object BingEntitySearchServiceProvider {
    /**
     * Timeouts are in seconds: connects and reads allow 30, writes allow 60.
     */
    private const val CONNECT_TIMEOUT = 30L
    private const val WRITE_TIMEOUT = 60L
    private const val READ_TIMEOUT = 30L
    private const val ACCEPT_TYPE = "application/json"

    /**
     * Built on first read and reused afterwards; Kotlin's default synchronized lazy means
     * concurrent first reads still create one instance.
     */
    val bingSearchService: BingSearchService by lazy {
        Retrofit.Builder()
            .baseUrl(BingSearchService.DEFAULT_BASE_URL)
            .client(buildOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BingSearchService::class.java)
    }

    /**
     * Internal visibility lets other code in the module build a client with the same headers,
     * logging and timeouts.
     */
    internal fun buildOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {

            // Added before the logging interceptor, so the logged request already carries the
            // accept header and the seven-day max-stale directive.
            addInterceptor { chain ->
                chain.proceed(
                    chain.request()
                        .newBuilder()
                        .addHeader("accept", ACCEPT_TYPE)
                        .cacheControl(CacheControl.Builder().maxStale(7, TimeUnit.DAYS).build())
                        .build()
                )
            }

            // Add an interceptor to enable full http request/response logging
            addInterceptor(HttpLoggingInterceptor().apply {
                // BODY level logs headers and full bodies of every request and response.
                level = HttpLoggingInterceptor.Level.BODY
            })
        }
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS).build()
    }

    /**
     * Reified T lets a caller name the service interface by type alone; each call creates a new
     * Retrofit instance and OkHttp client.
     */
    private inline fun <reified T> getService(baseUrl: String): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(buildOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(T::class.java)
    }
}
