/*
 * Supplies the camera with a music header view whose icon and indicators follow the music state,
 * plus the music fragment and song downloads. getMusicHeaderView creates and caches one header
 * view tied to the given lifecycle, and updateMusicHeaderViewState redraws that cached view. The
 * lifecycle observer clears the cache on destroy; later updates then change no view but are still
 * recorded.
 */
package com.zenbelor.camera.music

import accessibility.AccessibilityText
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zenbelor.camera.core.models.music.Song
import com.zenbelor.camera.core.providers.MusicHeaderViewState
import com.zenbelor.camera.core.providers.MusicProvider
import com.zenbelor.camera.music.ui.MusicHeaderData
import com.zenbelor.camera.music.ui.MusicHeaderView
import kotlinx.coroutines.CoroutineDispatcher

class MusicProviderImpl(
    private val musicHeaderData: MusicHeaderData = MusicHeaderData(),
    private val musicRepository: MusicRepository
) : MusicProvider {

    /**
     * Null before getMusicHeaderView runs and after the observed lifecycle is destroyed; every
     * redraw uses a safe call, so nothing happens while null.
     */
    private var musicHeaderView: MusicHeaderView? = null

    private fun showMusicDownloadError(song: Song) {
        musicHeaderView?.apply {
            musicHeaderData.error.icon?.let {
                setDrawable(it)
            }
        }
    }

    private var oldLifecycle: Lifecycle? = null
    private val observer = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
        }

        override fun onStart(owner: LifecycleOwner) {
        }

        override fun onResume(owner: LifecycleOwner) {
        }

        override fun onPause(owner: LifecycleOwner) {
        }

        // Drops the view and unregisters itself, so the next getMusicHeaderView builds a fresh
        // view.
        override fun onDestroy(owner: LifecycleOwner) {
            musicHeaderView = null
            oldLifecycle?.removeObserver(this)
            oldLifecycle = null
        }

        override fun onCreate(owner: LifecycleOwner) {
        }
    }

    override fun getMusicHeaderView(context: Context, lifecycle: Lifecycle): View {
        // Only one lifecycle is observed at a time: the observer leaves the previous lifecycle
        // before joining the new one.
        oldLifecycle?.removeObserver(observer)
        lifecycle.addObserver(observer)
        oldLifecycle = lifecycle

        // A cached view is returned unchanged; only a new view gets the default icon and the music
        // button.
        return musicHeaderView?.run { this } ?: run {
            return MusicHeaderView(context).apply {
                musicHeaderData.default.icon?.let {
                    setDrawable(it)
                }
                setShowMusicButton(true)
                musicHeaderView = this
            }
        }
    }

    private var lastMusicHeaderViewState: MusicHeaderViewState? = null
    override fun getMusicHeaderViewState() = lastMusicHeaderViewState
    override fun updateMusicHeaderViewState(musicState: MusicHeaderViewState) {
        // All three indicators are hidden first, so each branch below only turns on what its state
        // needs.
        musicHeaderView?.apply {
            setShowProgressBar(false)
            setShowLottieView(false)
            setShowMusicButton(false)

            musicState.song?.let {
                // isLoading is checked before hasError, so a state with both set shows the loading
                // icon and progress bar.
                when {
                    musicState.isLoading -> {
                        musicHeaderData.loading.icon?.let { setDrawable(it) }
                        setShowProgressBar(true)
                    }

                    musicState.hasError -> {
                        showMusicDownloadError(it)
                        setShowMusicButton(true)
                    }

                    else -> {
                        setShowLottieView(true)
                        setShowAnimation(musicState.showAnimation)
                        announceForAccessibility(
                            if (!musicState.isPlaying) {
                                AccessibilityText.format(context, musicHeaderData.musicPauseAccessibility)
                            } else {
                                // Progress is a fraction: 0.42 announces 42, and a null progress
                                // announces 0.
                                AccessibilityText.format(
                                    context,
                                    musicHeaderData.musicPlayAccessibility,
                                    it.name,
                                    (musicState.progress?.times(100))?.toInt() ?: 0
                                )
                            }
                        )
                    }
                }
            } ?: run {
                musicHeaderData.default.icon?.let { setDrawable(it) }
                setShowMusicButton(true)
            }
        }
        // Recorded even with no view, so getMusicHeaderViewState returns the latest state passed
        // in.
        lastMusicHeaderViewState = musicState
    }

    override suspend fun download(song: Song, dispatcher: CoroutineDispatcher) =
        musicRepository.download(song, dispatcher)

    override fun getMusicFragment(): Fragment = MusicFragment.newInstance()
}
