/*
 * Exposes two ShortsApi calls, recording a view and fetching one short, each wrapped in the
 * inherited safeApiResult.
 */
package com.zenbelor.core.repository

import api.ShortsApi

class ShortsRepository constructor(
    private val shortsApi: ShortsApi
) : BaseRepository() {

    /**
     * The uuid is a Long here but a String in getShort.
     */
    suspend fun recordShortsView(uuid: Long, token: String) =
        safeApiResult { shortsApi.recordShortsView(uuid, token) }

    suspend fun getShort(uuid: String) = safeApiResult { shortsApi.getShort(uuid) }
}
