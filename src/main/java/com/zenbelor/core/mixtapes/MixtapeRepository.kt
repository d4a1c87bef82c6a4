/*
 * Wraps ZenbelorClient calls for one mixtape, keyed by its id and, where a single response is
 * meant, also the response id. Results come back as an Rx Single or Completable, except the
 * transcript URL, which is returned directly. Nothing is cached, so each call reaches the client
 * again.
 */
package com.zenbelor.core.mixtapes

import com.zenbelor.api.ZenbelorClient
import com.zenbelor.api.ResponseApi
import com.zenbelor.core.extension.getPagedData
import com.zenbelor.model.Mixtape
import com.zenbelor.model.Page
import com.zenbelor.model.ResponseV5
import io.reactivex.Completable
import io.reactivex.Single

class MixtapeRepository(val responseApi: ResponseApi) {

    /**
     * If the channel data is not a Mixtape, the cast throws inside map and the Single ends in
     * error.
     */
    fun fetchMixtape(mixtape: Mixtape): Single<Mixtape> =
        ZenbelorClient.getInstance()
            .getChannel(mixtape.id)
            .map { it.data as Mixtape }

    // Further pages are loaded through the response API
    fun fetchMixtapeResponses(mixtape: Mixtape): Single<Page<ResponseV5>> =
        ZenbelorClient.getInstance()
            .getMixtapResponses(mixtape.id, null, false, false)
            .getPagedData { page -> responseApi.getResponsesPage(page) }

    fun getTranscriptUrl(mixtape: Mixtape, responseV5: ResponseV5): String =
        ZenbelorClient.getInstance().getChannelTranscriptUrl(mixtape.id, responseV5.id)

    fun createMixtapeView(mixtape: Mixtape, response: ResponseV5): Completable =
        ZenbelorClient.getInstance().createMixtapeView(mixtape.id, response.id)
}
