/*
 * Keeps the music catalog and downloads song audio into a size-limited file cache under
 * cacheRootDir. initializeCatalog has to run first. Under a mutex it fetches mood assets from the
 * provider, maps them to Mood and Song objects whose files resolve inside the cache, and publishes
 * the load state and the catalog as StateFlows. download then fetches a song's audioUrl into that
 * song's file name and lists the song in activeDownloads while the fetch runs.
 */
package com.zenbelor.recorder.core.music.repository

import com.zenbelor.recorder.core.api.model.ResponseData
import com.zenbelor.recorder.core.music.Mood
import com.zenbelor.recorder.core.music.MusicProvider
import com.zenbelor.recorder.core.music.Song
import com.zenbelor.recorder.core.utils.SimpleFileCache

import dispatchers.DispatcherProvider

import logging.ErrorLogger

import java.io.File
import java.util.Calendar

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class MusicRepository(
    private val provider: MusicProvider? = null,
    cacheRootDir: File
) {

    /**
     * All cached music goes into a "cache" subdirectory of the given root, which SimpleFileCache
     * manages with the size limit below.
     */
    private val musicCacheRootDirectory = File(cacheRootDir, "cache")
    private val fileCache = SimpleFileCache(musicCacheRootDirectory, CACHE_MAX_SIZE)

    private val _catalog = MutableStateFlow<List<Mood>>(emptyList())
    val catalog: StateFlow<List<Mood>>
        get() = _catalog

    enum class LoadState {
        NOT_INITIALIZED,
        LOADING,
        ERROR,
        INITIALIZED
    }

    private val _loadState = MutableStateFlow(LoadState.NOT_INITIALIZED)
    val loadState: StateFlow<LoadState>
        get() = _loadState

    private val _activeDownloads = MutableStateFlow<Set<Song>>(emptySet())
    val activeDownloads: StateFlow<Set<Song>>
        get() = _activeDownloads

    /**
     * Returns whether the song's file exists after the attempt, so it also returns true if an
     * earlier download left the file in place. Any exception is logged and yields false.
     */
    suspend fun download(song: Song, dispatcher: CoroutineDispatcher = DispatcherProvider.instance.background()): Boolean {
        return withContext(dispatcher) {
            // A fresh set is assigned because StateFlow emits only when the new value differs from
            // the old one, so collectors see the change.
            _activeDownloads.value = _activeDownloads.value.toMutableSet().also { it.add(song) }
            try {
                // The download is named by the song's file name alone, and the result is then
                // judged by checking song.file.
                fileCache.download(song.audioUrl, song.file.name, dispatcher)
                song.isDownloaded()
            } catch (ex: Exception) {
                ErrorLogger.logException(ex)
                false
            } finally {
                // This runs on success and on failure, so a song never stays listed. Song is a
                // data class, so two concurrent downloads of equal songs share one entry, and the
                // first to finish removes it.
                _activeDownloads.value = _activeDownloads.value.toMutableSet().also { it.remove(song) }
            }
        }
    }

    /**
     * Coroutine mutex for initializing the catalog.
     */
    private val initializationMutex = Mutex()

    /**
     * Initialize the catalog, downloading if needed
     *
     * This will block other coroutines from calling it.
     *
     * @param force Download the catalog, even if it has already been initialized
     */
    @Synchronized
    suspend fun initializeCatalog(force: Boolean = false) {
        initializationMutex.withLock {
            // A caller that was waiting on the mutex returns here once any earlier call has left a
            // state other than NOT_INITIALIZED, ERROR included, unless force is set. The return
            // leaves withLock and releases the lock.
            if (loadState.value != LoadState.NOT_INITIALIZED && !force) {
                return
            }

            _loadState.value = LoadState.LOADING

            // With a null provider nothing more runs, so loadState stays LOADING.
            provider?.let { musicProvider ->
                when (val response = musicProvider.loadMusicTrackData()) {
                    is ResponseData.Data -> {
                        val newCatalog = response.body.map { mood ->
                            Mood(id = mood.id,
                                name = mood.name,
                                songs = mood.songs.map { song ->
                                    val songCal = Calendar.getInstance().also { songTimestamp ->
                                        mood.date?.let { songTimestamp.time = it }
                                    }
                                    // For example, song id "a7" with a mood date of 5000 ms gives
                                    // "a7_5000". With no date the current time is used, so the
                                    // name changes on each load and isDownloaded does not find the
                                    // earlier file.
                                    val filename = song.id + "_" + songCal.timeInMillis

                                    Song(
                                        id = song.id,
                                        name = song.name,
                                        artists = song.artist,
                                        audioUrl = song.audioUrl,
                                        coverUrl = song.coverUrl,
                                        file = fileCache.resolveFile(filename),
                                        moodId = mood.id
                                    )
                                }
                            )
                        }

                        _loadState.value = LoadState.INITIALIZED
                        _catalog.value = newCatalog
                    }
                    is ResponseData.ApiException -> {
                        ErrorLogger.logMessage("error: ${response.errorMessage}")
                        // The previous catalog stays in place. Because the state is now ERROR,
                        // only a call with force loads again.
                        _loadState.value = LoadState.ERROR
                    }
                    is ResponseData.UnknownException -> {
                        ErrorLogger.logMessage("error: ${response.throwable}")
                        _loadState.value = LoadState.ERROR
                    }
                }
            }
        }
    }

    companion object {
        /**
         * 10 × 1024 × 1024 = 10,485,760, passed to SimpleFileCache as its maximum size.
         */
        private const val CACHE_MAX_SIZE = 10L * 1024 * 1024 // 10 MB
    }

}
