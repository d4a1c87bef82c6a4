/*
 * Gives each view holder in a list adapter its own video player and keeps all bound players in
 * step with settings that apply to the whole adapter. bindVideo builds a SimpleExoPlayer and
 * player manager for a holder and feeds it a progressive video source, looped when requested and
 * merged with a WebVTT transcript track when one is present. Selected position, playback speed and
 * caption visibility go out through subjects that every bound holder subscribes to, so one setter
 * call reaches every holder; each subscription is kept in the holder's disposables.
 * PlaybackListener sends player events back into the adapter, and the holders set tracks bound
 * holders so they can be released together.
 */
package com.zenbelor.core.util

import android.net.Uri
import android.view.View
import com.zenbelor.core.R
import com.zenbelor.core.extension.applySubtitleStyle
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.installRequestHandlers
import com.zenbelor.core.extension.setAccessibilityDescription
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.transcriptUrl
import com.zenbelor.core.feed.PlaybackSettingsState
import com.zenbelor.core.feed.PlaybackSettingsState.PlaybackSpeed
import com.zenbelor.core.feed.VideoPlaybackState
import com.zenbelor.model.ResponseV5
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.a_2

/**
 * looping wraps only the video source, and subtitlesEnabled is consulted only when a holder is
 * bound with transcripts enabled and the response has one.
 */
abstract class ExoPlayerAdapter<T : VideoViewHolder>(
    private val onCaptionsClicked: () -> Unit,
    val onSettingsClicked: (ResponseV5) -> Unit,
    private val onVideoStarted: (ResponseV5) -> Unit,
    private val notifyVideoReady: (Int) -> Unit,
    private var titleVisible: Boolean,
    initialPlaybackSpeed: PlaybackSettingsState.PlaybackSpeed,
    private val looping: Boolean,
    private val exoPlayerDataSource: DataSource.Factory,
    private val onVideoReady: (T) -> Unit = {},
    private val subtitlesEnabled: Boolean = true,
    private val onProgressChanged: (T, Long) -> Unit = { _, _ -> },
    private val onVideoStateChanged: (VideoPlaybackState, Int) -> Unit
) : TogglableAdapter<T>() {
    // Read when a holder is bound and again by configureTranscript, so a change affects later
    // binds and later caption emissions, not tracks already merged.
    private var transcriptEnabled: Boolean = false
    // Once releasePlayers sets this, state changes still report progress but are no longer passed
    // to onVideoStateChanged.
    private var released: Boolean = false
    // Set to whichever holder matches the most recent selected position emission.
    private var currentHolder: T? = null
    private var captionsVisible = false
    // B skips holders already in this set, so a holder is bound once until C removes it.
    val holders: MutableSet<VideoViewHolder> = mutableSetOf()
    // A PublishSubject replays nothing, so bindVideo applies the stored playbackSpeed itself
    // before subscribing.
    private val speedSubject: PublishSubject<PlaybackSpeed> = PublishSubject.create()

    private var playbackSpeed: PlaybackSpeed = initialPlaybackSpeed
    val captionsSubject: a_2<Boolean> = a_2.d()
    protected val selectedPositionSubject: a_2<Int> = a_2.d<Int>()

    // Starts at -1 so the first real selection, including 0, differs and is emitted.
    protected var selectedPosition: Int = -1
        private set

    // Returns without creating a player when the holder has no playback state or no response.
    protected fun bindVideo(holder: T) {
        val playbackState = holder.playbackState ?: return
        val response = playbackState.response ?: return

        val renderersFactory = DefaultRenderersFactory(holder.itemView.context)
        val exoPlayer = SimpleExoPlayer.Builder(holder.itemView.context, renderersFactory).build()

        val playerManager = ZenbelorExoPlayerManager(
            context = holder.itemView.context,
            onVideoPlaybackStateChanged = { state ->
                onProgressChanged(holder, exoPlayer.currentPosition)
                if (!released) onVideoStateChanged(state.copy(response = response), holder.l())
            },
            tapToToggleControls = false
        )

        holder.player = exoPlayer
        holder.playerManager = playerManager

        // For each emitted position, only the holder whose j() matches plays; e.g. emitting 2
        // starts the holder with j() == 2 and sets playWhenReady false on every other bound
        // holder.
        holder.disposables.add(selectedPositionSubject.subscribe { currentPosition ->
            exoPlayer.playWhenReady = currentPosition == holder.j()
            if (currentPosition == holder.j()) this.currentHolder = holder
        })

        playerManager.bindSimpleExoPlayer(
            playerView = holder.videoView,
            playbackControlView = holder.videoView.findViewById(R.id.exo_controller),
            exoPlayer = exoPlayer,
            playButton = holder.primaryButton,
            seekBar = holder.seekBar
        ).let(holder.disposables::add)

        // The title is shown only when it is non-blank and titleVisible is true; otherwise the
        // text is cleared and excluded from accessibility.
        if (!playbackState.response?.title.isNullOrBlank() && titleVisible) {
            holder.description?.text = playbackState.response?.title
            holder.description?.setVisible()
            holder.description?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            holder.description?.text = ""
            holder.description?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        holder.moreButton.setOnClickListener { onSettingsClicked(response) }

        val mediaItem = MediaItem.Builder()
            .setUri(response.videoUrl)

        var mediaSource: MediaSource = ProgressiveMediaSource.Factory(exoPlayerDataSource)
            .createMediaSource(mediaItem.build())

        // Looping is applied to the video alone, before any subtitle source is merged in.
        if (looping) mediaSource = LoopingMediaSource(mediaSource)

        // Transcript handling needs both the adapter flag and a transcript on the response;
        // otherwise the primary button is hidden.
        if (transcriptEnabled && response.hasTranscript()) {
            // A separate HTTP source fetches the subtitle file and rejects paywall content types.
            val subtitleDataSource = DefaultHttpDataSource("example_android").apply {
                setContentTypePredicate(HttpDataSource.REJECT_PAYWALL_TYPES)
                installRequestHandlers()
            }
            // Describes the side-loaded file as English WebVTT so the text renderer can pick it
            // up.
            val textFormat = Format
                .Builder()
                .setId("id")
                .setSampleMimeType(MimeTypes.TEXT_VTT)
                .setSelectionFlags(Format.NO_VALUE)
                .setLanguage("en")
                .build()

            holder.primaryButton?.setOnClickListener { onCaptionsClicked() }

            // With subtitles enabled, the subtitle state is applied now and again on every
            // captionsSubject emission; otherwise the subtitle view is hidden, though the track is
            // still merged below.
            if (subtitlesEnabled) {
                configureTranscript(response, holder)
                holder.disposables.add(captionsSubject.subscribe {
                    configureTranscript(response, holder)
                })
            } else {
                holder.itemView.findViewById<SubtitleView>(R.id.exo_subtitles).hide()
            }
            holder.primaryButton?.setVisible()

            if (response.hasTranscript()) {
                val url = response.transcriptUrl()
                // C.TIME_UNSET leaves the subtitle duration undeclared.
                val subtitleSource = SingleSampleMediaSource.Factory { subtitleDataSource }
                    .createMediaSource(Uri.parse(url), textFormat, C.TIME_UNSET)
                mediaSource = MergingMediaSource(mediaSource, subtitleSource)
            }
        } else {
            holder.primaryButton?.hide()
        }

        // Starting at the saved progress lets a rebound holder resume where it was.
        exoPlayer.setMediaSource(mediaSource, playbackState.progress)
        holder.player?.prepare()

        holder.secondaryButton?.setOnClickListener {
            onSettingsClicked(response)
        }
        holder.playbackState = playbackState
        // Restores the saved play state; a later selected position emission can override it.
        exoPlayer.playWhenReady = playbackState.playing

        holder.videoView.setAccessibilityDescription(
            holder.videoView.context.resources.getString(R.string.cd_response_record_review_action)
        )

        holder.subtitles.applySubtitleStyle()
        playerManager.setPlaybackSpeed(playbackSpeed.speed)
        holder.disposables.add(
            speedSubject.subscribe {
                playerManager.setPlaybackSpeed(it.speed)
            }
        )
        // The listener reports starts and readiness and moves the selection to this holder
        // whenever it begins playing.
        exoPlayer.addListener(PlaybackListener(exoPlayer, this, holder, response))
        holder.itemView.findViewById<PlayerControlView>(R.id.exo_controller).apply {
            setPlayer(exoPlayer)
            G()
        }
        // Reports progress 0 after every bind, even when playback resumes from saved progress.
        onProgressChanged(holder, 0)
    }

    fun releasePlayers() {
        // Set before touching the players so state callbacks stop reaching onVideoStateChanged
        // from this point on.
        released = true
        currentHolder?.videoView?.player?.I()
        holders.forEach { holder -> holder.player?.b0() }
    }

    // Open so subclasses can react; by default it only goes through the deduplicating update.
    open fun setSelectedPosition(selected: Int) {
        updateSelectedPosition(selected)
    }

    // A holder without a video URL gets no player, but it is still added to holders and announced
    // through notifyVideoReady with holder.l().
    override fun B(holder: T) {
        super.B(holder)
        if (holder in holders) return
        if (!holder.playbackState?.response?.videoUrl.isNullOrEmpty()) bindVideo(holder)
        holders.add(holder)
        notifyVideoReady(holder.l())
    }

    // Clearing the disposables stops the holder reacting to the subjects, and removing it from
    // holders lets a later B bind it again.
    override fun C(holder: T) {
        super.C(holder)
        holders.remove(holder)
        holder.disposables.clear()
        holder.player?.b0()
        holder.player?.release()
    }

    // Disposes subscriptions and releases players but leaves the holders in the set.
    fun releaseHolders() {
        holders.forEach { holder ->
            holder.disposables.dispose()
            holder.player?.b0()
            holder.player?.release()
        }
    }

    fun setTranscriptEnabled(enabled: Boolean) {
        transcriptEnabled = enabled
    }

    // Stores the speed for future binds and pushes it to every holder bound now.
    fun setPlaybackSpeed(value: PlaybackSpeed) {
        this.playbackSpeed = value
        speedSubject.onNext(value)
    }

    // A repeated value is dropped, so holders are not told to re-apply the same playWhenReady.
    protected fun updateSelectedPosition(selected: Int) {
        if (selectedPosition == selected) return
        selectedPosition = selected
        selectedPositionSubject.onNext(selected)
    }

    fun setTitleVisible(visible: Boolean) {
        titleVisible = visible
    }

    fun setCaptionsVisible(visible: Boolean) {
        updateCaptionsVisible(visible)
    }

    // The field is set before emitting because subscribers run configureTranscript, which reads
    // captionsVisible.
    private fun updateCaptionsVisible(isVisible: Boolean) {
        captionsVisible = isVisible
        captionsSubject.onNext(isVisible)
    }

    private fun configureTranscript(response: ResponseV5, holder: VideoViewHolder) {
        holder.playerManager?.updateSubtitleState(
            shouldSubtitlesBeEnabled = transcriptEnabled,
            isTrackPresentWithTranscript = response.hasTranscript(),
            isEnableCaptionsSelected = captionsVisible
        )
    }

    class PlaybackListener<H : VideoViewHolder>(
        private val exoPlayer: SimpleExoPlayer,
        private val adapter: ExoPlayerAdapter<H>,
        private val holder: H,
        private val response: ResponseV5
    ) : Player.EventListener {

        /**
         * Play requested at position 0 counts as a start; any play request makes this holder the
         * selection, which pauses the others through the subject.
         */
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (playWhenReady && exoPlayer.currentPosition == 0L) {
                adapter.onVideoStarted(response)
            }
            if (playWhenReady) {
                adapter.updateSelectedPosition(holder.j())
            }
        }

        /**
         * At the end, playWhenReady is cleared so the finished video does not play again on its
         * own; reaching READY notifies onVideoReady.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            ij.a_2.h("Player Status: %d", playbackState)
            if (playbackState == Player.STATE_ENDED) {
                exoPlayer.playWhenReady = false
                exoPlayer.d0()
            }
            if (playbackState == Player.STATE_READY) {
                adapter.onVideoReady(holder)
            }
        }

        /**
         * A looping source enters a new period on every repeat, so each loop reports another
         * start.
         */
        override fun onPositionDiscontinuity(reason: Int) {
            if (reason == Player.DISCONTINUITY_REASON_PERIOD_TRANSITION) {
                adapter.onVideoStarted(response)
            }
        }
    }
}
