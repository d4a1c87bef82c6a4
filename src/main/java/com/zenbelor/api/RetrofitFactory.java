/*
 * Builds a new OkHttp client and Retrofit instance on every call and returns an UploadApi from
 * them; nothing is cached. The RxJava2 adapter is created with RxSchedulers.network(), so the Rx
 * calls it returns are subscribed on that scheduler.
 */
package com.zenbelor.api;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import scheduling.RxSchedulers;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    public static UploadApi createService(Executor executor) {
        // Left at its default level, which for HttpLoggingInterceptor is NONE, so nothing is
        // logged.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Writes get 60 seconds, twice the connect and read limit, because this client sends
        // request bodies.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://api.videoapp.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler
                        (RxSchedulers.network()));
        // The executor only affects callbacks of enqueued Call objects. When it is null, Retrofit
        // keeps its platform default.
        if (executor != null) {
            builder.callbackExecutor(executor);
        }
        Retrofit retrofit = builder.build();
        return retrofit.create(UploadApi.class);
    }
}
