/*
 * Builds the single BingImageSearchService client, which is created lazily the first time
 * bingService is read. The client decodes JSON with Gson and runs on an OkHttp client from
 * buildOkHttpClient. Each request first passes an interceptor that adds an accept header and a
 * max-stale cache directive. It then passes a logging interceptor that records full bodies.
 */
package com.telriren.stickers.network

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object BingServiceProvider {

    private const val ACCEPT_TYPE = "application/json"
    private const val CONNECT_TIMEOUT = 30L
    private const val READ_TIMEOUT = 30L
    private const val WRITE_TIMEOUT = 60L
    /**
     * This value lets a cached response up to 7 days past expiry be accepted. It is converted to
     * Int only because CacheControl.maxStale takes an Int.
     */
    private const val MAX_STALE_DAYS = 7L

    /**
     * Kotlin's default lazy is synchronized, so even concurrent first reads build the Retrofit
     * instance and its OkHttp client only once.
     */
    val bingService: BingImageSearchService by lazy {
        Retrofit
            .Builder()
            .baseUrl(BingImageSearchService.BASE_URL)
            .client(buildOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BingImageSearchService::class.java)
    }

    internal fun buildOkHttpClient(): OkHttpClient {
        val logInterceptor = HttpLoggingInterceptor()
        // BODY is the most detailed level, so the headers and bodies of every request and response
        // are written to the log.
        logInterceptor.level = HttpLoggingInterceptor.Level.BODY

        // add interceptors and appropriate timeouts
        val interceptor = Interceptor { chain ->
            val original = chain.request()
            // Requests are immutable, so a modified copy is sent onward. Setting cacheControl
            // replaces any Cache-Control header the caller set.
            chain.proceed(
                original.newBuilder()
                    .addHeader("accept", ACCEPT_TYPE)
                    .cacheControl(
                        CacheControl.Builder().maxStale(
                            MAX_STALE_DAYS.toInt(),
                            TimeUnit.DAYS
                        ).build()
                    )
                    .build()
            )
        }
        // Interceptors run in the order they are added, so the logger sees the request after the
        // accept and cache headers are attached. The connect and read timeouts are 30 seconds and
        // the write timeout is 60 seconds.
        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(logInterceptor)
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .build()
    }

    private inline fun <reified T> getService(baseUrl: String): T {
        val adapter = Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .client(buildOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return adapter.create(T::class.java)
    }
}
