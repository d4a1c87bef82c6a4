/*
 * Assembles the HTTP stack in layers. A base OkHttp client adds an accept header, error-envelope
 * conversion and redacted body logging, and an authenticated client is derived from it. A Gson
 * converter and Retrofit instances come next, and the API interfaces are created last. The base
 * client must exist before createAuthClient extends it. createAuthRetrofit's result is the
 * template createApiRetrofit copies, keeping its converter and RxJava call adapter while swapping
 * host and client. Each create*Api call only turns the Retrofit it is given into a service proxy,
 * so an API's host and headers depend on which Retrofit the caller passes.
 */
package app.di

import app.logging.ErrorLogger
import com.zenbelor.api.ApiClient
import com.zenbelor.api.ApiClientHolder
import com.zenbelor.api.ApiConfig
import com.zenbelor.api.ApiService
import com.zenbelor.api.ApiServiceFactory
import com.zenbelor.api.GsonDateFormatAdapter
import com.zenbelor.api.ResponseApi
import com.zenbelor.api.StickerApi
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.core.repository.UserRepository
import com.zenbelor.core.util.BearerTokenAuthenticator
import com.zenbelor.model.CreateUploadUrlBody
import com.zenbelor.model.ErrorEnvelope
import com.zenbelor.model.ZenbelorError
import com.zenbelor.model.ZenbelorImageUrl
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@Instrumented
class NetworkModule {

    /**
     * Application interceptors run in the order added: the accept header goes on first, and
     * ErrorResponseInterceptor sees each response on the way back. The logging interceptor is a
     * network interceptor, so it logs the request as sent, after every application interceptor,
     * including the auth headers added by the derived client. That is why both auth headers are
     * redacted while bodies are logged in full.
     */
    fun createHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
            redactHeader("Authorization")
            redactHeader("X-Authorization")
        }
        val acceptHeaderInterceptor = Interceptor { chain ->
            addAcceptHeader(chain)
        }
        return OkHttpClient.Builder()
            .addInterceptor(acceptHeaderInterceptor)
            .addInterceptor(ErrorResponseInterceptor())
            .addNetworkInterceptor(loggingInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    fun createAuthClient(
        baseHttpClient: OkHttpClient,
        userRepository: UserRepository,
        zenbelorPreferences: AppPreferences
    ): OkHttpClient {
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        // newBuilder keeps the base interceptors, timeouts, connection pool and dispatcher, and
        // appends AuthHeaderInterceptor after the base interceptors. OkHttp asks the authenticator
        // for a retried request on a 401 below the application interceptors, so
        // ErrorResponseInterceptor only sees a 401 once the authenticator gives no retry.
        return baseHttpClient.newBuilder()
            .addInterceptor(AuthHeaderInterceptor(userRepository, zenbelorPreferences))
            .authenticator(BearerTokenAuthenticator(userRepository))
            .build()
    }

    private fun addAcceptHeader(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder().apply {
            // addHeader appends rather than replaces, so a request that already has an accept
            // header ends up with two.
            addHeader("accept", "application/json")
        }
        // The request is built through the New Relic instrumentation helper instead of calling
        // build() directly.
        return chain.proceed(OkHttp3Instrumentation.build(requestBuilder))
    }

    @Instrumented
    class AuthHeaderInterceptor(
        private val userRepository: UserRepository,
        private val zenbelorPreferences: AppPreferences
    ) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val requestBuilder = chain.request().newBuilder()
            // Attach "Authorization: Bearer $token" header if we have an auth token
            val authToken = userRepository.accessToken
            if (!authToken.isNullOrEmpty()) {
                requestBuilder.addHeader(
                    "Authorization",
                    "Bearer " + userRepository.accessToken
                )
            }

            val gridToken = zenbelorPreferences.gridToken
            if (!gridToken.isNullOrEmpty()) {
                // Example: gridToken "abc" sends X-Authorization: grid_token abc, alongside
                // Authorization when both tokens are set.
                requestBuilder.addHeader(
                    "X-Authorization",
                    "grid_token $gridToken"
                )
            }
            return chain.proceed(OkHttp3Instrumentation.build(requestBuilder))
        }
    }

    // Turns an error envelope in a 400/401/403 response into a thrown ZenbelorError
    @Instrumented
    class ErrorResponseInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val response = chain.proceed(request)
            // peekBody copies the whole body into memory without consuming it, so a response that
            // is not thrown still reaches the caller with a readable body.
            val responseBody = response.peekBody(Long.MAX_VALUE)

            if (!response.isSuccessful) {
                // Only 400, 401 and 403 are examined; every other error code passes through
                // unchanged.
                when (response.code) {
                    401, 403, 400 -> {
                        try {
                            val errorResponse = GsonInstrumentation
                                .fromJson<ErrorEnvelope<ZenbelorError>>(
                                Gson(),
                                responseBody.string(),
                                ErrorEnvelopeType().type)
                            // The envelope's error is thrown only when its inner error field is
                            // set. The response is closed first because no caller will ever
                            // receive it.
                            if (errorResponse != null && errorResponse.error.error != null) {
                                response.close()
                                throw errorResponse.error
                            }
                        } catch (e: JsonSyntaxException) {
                            // Malformed JSON is logged and the original response is returned as it
                            // came.
                            ErrorLogger.dWithoutNetworkLogging(e)
                        }
                    }
                }
            }

            return response
        }
    }

    fun createAuthRetrofit(
        httpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        return Retrofit.Builder().apply {
            baseUrl("https://auth.app.example")
            client(httpClient)
            // createWithScheduler makes every Rx call subscribe on the io scheduler, so callers
            // need not add subscribeOn themselves.
            addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(
                    Schedulers.io()
                )
            )
            addConverterFactory(gsonConverterFactory)
        }.build()
    }

    fun createApiRetrofit(
        baseRetrofit: Retrofit,
        authenticateHttpClient: OkHttpClient
    ): Retrofit {
        // The copy keeps the converter and call adapter factories; only the base URL and client
        // change, so calls through it carry the auth headers.
        return baseRetrofit.newBuilder()
            .baseUrl("https://api.app.example/")
            .client(authenticateHttpClient)
            .build()
    }

    fun createGsonConverterFactory(): GsonConverterFactory {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // Underscore naming maps a property such as createdAt to the JSON key created_at. Date
        // values use the pattern above in UTC, with three-digit milliseconds and a literal Z.
        val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(Date::class.java, GsonDateFormatAdapter(dateFormat))
            .registerTypeAdapter(ZenbelorImageUrl::class.java, ZenbelorImageUrl.Deserializer())
            .registerTypeAdapter(CreateUploadUrlBody.UploadContentType::class.java, CreateUploadUrlBody.UploadContentType.Serializer())
            .create()

        return GsonConverterFactory.create(gson)
    }

    /**
     * The Retrofit passed in decides the host, client and converter for each of these service
     * proxies.
     */
    fun createAuthApi(retrofit: Retrofit): ApiServiceFactory =
        retrofit.create(ApiServiceFactory::class.java)

    fun createGroupApi(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    fun createResponseApi(retrofit: Retrofit): ResponseApi =
        retrofit.create(ResponseApi::class.java)

    fun createTopicApi(retrofit: Retrofit): ApiClient = retrofit.create(ApiClient::class.java)

    fun createStickerApi(retrofit: Retrofit): StickerApi =
        retrofit.create(StickerApi::class.java)

    fun createUploadApi(retrofit: Retrofit): ApiClientHolder = retrofit.create(ApiClientHolder::class.java)

    fun createVimeoApi(retrofit: Retrofit): ApiConfig = retrofit.create(ApiConfig::class.java)

    /**
     * Subclassing TypeToken keeps ErrorEnvelope<ZenbelorError> available at runtime for Gson.
     */
    class ErrorEnvelopeType : TypeToken<ErrorEnvelope<ZenbelorError>>()
}
