/*
 * Declares the music catalog source: moods, catalog load state and songs currently downloading are
 * exposed as c1_2 values, and callers trigger catalog loading and individual song downloads.
 */
package com.zenbelor.camera.music

import com.zenbelor.camera.core.models.music.Mood
import com.zenbelor.camera.core.models.music.Song
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.c1_2
import dispatch.AppDispatchers

interface MusicRepository {

    val catalog: c1_2<List<Mood>>
    val loadState: c1_2<LoadState>

    val activeDownloads: c1_2<Set<Song>>

    /**
     * The default dispatcher is evaluated on each call that omits it; the Boolean result reports
     * the download outcome.
     */
    suspend fun download(song: Song, dispatcher: CoroutineDispatcher = AppDispatchers.instance.dispatcher()): Boolean

    enum class LoadState {
        NOT_INITIALIZED,
        LOADING,
        ERROR,
        INITIALIZED,
    }
    /**
     *  Initializes the music catalog; pass `force = true` to force a reload.
     */
    suspend fun initializeCatalog(force: Boolean = false)

    companion object {
        // 5 * 1024 * 1024 = 5,242,880 bytes.
        const val NW_CACHE_SIZE: Long = 5 * 1024 * 1024 // Bytes 5MB
    }
}
