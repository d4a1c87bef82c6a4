/*
 * Builds Retrofit services whose OkHttp clients attach grid or channel token headers, raise a
 * parsed 403 error envelope as an exception, and log bodies with auth headers redacted. Tokens
 * live in static fields and in SharedPreferences, so initPreferences must run before any
 * authenticated request reads the stored grid token. Each createServiceForUrl call replaces the
 * shared Retrofit instance that parseBody and convertBody later reuse, so raw bodies are converted
 * with the same Gson settings as service responses.
 */
package com.zenbelor.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StatFs;

import com.zenbelor.model.ErrorEnvelope;
import com.zenbelor.model.ZenbelorError;
import com.zenbelor.model.ZenbelorImageUrl;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import schedulers.RxSchedulers;

/**
 * Helper for creating API services.
 */
@Instrumented
public class ApiClient {

  /**
   * Replaced by every createServiceForUrl call; convertBody needs at least one such call to have
   * run first.
   */
  private static Retrofit retrofit;
  private static SharedPreferences preferences;
  /**
   * After either setter runs, at most one of gridToken and channelToken is non-null, because each
   * setter clears the other.
   */
  private static String gridToken;
  private static String channelToken;

  private static Interceptor errorInterceptor() {
    return ApiClient::handleErrorResponse;
  }

  public static OkHttpClient createHttpClient(final boolean isAuthenticated, final File cacheDir) {
    final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
    logging.redactHeader("Authorization");
    logging.redactHeader("X-Authorization");

    final Interceptor authInterceptor = (Interceptor.Chain chain) -> ApiClient.authenticate(isAuthenticated, chain);

    // OkHttp runs application interceptors in the order added, so the error check wraps the auth
    // step and sees the final response. Logging sees the request after auth headers are added, and
    // redacts them.
    final OkHttpClient.Builder builder = new OkHttpClient.Builder()
        .addInterceptor(errorInterceptor())
        .addInterceptor(authInterceptor)
        .addInterceptor(logging)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS);

    // Without a directory no HTTP cache is set.
    if (cacheDir != null) {
      builder.cache(new Cache(cacheDir, cacheSize(cacheDir)));
    }

    return builder.build();
  }

  /**
   * Sizes the cache at one fiftieth of the volume holding cacheDir, clamped to 5–50 MiB. For
   * example, 1,000,000 blocks of 4096 bytes gives 81,920,000 bytes, which clamps down to
   * 52,428,800.
   */
  public static long cacheSize(File cacheDir) {
    final long cacheSize;
    try {
      final StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
      final long blockCount = statFs.getBlockCount();
      final long blockSize = statFs.getBlockSize();

      cacheSize = blockCount * blockSize / 50L;
    } catch (IllegalArgumentException e) {
      // StatFs throws IllegalArgumentException for a path it cannot stat, so the 5 MiB floor is
      // used.
      return 5 * 1024 * 1024;
    }

    return Math.max(Math.min(cacheSize, 50 * 1024 * 1024), 5 * 1024 * 1024);
  }

  public static void setGridToken(final String token) {
    ApiClient.channelToken = null;
    ApiClient.gridToken = token;
  }

  public static void setChannelToken(final String token) {
    ApiClient.gridToken = null;
    ApiClient.channelToken = token;
  }

  /**
   * Both headers are removed first so that repeated calls do not stack duplicates. The Bearer
   * header comes only from the in-memory gridToken, while X-Authorization is also sent when a grid
   * token is stored in preferences or a channel token is set. With apiCall false nothing is added
   * and preferences are not read.
   */
  public static void applyAuthHeaders(final boolean apiCall,
                                      final HeaderAdder headerAdder,
                                      final HeaderRemover headerRemover) {
    headerRemover.remove("Authorization");
    headerRemover.remove("X-Authorization");

    if (apiCall && gridToken != null) {
      headerAdder.add("Authorization", "Bearer " + gridToken);
    }

    if (apiCall && (getGridToken() != null || channelToken != null)) {
      headerAdder.add("X-Authorization", getAuthorizationValue());
    }
  }

  public static void addAuthHeaders(final boolean apiCall,
                                    final okhttp3.Request.Builder builder) {
    applyAuthHeaders(apiCall, builder::addHeader, builder::removeHeader);
  }

  public static <S> S parseBody(final ResponseBody body, final Class<S> cls) {
    return convertBody(body, cls);
  }

  /**
   * Returns null when conversion fails for any reason, and always closes the body, so callers must
   * not read it again.
   */
  public static <S> S convertBody(final ResponseBody body, final Type type) {
    S response = null;
    try {
      final Converter<ResponseBody, S> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
      response = converter.convert(body);
    } catch (Exception exception) {
      // Failed to parse body...
    } finally {
      body.close();
    }

    return response;
  }

  /**
   * Builds a generic type, such as a list of a model class, to pass to convertBody; the null owner
   * type matches a top-level class.
   */
  public static <S> ParameterizedType parameterizedType(final Class<S> rawType,
                                                        final Class<?>... typeArguments) {
    return new ParameterizedType() {
      @Override public Type[] getActualTypeArguments() {
        return typeArguments;
      }

      @Override public Type getRawType() {
        return rawType;
      }

      @Override public Type getOwnerType() {
        return null;
      }
    };
  }

  public static <S> S createService(final Class<S> serviceClass, final boolean isAuthenticated) {
    return createServiceForUrl("https://api.service.example/", serviceClass, isAuthenticated);
  }

  public static <S> S createServiceForUrl(String url, final Class<S> serviceClass,
                          final boolean isAuthenticated) {
    final OkHttpClient httpClient = createHttpClient(isAuthenticated, null);

    // Dates are read and written with millisecond precision and a literal Z, and interpreted in
    // UTC.
    final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    // Snake-case naming maps JSON keys such as image_url to Java fields such as imageUrl.
    final GsonConverterFactory gsonFactory =
        GsonConverterFactory.create(new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(Date.class, new GsonDateFormatAdapter(format))
            .registerTypeAdapter(ZenbelorImageUrl.class, new ZenbelorImageUrl.Deserializer())
            .create());

    // The Rx call adapter subscribes on the IO scheduler, so service streams do their network work
    // off the caller's thread.
    retrofit = new Retrofit.Builder()
        .baseUrl(url)
        .client(httpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(RxSchedulers.ioScheduler()))
        .addConverterFactory(gsonFactory)
        .build();

    return retrofit.create(serviceClass);
  }

  public static String getAuthorizationValue() {
    // The channel token wins when both exist: channel token abc yields "channel_token abc",
    // otherwise "grid_token " is followed by the stored value.
    return (channelToken != null) ? "channel_token " + channelToken : "grid_token " + getGridToken();
  }

  public static String getChannelToken() {
    return channelToken;
  }

  public static String getGridToken() {
    // Reads the persisted token rather than the gridToken field, and throws NullPointerException
    // if initPreferences has not run.
    return preferences.getString("pref.grid.token", null);
  }

  public static void initPreferences(final Context context) {
    preferences = context.getSharedPreferences("auth.settings", Context.MODE_PRIVATE);
  }

  private static Response handleErrorResponse(final Interceptor.Chain chain) throws IOException {
    final Response response = chain.proceed(chain.request());

    // peekBody copies the body without consuming it, so the response returned downstream can still
    // be read.
    final ResponseBody body = response.peekBody(Long.MAX_VALUE);
    // Only a 403 whose body parses to an envelope with a non-null inner error becomes a thrown
    // error; other failures pass through unchanged.
    if (!response.isSuccessful() && response.code() == 403) {
      final ErrorEnvelope<ZenbelorError> errorEnvelope =
          GsonInstrumentation.fromJson(new Gson(), body.string(), new TypeToken<ErrorEnvelope<ZenbelorError>>() {
          }.getType());
      if (errorEnvelope != null && errorEnvelope.getError().getError() != null) {
        // Closed before throwing, because the caller never receives this response to close it.
        response.close();
        throw errorEnvelope.getError();
      }
    }

    return response;
  }

  private static Response authenticate(final boolean isFullApiCall, final Interceptor.Chain chain)
      throws IOException {
    // Rebuilt from the incoming request on each pass, so the headers reflect whichever tokens are
    // current at send time.
    Request.Builder requestBuilder = chain.request()
        .newBuilder()
        .addHeader("accept", "application/json");

    addAuthHeaders(isFullApiCall, requestBuilder);

    return chain.proceed(!(requestBuilder instanceof Request.Builder) ? requestBuilder.build()
        : OkHttp3Instrumentation.build(requestBuilder));
  }

  /**
   * Load the channel token from SharedPreferences.
   */
  public static void loadChannelToken() {
    channelToken = preferences.getString("pref.channel.token", null);
  }

  /**
   * Save the channel token to SharedPreferences.
   */
  public static void saveChannelToken() {
    // commit writes synchronously, and storing a null token removes the key.
    preferences.edit().putString("pref.channel.token", channelToken).commit();
  }

  /**
   * HeaderAdder and HeaderRemover let applyAuthHeaders work on any header holder; addAuthHeaders
   * passes a Request.Builder's addHeader and removeHeader.
   */
  public interface HeaderAdder {
    void add(String key, String value);
  }

  public interface HeaderRemover {
    void remove(String key);
  }
}
