/*
 * Declares a Retrofit GET endpoint whose last path segment is supplied on each call, and it
 * returns the decoded MediaQueryResponse from a suspend function. Callers must pass the path
 * action, query, page size and app. The defaults ask for the first page of public Bing photos with
 * the "search" action. The companion holds the action strings and the base address that
 * BingServiceProvider uses.
 */
package com.telriren.stickers.network

import kotlin.annotation.AnnotationRetention
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BingImageSearchService {

    /**
     * The bingImageSearchAction argument fills the {bingImageSearchAction} placeholder, so passing
     * "search" requests /mediasvc/api/media/search. The action query parameter is sent separately
     * from it.
     */
    @GET("/mediasvc/api/media/{bingImageSearchAction}")
    suspend fun searchImages(
        @retrofit2.http.Path("bingImageSearchAction") bingImageSearchAction: String,
        @Query("query") query: String,
        @Query("pageSize") pageSize: Int,
        @Query("app") app: String,
        @Query("pageOffset") pageOffset: Int = 0,
        @Query("action") action: String = SEARCH,
        @Query("provider") provider: String = "Bing",
        @Query("license") license: String = "Public",
        @Query("imageType") imageType: String = "Photo"
    ): MediaQueryResponse

    companion object {
        const val SEARCH = "search"
        const val NEXT = "next"
        const val BASE_URL = "https://hubble.officeapps.live.com"

        /**
         * With SOURCE retention the annotation is gone after compilation, so nothing can read it
         * at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class BingImageSearchAction
    }
}
