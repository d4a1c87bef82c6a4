/*
 * Returns a share URL for a response by reusing the first existing private share token, or else
 * creating a new one (grid-scoped when gridId is given). The whole sequence runs on
 * Dispatchers.IO, and any failure reaches the caller as a plain Exception.
 */
package com.zenbelor.core.usecase.sharelink

import api.MyVideosApi
import com.zenbelor.api.ResponseApi
import com.zenbelor.core.extension.toShareUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareLinkUseCaseImpl (
    private val myVideosApi: MyVideosApi,
    private val responseApi: ResponseApi
) : ShareLinkUseCase {

    /**
     * Lookup errors are swallowed and turned into null, so execute goes on to create a token
     * instead of failing.
     */
    private suspend fun getExistingShareLink(responseId: Long): String? {
        return try {
            val existingLinks = myVideosApi.getPrivateShareTokens(responseId).data
            existingLinks?.firstOrNull()?.token
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Unlike the lookup, creation errors are rethrown wrapped in a new Exception. A null response
     * body yields null, which execute treats as a failure.
     */
    private suspend fun getNewShareLink(responseId: Long, gridId: Long?): String? {
        return try {
            // A null gridId picks the video-level endpoint; otherwise the token is created through
            // the grid-scoped response endpoint.
            val createdToken = if (gridId == null) {
                myVideosApi.createPrivateShareToken(responseId).data
            } else {
                responseApi.createPrivateShareToken(gridId, responseId).data
            }
            createdToken?.token
        } catch (e: Exception) {
            throw Exception("Error creating new share token, $e")
        }
    }

    override suspend fun execute(responseId: Long, gridId: Long?): String {
        return withContext(Dispatchers.IO) {
            try {
                val existingToken = getExistingShareLink(responseId)
                // Blank tokens count as missing, so only a non-empty existing token is reused.
                if (!existingToken.isNullOrBlank()) {
                    return@withContext existingToken.toShareUrl()
                }
                // Create new link
                val newToken = getNewShareLink(responseId, gridId)
                if (newToken.isNullOrBlank()) {
                    throw java.lang.Exception("New Share link is null or blank")
                }
                newToken.toShareUrl()
            } catch (e: Exception) {
                zt.a.d("Error getting share link, $e")
                throw java.lang.Exception("Failed creating/getting share link: $e")
            }
        }
    }
}
