/*
 * Lazily builds one Retrofit StatusService against the static host. Its plain OkHttp client adds
 * JSON and app-id headers and logs bodies, but carries no auth headers, error interceptor, cache
 * or custom timeouts. getStatusService creates the service on first use and afterward returns the
 * stored instance.
 */
package com.zenbelor.api;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Instrumented
public class StatusServiceHolder {

  /**
   * The singleton instance of the status service.
   */
  private static StatusService statusService;

  /**
   * Returns the lazily instantiated status service.
   *
   * @return the status service
   */
  public static StatusService getStatusService() {
    if (statusService == null) {
      initStatusService();
    }

    return statusService;
  }

  /**
   * Add the default headers for an outgoing call.
   *
   * @param chain the request chain
   * @return the response
   * @throws java.io.IOException if the response fails
   */
  private static Response addDefaultHeaders(final Interceptor.Chain chain) throws IOException {
    // addHeader appends rather than replaces, so an accept header already on the request is kept
    // alongside this one.
    final Request.Builder builder = chain.request()
        .newBuilder()
        .addHeader("accept", "application/json")
        .addHeader("app-id", "YOUR_APP_ID");
    return chain.proceed(!(builder instanceof Request.Builder) ? builder.build()
        : OkHttp3Instrumentation.build(builder));
  }

  /**
   * Initialize the status service.
   */
  private static void initStatusService() {
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    logging.setLevel(HttpLoggingInterceptor.Level.BODY);

    final Interceptor authInterceptor = StatusServiceHolder::addDefaultHeaders;

    // The header interceptor runs before logging, so logged requests show the added headers.
    final OkHttpClient httpClient = new OkHttpClient.Builder()
        .addInterceptor(authInterceptor)
        .addInterceptor(logging)
        .build();

    // Snake-case mapping matches ApiClient, but no date or image adapters are registered, so
    // StatusResponse uses Gson's default handling for those types.
    final Gson gson = new GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create();

    final GsonConverterFactory gsonFactory = GsonConverterFactory.create(gson);

    // Combined with the service's leading-slash path, requests resolve to /status/status.json at
    // this host's root.
    final Retrofit retrofit = new Retrofit.Builder()
        .baseUrl("https://static.service.example")
        .addConverterFactory(gsonFactory)
        .client(httpClient)
        .build();

    statusService = retrofit.create(StatusService.class);
  }

}
