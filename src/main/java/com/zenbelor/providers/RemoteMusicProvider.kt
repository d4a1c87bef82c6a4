/*
 * Fetches the mood song list from one fixed JSON endpoint through a Retrofit service and converts
 * the Retrofit response into ResponseData with toResponse.
 */
package com.zenbelor.providers

import com.zenbelor.recorder.core.api.RetrofitFactory
import com.zenbelor.recorder.core.api.model.MoodAsset
import com.zenbelor.recorder.core.api.model.ResponseData
import com.zenbelor.recorder.core.api.model.toResponse
import com.zenbelor.recorder.core.music.MusicProvider
import retrofit2.Response
import retrofit2.http.GET

class RemoteMusicProvider : MusicProvider {

    /**
     * Built on the first loadMusicTrackData call, not when the provider is constructed.
     */
    private val api by lazy {
        RetrofitFactory.createServiceForUrl(
            baseUrl = "https://music-api.example/",
            service = MusicApi::class.java
        )
    }

    override suspend fun loadMusicTrackData(): ResponseData<List<MoodAsset>> {
        return toResponse { api.fetchMoodSongs() }
    }

    private interface MusicApi {
        @GET("api/moods_songs.json")
        suspend fun fetchMoodSongs(): Response<List<MoodAsset>>
    }
}
