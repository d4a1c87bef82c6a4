/*
 * Declares the suspend Retrofit calls for entity search. Each method takes the full target through
 * @Url, which replaces the base URL. The POST and GET variants send the same parameters, either as
 * a JSON body or as query strings.
 */
package com.telriren.contentcard.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface BingSearchService {
    companion object {
        const val DEFAULT_BASE_URL = "https://entity-search.example"
        const val DEFAULT_COMPLETE_URL = "$DEFAULT_BASE_URL/bing/search"
    }

    /**
     * The Gson converter serializes requestBody into the JSON request body.
     */
    @POST
    suspend fun searchEntityPOST(
        @Url completeUrl: String,
        @Body requestBody: BingEntitySearchRequest
    ): BingEntitySearchResponse

    /**
     * The defaults match BingEntitySearchRequest, so both variants send the same values for a
     * given q and features.
     */
    @GET
    suspend fun searchEntityGET(
        @Url completeUrl: String,
        @Query("q") query: String,
        @Query("safeSearch") safeSearch: String = "Strict",
        @Query("responseFilter") responseFilter: String = "entities",
        @Query("trafficType") trafficType: String = "Internal_monitor",
        @Query("features") features: String,
    ): BingEntitySearchResponse

    /**
     * The Unit return means no response body is decoded.
     */
    @GET
    suspend fun dummyGET(
        @Url completeUrl: String,
    )

}
