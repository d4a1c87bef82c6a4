/*
 * Declares the suspending source of mood asset data, wrapped in ResponseData.
 */
package com.zenbelor.recorder.core.music

import com.zenbelor.recorder.core.api.model.MoodAsset
import com.zenbelor.recorder.core.api.model.ResponseData

interface MusicProvider {
    suspend fun loadMusicTrackData(): ResponseData<List<MoodAsset>>
}
