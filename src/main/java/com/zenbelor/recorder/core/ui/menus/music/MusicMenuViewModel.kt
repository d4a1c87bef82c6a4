/*
 * Drives the music menu by merging repository and playback flows into one MusicMenuViewState held
 * in LiveData. initialize must run first: it stores the repository and listener, seeds an empty
 * state, then launches one main-dispatcher collector per flow. Each collector reads the current
 * state, copies it with its own change and writes it back, and drops the emission if no state
 * exists. Song rows are rebuilt from the repository catalog plus the preview, active song, playing
 * flag and download set whenever one of these changes. User actions are forwarded to the playback
 * listener or to the repository.
 */
package com.zenbelor.recorder.core.ui.menus.music

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dispatch.DispatcherProvider

import com.zenbelor.recorder.core.music.Song
import com.zenbelor.recorder.core.music.repository.MusicRepository
import com.zenbelor.recorder.core.ui.AudioFlows
import com.zenbelor.recorder.core.ui.menus.BaseMenuViewModel
import com.zenbelor.recorder.core.ui.menus.MenuNavigationListener

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import logging.RecorderLogger

class MusicMenuViewModel(
    dispatcherProvider: DispatcherProvider? = null
) : BaseMenuViewModel(dispatcherProvider) {

    /**
     * Set only by initialize, so setVolume, retryLoad, onSongSelected or togglePreview called
     * before it throws UninitializedPropertyAccessException.
     */
    private lateinit var musicRepository: MusicRepository
    private lateinit var musicMenuListener: MusicPlaybackListener
    private val viewStateLiveData = MutableLiveData<MusicMenuViewState>()
    /**
     * Latest download set, cached so buildSongLists can mark downloading rows; only the
     * activeDownloads collector writes it.
     */
    private var activeDownloads: Set<Song> = emptySet()

    fun getViewState(): LiveData<MusicMenuViewState> = viewStateLiveData

    fun setVolume(musicVolume: Float) {
        musicMenuListener.onProgressChanged(musicVolume)
    }

    fun initialize(
        musicRepository: MusicRepository,
        activeSongFlows: AudioFlows,
        musicMenuListener: MusicPlaybackListener,
        menuNavigationListener: MenuNavigationListener
    ) {
        super.initialize(menuNavigationListener)
        this.musicRepository = musicRepository
        this.musicMenuListener = musicMenuListener
        // The state is seeded before any collector starts because each collector returns early
        // while the value is null.
        this.viewStateLiveData.value = MusicMenuViewState()

        viewModelScope.launch(dispatcherProvider.main) {
            // A catalog emission rebuilds both the rows and the mood names; both builders read
            // catalog.value rather than the emitted moods.
            musicRepository.catalog.collect { moods ->
                val state = viewStateLiveData.value ?: return@collect
                viewStateLiveData.value = state.copy(
                    previewSong = state.previewSong,
                    activeSong = state.activeSong,
                    songLists = buildSongLists(state.previewSong, state.activeSong, state.isActiveSongPlaying),
                    moodNames = buildMoodNames()
                )
            }
        }

        viewModelScope.launch(dispatcherProvider.main) {
            musicRepository.loadState.collect {loadState ->
                val state = viewStateLiveData.value ?: return@collect
                viewStateLiveData.value = state.copy(loadState = loadState)
            }
        }

        viewModelScope.launch(dispatcherProvider.main) {
            musicRepository.activeDownloads.collect { activeDownloads ->
                val state = viewStateLiveData.value ?: return@collect
                this@MusicMenuViewModel.activeDownloads = activeDownloads
                // The downloaded flag is checked against the active song held in the state when
                // the download set arrives.
                val isActiveSongDownloaded = activeDownloads.contains(state.activeSong)
                viewStateLiveData.value = state.copy(
                    songLists = buildSongLists(state.previewSong, state.activeSong, state.isActiveSongPlaying),
                    isActiveSongDownloaded = isActiveSongDownloaded
                )
            }
        }

        viewModelScope.launch(dispatcherProvider.main) {
            activeSongFlows.observeSelectedSong().collect { activeSong ->
                val state = viewStateLiveData.value ?: return@collect

                viewStateLiveData.value = state.copy(
                    activeSong = activeSong,
                    songLists = buildSongLists(state.previewSong, activeSong, state.isActiveSongPlaying)
                )
            }
        }

        viewModelScope.launch(dispatcherProvider.main) {
            activeSongFlows.observeIsMusicEnabled().collect { isPlaying ->
                val state = viewStateLiveData.value ?: return@collect
                // The preview is cleared while the active song plays
                val newPreviewSong = if (isPlaying) null else state.previewSong

                viewStateLiveData.value = state.copy(
                    previewSong = newPreviewSong,
                    songLists = buildSongLists(newPreviewSong, state.activeSong, isPlaying),
                    isActiveSongPlaying = isPlaying
                )
            }
        }

        viewModelScope.launch(dispatcherProvider.main) {
            activeSongFlows.observeVolume().collect { volume ->
                val state = viewStateLiveData.value ?: return@collect
                viewStateLiveData.value = state.copy(volume = volume)
            }
        }
    }

    fun retryLoad() {
        viewModelScope.launch(dispatcherProvider.io) {
            // Runs on the io dispatcher and returns nothing here; its results reach the screen
            // through the catalog and loadState collectors.
            musicRepository.initializeCatalog(true)
        }
    }

    fun onSongSelected(songItem: SongList.SongItem?) {
        musicMenuListener.onSongChanged(songItem?.song)
        // Choosing a song, or null, always reports playback as stopped.
        musicMenuListener.onPlayingChanged(false)
    }

    fun togglePreview(song: Song?) {
        // Logs whenever a song is passed, including the tap that clears its preview.
        song?.let { RecorderLogger.songPreviewed(it.name) }
        val state = getViewState().value ?: return
        // Tapping the same song twice toggles it: first tap A sets preview A and playing true;
        // second tap finds A equal to A, so preview becomes null and playing false. Passing null
        // also clears the preview.
        val newPreviewSong = if (state.previewSong == song) null else song
        val isPlaying = newPreviewSong != null
        musicMenuListener.onPlayingChanged(isPlaying)

        viewStateLiveData.value = state.copy(
            previewSong = newPreviewSong,
            songLists = buildSongLists(newPreviewSong, state.activeSong, state.isActiveSongPlaying)
        )
    }

    private fun buildSongLists(previewSong: Song?, activeSong: Song?, isActiveSongPlaying: Boolean): List<SongList> {
        val songLists = mutableListOf<SongList>()
        // Moods with the same name and songs are shown only once
        val simplifiedCatalog = musicRepository.catalog.value.groupBy {
            // groupBy keeps first-occurrence order and first() keeps the earliest mood of each
            // group, so catalog [Calm(a,b), Focus(c), Calm(a,b)] becomes [Calm, Focus].
            Pair(it.name, it.songs)
        }.map {(namedSongs, moods) -> moods.first() }
        val moodWithSongs = simplifiedCatalog.flatMap { mood ->
            val songList = listOf(SongList.MoodName(mood.name))
            val songs = mood.songs.map { song ->
                SongList.SongItem(
                    song,
                    song == previewSong,
                    activeDownloads.contains(song),
                    song == activeSong,
                    isActiveSongPlaying,
                    mood.name
                )
            }
            // Each mood contributes its header followed by its songs, for example MoodName(Calm),
            // SongItem(a), SongItem(b); every item gets the same isActiveSongPlaying flag, not
            // only the active one.
            songList + songs
        }
        songLists.addAll(moodWithSongs)
        return songLists
    }

    private fun buildMoodNames(): List<SongList.MoodName> {
        val moodName = mutableListOf<SongList.MoodName>()
        // Unlike buildSongLists, no grouping is done here, so repeated mood names stay in this
        // list.
        val eachMoodName = musicRepository.catalog.value.map {
            SongList.MoodName(it.name)
        }
        moodName.addAll(eachMoodName)
        return moodName
    }
}
