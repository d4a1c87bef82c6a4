/*
 * Builds OkHttp clients and Retrofit services for JSON APIs. createServiceForUrl pairs a client
 * from createOkHttpClient, which adds JSON and stale-cache headers and logs bodies, with a Jackson
 * converter for song and mood assets that falls back to Gson. createService fixes the base URL to
 * the static asset host. Each call creates a new client and service, so callers should keep the
 * result.
 */
package com.zenbelor.recorder.core.api

import android.os.StatFs
import com.fasterxml.jackson.databind.ObjectMapper
import com.zenbelor.recorder.core.api.model.MoodAsset
import com.zenbelor.recorder.core.api.model.SongAsset
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import converter.JacksonTypeConverterFactory
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@Instrumented
object RetrofitFactory {

    @JvmStatic
    fun createOkHttpClient(cache: File?): OkHttpClient {
        val httpLoggerInterceptor = HttpLoggingInterceptor()
        httpLoggerInterceptor.level = HttpLoggingInterceptor.Level.BODY

        // Application interceptors run in the order they are added, so the logger records each
        // request after its headers have been applied.
        val clientBuilder = OkHttpClient.Builder()
                .addInterceptor { chain -> applyCacheHeaders(chain) }
                .addInterceptor(httpLoggerInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
        // A cache is attached only when a directory is given; createServiceForUrl passes null, so
        // its services use no disk cache.
        cache?.let { clientBuilder.cache(Cache(it, computeCacheSize(it))) }
        val client = clientBuilder.build()
        return client
    }

    private fun applyCacheHeaders(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Adds a JSON accept header and permits cached responses up to seven days past expiry.
        val requestBuilder = original.newBuilder()
            .addHeader("accept", "application/json")
            .cacheControl(
                CacheControl.Builder()
                    .maxStale(7, TimeUnit.DAYS)
                    .build()
            )

        // The request is built through NewRelic's instrumentation.
        return chain.proceed(OkHttp3Instrumentation.build(requestBuilder))
    }

    private fun computeCacheSize(cacheDir: File): Long {
        var size = 5 * 1024 * 1024L
        try {
            val statFs = StatFs(cacheDir.absolutePath)
            // Takes 2% of the volume's total size, so a 16 GiB volume gives about 328 MiB.
            val available = statFs.blockCount.toLong() * statFs.blockSize / 50.0f
            size = available.toLong()
        } catch (ex: IllegalArgumentException) {
            //Nothing, leave it 5 MB
        }
        // Clamps the size to 5–50 MiB, so 328 MiB becomes 50 MiB and the 2 MiB from a 100 MiB
        // volume becomes 5 MiB.
        return Math.max(Math.min(size, 50 * 1024 * 1024L), 5 * 1024 * 1024L)
    }

    fun <S> createService(interfaceClass: Class<S>): S {
        return createServiceForUrl("https://static.example/", interfaceClass)
    }

    fun <S> createServiceForUrl(baseUrl: String, interfaceClass: Class<S>): S {
        val client = createOkHttpClient(null)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // Maps camelCase fields to snake_case keys, so a field named thumbnailUrl reads the JSON
        // key thumbnail_url.
        val gsonConverterFactory = GsonConverterFactory.create(
                GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        .create())
        // It is registered before Gson, so Retrofit asks it first for each body type; Gson is also
        // set as its fallback.
        val jacksonConverterFactory = JacksonTypeConverterFactory(ObjectMapper(), SongAsset::class.java, MoodAsset::class.java)
        jacksonConverterFactory.setFallbackFactory(gsonConverterFactory)
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(jacksonConverterFactory)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(interfaceClass)
    }
}
