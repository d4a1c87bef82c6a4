/*
 * Keeps the music menu's view state in step with a music repository and a playback monitor.
 * initialize must run first: it stores the repository and control listener, then launches one
 * main-dispatcher collector each for catalog, load state, active downloads, active song, playing
 * state and volume. Most of these rebuild the flat song list with rebuildSongList and write it
 * into viewState. User actions are forwarded to the PlaybackControlListener, and setSongPreview
 * also records the preview in state. downloadingSongs is written by the downloads collector and
 * read on every rebuild.
 */
package com.zenbelor.camera.music

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbelor.camera.commonktx.state.MutableSubStateFlow
import com.zenbelor.camera.core.models.music.Song
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import t7.AppDispatchers
import t7.TelemetryDispatchers
import u8.PlaybackControlListener
import u8.PlaybackEventListener

class MusicViewModel(
    dispatchers: TelemetryDispatchers? = null
) : ViewModel() {

    val viewState = MutableSubStateFlow(MusicMenuViewState(), viewModelScope)

    internal var downloadingSongs: Set<Song> = setOf()
    /**
     * Flattens the catalog into a header row followed by its song rows, e.g. moods A [s1, s2] and
     * B [s3] give MoodName(A), s1, s2, MoodName(B), s3. Entries with an equal name and song list
     * fall into one group and get one header. Every item receives the same isActiveSongPlaying
     * flag.
     */
    internal fun rebuildSongList(
        previewSong: Song?,
        activeSong: Song?,
        isActiveSongPlaying: Boolean
    ): MutableList<SongList> {
        val songs = mutableListOf<SongList>()
        val catalog = musicRepository.catalog.value
        catalog.groupBy { it.name to it.songs }.forEach { songPairs ->
            songs.addAll(
                listOf(SongList.MoodName(songPairs.key.first)) +
                    songPairs.key.second.map { song ->
                        SongList.SongItem(
                            song = song,
                            tagSet = song == previewSong,
                            isDownloading = downloadingSongs.contains(song),
                            isActiveSong = song == activeSong,
                            isPlayingSong = isActiveSongPlaying,
                            mood = songPairs.key.first
                        )
                    }
            )
        }

        return songs
    }

    /**
     * One tab per catalog entry in catalog order, with no grouping, so it can hold more entries
     * than the song list has headers.
     */
    internal fun rebuildTabs(): MutableList<SongList.MoodName> {
        val songs = mutableListOf<SongList.MoodName>()
        val catalog = musicRepository.catalog.value
        songs.addAll(catalog.map { SongList.MoodName(it.name) })
        return songs
    }

    /**
     * Both are set only in initialize; any call that reads them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var musicRepository: MusicRepository
    private lateinit var musicMenuListener: PlaybackControlListener

    /**
     * Falls back to the app-wide dispatchers when none are injected.
     */
    private val coroutineDispatchers = dispatchers ?: AppDispatchers.default

    @Suppress("LongMethod")
    fun initialize(
        musicRepository: MusicRepository,
        activeSongMonitor: PlaybackEventListener,
        musicMenuListener: PlaybackControlListener
    ) {
        this.musicRepository = musicRepository
        this.musicMenuListener = musicMenuListener
        // initializeCatalog finishes before collection starts, since both run in this one
        // coroutine.
        viewModelScope.launch(coroutineDispatchers.main()) {
            musicRepository.initializeCatalog()

            musicRepository.catalog.collect {
                viewState.launchSetState {
                    copy(
                        songList = rebuildSongList(previewSong, activeSong, isActiveSongPlaying),
                        tabs = rebuildTabs()
                    )
                }
            }
        }
        viewModelScope.launch(coroutineDispatchers.main()) {
            musicRepository.loadState.collect {
                viewState.launchSetState { copy(loadState = it) }
            }
        }
        viewModelScope.launch(coroutineDispatchers.main()) {
            musicRepository.activeDownloads.collect {
                // Assigned before the state update so rebuildSongList reads the new set of
                // downloads.
                downloadingSongs = it
                viewState.launchSetState {
                    copy(
                        songList = rebuildSongList(previewSong, activeSong, isActiveSongPlaying),
                        isActiveSongDownloading = downloadingSongs.contains(activeSong)
                    )
                }
            }
        }
        viewModelScope.launch(coroutineDispatchers.main()) {
            // collectLatest cancels a handler still running when a newer song arrives; the new
            // song feeds both the activeSong field and the rebuild.
            activeSongMonitor.activeSongFlow().collectLatest { activeSong ->
                viewState.launchSetState {
                    copy(
                        activeSong = activeSong,
                        songList = rebuildSongList(previewSong, activeSong, isActiveSongPlaying)
                    )
                }
            }
        }
        viewModelScope.launch(coroutineDispatchers.main()) {
            activeSongMonitor.isPlayingFlow().collectLatest { isActiveSongPlaying ->
                val nextPreviewSong = if (isActiveSongPlaying) null else viewState.currentState.previewSong
                viewState.launchSetState {
                    copy(
                        previewSong = nextPreviewSong,
                        songList = rebuildSongList(nextPreviewSong, activeSong, isActiveSongPlaying),
                        isActiveSongPlaying = isActiveSongPlaying
                    )
                }
            }
        }
        viewModelScope.launch(coroutineDispatchers.main()) {
            activeSongMonitor.volumeFlow().collectLatest {
                viewState.launchSetState {
                    copy(
                        volume = it
                    )
                }
            }
        }
    }

    /**
     * A null item passes null on to the listener.
     */
    fun setActiveSong(item: SongList.SongItem?) {
        musicMenuListener.setActiveSong(item?.song)
        musicMenuListener.refreshActiveSong(false)
    }

    fun setSongPreview(song: Song?) {
        // A single snapshot supplies both the toggle check and the active-song fields used in the
        // rebuild.
        viewState.currentState.let {
            // Selecting the song that is already previewed clears the preview
            val previewSong = if (it.previewSong == song) {
                null
            } else {
                song
            }
            // The listener learns of the change before the state update is launched.
            musicMenuListener.setPreviewActive(previewSong != null, previewSong?.name)
            viewState.launchSetState {
                copy(
                    previewSong = previewSong,
                    songList = rebuildSongList(previewSong, it.activeSong, it.isActiveSongPlaying)
                )
            }
        }
    }

    fun adjustActiveSongVolume(trimVolume: Float) {
        musicMenuListener.setActiveSongVolume(trimVolume)
    }

    fun retryLoad() {
        // Runs on the io dispatcher; the catalog collector from initialize picks up whatever the
        // retry emits.
        viewModelScope.launch(coroutineDispatchers.io()) {
            musicRepository.initializeCatalog(retry = true)
        }
    }
}
