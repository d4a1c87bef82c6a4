/*
 * Builds the app's networking objects: a base Retrofit with RxJava call adapters on the io
 * scheduler and an ordered converter chain, plus derived Retrofits that change only the base URL
 * and OkHttp client. OkHttp clients are layered by calling newBuilder on a base client and adding
 * OAuth, channel token, cache control or telemetry interceptors and a token authenticator. The
 * Gson must be built first and wrapped in the envelope and Gson converter factories, which go into
 * provideBaseRetrofit. That Retrofit is then passed to the many one-line provide methods that
 * create API interfaces. The telemetry client's header interceptor reads and increments a counter
 * stored on the module instance.
 */
package com.zenbelor.core.injection

import adapters.DateTypeAdapter
import adapters.FlipgridImageUrlAdapter
import adapters.InstantTypeAdapter
import android.content.Context
import android.os.Build
import api.AccountApi
import api.ActivityFeedApi
import api.AmazonApi
import api.AutoCompleteAPI
import api.DefaultConverterFactory
import api.FeatureApi
import api.GroupApi
import api.MixtapeApi
import api.MyVideosApi
import api.NotificationsApi
import api.RESTServiceV5
import api.ReportApi
import api.ShortsApi
import api.StickerApi
import api.StudentApi
import api.TokenApi
import api.TopicApi
import api.UploadApi
import api.UserApi
import api.VanityTokenApi
import api.VimeoApi
import api.WebSocketTokenApi
import boards.BackgroundsApi
import boards.BoardsApi
import com.zenbelor.api.ResponseApi
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.repository.ZenbelorPreferences
import com.zenbelor.core.signin.OAuthManager
import com.zenbelor.core.util.AnalyticsInterceptor
import com.zenbelor.core.util.ConnectivityChecker
import com.zenbelor.core.util.TokenAuthenticator
import com.zenbelor.model.CreateUploadUrlBody
import com.zenbelor.model.ZenbelorImageUrl
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import oauth.OAuthApi
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.phoenixframework.Socket
import org.threeten.bp.Instant
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import schedulers.SchedulerProvider

class NetworkModule {
    /**
     * Starts at -1 because the header interceptor pre-increments it, so the first request is
     * numbered 0. It lives on the module, so every request through any telemetry client built from
     * this instance shares one sequence.
     */
    private var requestCounter = -1

    /**
     * Four characters of a random UUID, made once on first use and then fixed for the life of this
     * module, so requests share one prefix and differ only by the counter.
     */
    private val correlationVector: String by lazy {
        UUID.randomUUID().toString().take(4)
    }

    /**
     * Retrofit asks converter factories in the order they were added and uses the first one that
     * returns a converter, so the envelope factory sees every type before plain Gson and the
     * default factory. The call adapter subscribes calls on the io scheduler.
     */
    fun provideBaseRetrofit(
        baseHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory,
        envelopConverterFactory: EnvelopConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://auth.videohub.example")
            .client(baseHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(SchedulerProvider.io()))
            .addConverterFactory(envelopConverterFactory)
            .addConverterFactory(gsonConverterFactory)
            .addConverterFactory(DefaultConverterFactory())
            .build()
    }

    /**
     * newBuilder keeps the base Retrofit's client, call adapter and converters, so only the base
     * URL changes here.
     */
    fun provideStaticRetrofit(baseRetrofit: Retrofit): Retrofit {
        return baseRetrofit.newBuilder()
            .baseUrl("https://static.videohub.example")
            .build()
    }

    /**
     * The supplied Retrofit's base URL is replaced with the auth host before the interface is
     * created, so UserApi always targets that host while reusing the given client and converters.
     */
    fun provideUserApi(retrofit: Retrofit): UserApi {
        return retrofit.newBuilder().baseUrl("https://auth.videohub.example").build().create(UserApi::class.java)
    }

    fun provideSocket(authenticateHttpClient: OkHttpClient): Socket {
        return Socket(
            "wss://ws.videoclass.example/socket/websocket?client_id=YOUR_CLIENT_ID",
            client = authenticateHttpClient
        ).apply {
            C(5000)
        }
    }

    /**
     * Pairs the activities host with the client passed as authenticateCacheHttpClient; converters
     * and the call adapter come from the base Retrofit.
     */
    fun provideActivitiesRetrofit(
        baseRetrofit: Retrofit,
        authenticateCacheHttpClient: OkHttpClient
    ): Retrofit {
        return baseRetrofit.newBuilder()
            .baseUrl("https://activities.videohub.example/")
            .client(authenticateCacheHttpClient)
            .build()
    }

    /**
     * Requests go through the base client's interceptors plus OAuthTokenInterceptor. On a 401
     * reply, OkHttp calls the authenticator, which can return a retried request with new
     * credentials.
     */
    fun provideOAuthHttpClient(
        baseHttpClient: OkHttpClient,
        oAuthManager: OAuthManager,
        zenbelorPreferences: ZenbelorPreferences,
        tokenAuthenticator: Authenticator
    ): OkHttpClient {
        return baseHttpClient.newBuilder()
            .addInterceptor(OAuthTokenInterceptor(oAuthManager, zenbelorPreferences))
            .authenticator(tokenAuthenticator)
            .build()
    }

    /**
     * Same layering as the OAuth client, except ChannelTokenInterceptor can also add a channel
     * token header.
     */
    fun provideChannelHttpClient(
        baseHttpClient: OkHttpClient,
        oAuthManager: OAuthManager,
        zenbelorPreferences: ZenbelorPreferences,
        tokenAuthenticator: Authenticator
    ): OkHttpClient {
        return baseHttpClient.newBuilder()
            .addInterceptor(ChannelTokenInterceptor(oAuthManager, zenbelorPreferences))
            .authenticator(tokenAuthenticator)
            .build()
    }

    /**
     * The base URL ends in a slash, so relative paths in the interfaces resolve beneath it rather
     * than replacing its last segment.
     */
    fun provideApiRetrofit(
        baseRetrofit: Retrofit,
        authenticateHttpClient: OkHttpClient
    ): Retrofit {
        return baseRetrofit.newBuilder()
            .baseUrl("https://api.videohub.example/")
            .client(authenticateHttpClient)
            .build()
    }

    /**
     * Builds a fresh client instead of extending the base one, so none of the auth interceptors or
     * the authenticator apply here.
     */
    fun provideTelemetryHttpClient(telemetryInterceptor: Interceptor): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            // BODY level logs full request and response bodies; the two redacted headers appear
            // masked in the log.
            level = HttpLoggingInterceptor.Level.BODY
            redactHeader("Authorization")
            redactHeader("X-Authorization")
        }

        // Adds device headers and a correlation vector made of a random prefix and a per-request counter
        val headerInterceptor = Interceptor { chain ->
            val requestWithHeaders = chain.request()
                .newBuilder()
                .addHeader("accept", "application/json")
                .addHeader("os", "OS Version: ${System.getProperty("os.version")} (${Build.VERSION.INCREMENTAL})")
                .addHeader("build_version", "API Level: ${Build.VERSION.SDK_INT}")
                .addHeader("device_header_name", "Device: ${Build.DEVICE} Model: ${Build.MODEL} Product: ${Build.PRODUCT}")
                .addHeader("MS-CV", "$correlationVector.${++requestCounter}")
                .build()
            // Because of the pre-increment, a prefix of abcd gives MS-CV values abcd.0, abcd.1,
            // abcd.2 on successive requests.
            val response = chain.proceed(requestWithHeaders)
            response
        }

        // The header interceptor is an application interceptor, so it runs before both network
        // interceptors and they see its headers. Network interceptors run in the order added, so
        // telemetryInterceptor handles the request before the logger. Timeouts are 30 s to
        // connect, 10 s per read and 60 s per write.
        return OkHttpClient.Builder()
            .addNetworkInterceptor(telemetryInterceptor)
            .addInterceptor(headerInterceptor)
            .addNetworkInterceptor(loggingInterceptor)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Extends the base client, so interceptors already on it run before the cache control
     * interceptor added here.
     */
    fun provideCachingHttpClient(
        context: Context,
        baseHttpClient: OkHttpClient
    ): OkHttpClient {
        val connectivityChecker = ConnectivityChecker(context)
        val cacheControlInterceptor = CacheControlInterceptor(connectivityChecker)

        // The app cache directory may be cleared by the system when storage runs low, so cached
        // responses can disappear at any time.
        val cacheDirectory = context.cacheDir
        // 10 * 1024 * 1024 = 10,485,760 bytes; OkHttp evicts least recently used entries once the
        // cache grows past this.
        val cacheSize = 10 * 1024 * 1024L // 10 MB
        val cache = Cache(cacheDirectory, cacheSize)

        return baseHttpClient.newBuilder()
            .cache(cache)
            .addInterceptor(cacheControlInterceptor)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .build()
    }

    fun provideGson(): Gson {
        // The quoted 'Z' is matched as literal text and not parsed as an offset, so the UTC time
        // zone set below is what makes timestamps read and print as UTC. The Date and Instant
        // adapters share this one formatter instance.
        val dateFormat =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        // Field names map to snake case, so a property createdAt is read and written as
        // created_at. Each registered adapter replaces Gson's default handling for its type.
        return GsonBuilder().setFieldNamingPolicy(
            FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES
        ).registerTypeAdapter(
            Date::class.java,
            DateTypeAdapter(dateFormat)
        ).registerTypeAdapter(
            Instant::class.java,
            InstantTypeAdapter(dateFormat)
        ).registerTypeAdapter(
            ZenbelorImageUrl::class.java,
            FlipgridImageUrlAdapter()
        ).registerTypeAdapter(
            CreateUploadUrlBody.UploadContentType::class.java,
            CreateUploadUrlBody.UploadContentType.Serializer()
        ).create()
    }

    /**
     * Built from the same Gson as the plain converter, so field naming and type adapters match in
     * both factories.
     */
    fun createEnvelopConverterFactory(
        gson: Gson
    ): EnvelopConverterFactory {
        return EnvelopConverterFactory(gson)
    }

    /**
     * Uses whatever base URL and client the supplied Retrofit carries; the same holds for every
     * one-line provide method below.
     */
    fun provideRestServiceV5Api(retrofit: Retrofit): RESTServiceV5 {
        return retrofit.create(RESTServiceV5::class.java)
    }

    fun provideShortsApi(retrofit: Retrofit): ShortsApi {
        return retrofit.create(ShortsApi::class.java)
    }

    fun provideStickerApi(retrofit: Retrofit): StickerApi {
        return retrofit.create(StickerApi::class.java)
    }

    fun provideStudentApi(retrofit: Retrofit): StudentApi {
        return retrofit.create(StudentApi::class.java)
    }

    fun createAnalyticsInterceptor(
        zenbelorAnalytics: ZenbelorAnalytics
    ): Interceptor {
        return AnalyticsInterceptor(zenbelorAnalytics)
    }

    fun provideTokenApi(retrofit: Retrofit): TokenApi {
        return retrofit.create(TokenApi::class.java)
    }

    fun provideTokenAuthenticator(oAuthManager: OAuthManager): Authenticator {
        return TokenAuthenticator(oAuthManager)
    }

    fun provideTopicApi(retrofit: Retrofit): TopicApi {
        return retrofit.create(TopicApi::class.java)
    }

    fun provideUploadApi(retrofit: Retrofit): UploadApi {
        return retrofit.create(UploadApi::class.java)
    }

    fun provideVanityTokenApi(retrofit: Retrofit): VanityTokenApi {
        return retrofit.create(VanityTokenApi::class.java)
    }

    fun provideVimeoApi(retrofit: Retrofit): VimeoApi {
        return retrofit.create(VimeoApi::class.java)
    }

    fun provideWebSocketTokenApi(retrofit: Retrofit): WebSocketTokenApi {
        return retrofit.create(WebSocketTokenApi::class.java)
    }

    fun provideAccountApi(retrofit: Retrofit): AccountApi {
        return retrofit.create(AccountApi::class.java)
    }

    fun provideActivityFeedApi(retrofit: Retrofit): ActivityFeedApi {
        return retrofit.create(ActivityFeedApi::class.java)
    }

    fun provideAmazonApi(retrofit: Retrofit): AmazonApi {
        return retrofit.create(AmazonApi::class.java)
    }

    fun provideAutoCompleteApi(retrofit: Retrofit): AutoCompleteAPI {
        return retrofit.create(AutoCompleteAPI::class.java)
    }

    fun provideBackgroundsApi(retrofit: Retrofit): BackgroundsApi {
        return retrofit.create(BackgroundsApi::class.java)
    }

    fun provideBoardsApi(retrofit: Retrofit): BoardsApi {
        return retrofit.create(BoardsApi::class.java)
    }

    fun provideFeatureApi(retrofit: Retrofit): FeatureApi {
        return retrofit.create(FeatureApi::class.java)
    }

    fun provideGroupApi(retrofit: Retrofit): GroupApi {
        return retrofit.create(GroupApi::class.java)
    }

    /**
     * Wraps the shared Gson so converted bodies follow the snake case naming and custom adapters
     * set up in provideGson.
     */
    fun createGsonConverterFactory(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    fun provideMixtapeApi(retrofit: Retrofit): MixtapeApi {
        return retrofit.create(MixtapeApi::class.java)
    }

    fun provideMyVideosApi(retrofit: Retrofit): MyVideosApi {
        return retrofit.create(MyVideosApi::class.java)
    }

    fun provideNotificationsApi(retrofit: Retrofit): NotificationsApi {
        return retrofit.create(NotificationsApi::class.java)
    }

    fun provideOAuthApi(retrofit: Retrofit): OAuthApi {
        return retrofit.create(OAuthApi::class.java)
    }

    fun provideReportApi(retrofit: Retrofit): ReportApi {
        return retrofit.create(ReportApi::class.java)
    }

    fun provideResponseApi(retrofit: Retrofit): ResponseApi {
        return retrofit.create(ResponseApi::class.java)
    }

    /**
     * Adds credentials to every request. A null or empty value adds no header, so a request with
     * no stored tokens goes out unchanged.
     */
    private class OAuthTokenInterceptor(
        private val oAuthManager: OAuthManager,
        private val zenbelorPreferences: ZenbelorPreferences
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()

            if (!oAuthManager.accessToken.isNullOrEmpty()) {
                // With a token xyz, the header sent is Authorization: Bearer xyz.
                request.addHeader("Authorization", "Bearer ${oAuthManager.accessToken}")
            }

            zenbelorPreferences.gridToken?.let { token ->
                if (token.isNotEmpty()) {
                    request.addHeader("X-Authorization", "grid_token $token")
                }
            }

            return chain.proceed(request.build())
        }
    }

    /**
     * addHeader appends rather than replaces, so when both a grid token and a channel token are
     * stored, the request carries two X-Authorization headers, grid first.
     */
    private class ChannelTokenInterceptor(
        private val oAuthManager: OAuthManager,
        private val zenbelorPreferences: ZenbelorPreferences
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()

            if (!oAuthManager.accessToken.isNullOrEmpty()) {
                request.addHeader("Authorization", "Bearer ${oAuthManager.accessToken}")
            }

            zenbelorPreferences.gridToken?.let { token ->
                if (token.isNotEmpty()) {
                    request.addHeader("X-Authorization", "grid_token $token")
                }
            }

            zenbelorPreferences.channelToken?.let { token ->
                if (token.isNotEmpty()) {
                    request.addHeader("X-Authorization", "channel_token $token")
                }
            }

            return chain.proceed(request.build())
        }
    }

    /**
     * Marks every request as JSON and picks a cache policy based on connectivity at the moment of
     * the call.
     */
    private class CacheControlInterceptor(
        private val connectivityChecker: ConnectivityChecker
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()
                .addHeader("accept", "application/json")

            when {
                // When online, must-revalidate makes the cache check with the server before
                // reusing a stored response. When offline, max-stale lets a stored response serve
                // up to 604800 seconds past its expiry instead of failing.
                connectivityChecker.isConnected() -> request.addHeader("Cache-Control", "private, must-revalidate")
                else -> request.addHeader("Cache-Control", "public, max-stale=604800")
            }

            // As an application interceptor, this runs before the client's cache layer, so the
            // cache sees the Cache-Control header added here.
            return chain.proceed(request.build())
        }
    }
}
