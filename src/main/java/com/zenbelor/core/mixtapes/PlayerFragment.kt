/*
 * Plays the selected response of a mixtape in an ExoPlayer view, driven by the activity-scoped
 * MixtapeViewModel. Each ResponseSelectedState from the view model reaches preparePlayer through
 * updateViewState. preparePlayer releases the previous player and its disposable, builds a new
 * player and source, and hands it to a ZenbelorExoPlayerManager, through which later speed and
 * caption updates pass. The next, previous and mode buttons only forward to the view model, so
 * navigation comes back as a new state. Both lateinit data source factories must be set before the
 * first state arrives.
 */
package com.zenbelor.core.mixtapes

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import com.zenbelor.core.R
import com.zenbelor.core.databinding.FragmentMixtapePlayerBinding
import com.zenbelor.core.extension.createTranscriptMediaSource
import com.zenbelor.core.extension.gone
import com.zenbelor.core.extension.mediaItem
import com.zenbelor.core.extension.observeNotNull
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.extension.visible
import com.zenbelor.core.feed.PlaybackSettingsState
import com.zenbelor.core.util.ZenbelorExoPlayerManager
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment
import com.zenbelor.model.Mixtape
import com.zenbelor.model.PlaybackContext
import com.zenbelor.model.response.ResponseV5
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.e3_2
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.m
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.upstream.DataSource
import io.reactivex.disposables.Disposable

class PlayerFragment : BasePlayerFragment(), ZenbelorPlaybackSettingsBottomSheetDialogFragment.PlaybackSettingsListener {

    /**
     * Builds the progressive video source; being lateinit, any response with a video URL fails
     * here if it was never assigned.
     */
    lateinit var exoPlayerDataSource: DataSource.Factory

    /**
     * Used only to build the transcript source passed to createTranscriptMediaSource.
     */
    lateinit var okHttpDataSource: DataSource.Factory

    /**
     * Null until the first response with a video URL is prepared, so the safe calls in the speed,
     * caption, pause and destroy paths do nothing before then.
     */
    private var exoPlayerManager: ZenbelorExoPlayerManager? = null

    /**
     * Result of attachPlayer; disposed before the next player is attached and again in onDestroy.
     */
    private var playerDisposable: Disposable? = null

    private val viewModel: MixtapeViewModel by activityViewModels()

    private var binding: FragmentMixtapePlayerBinding by viewLifecycleProperty()

    /**
     * lazy caches the first lookup, so this keeps pointing at the control view from whichever
     * binding existed when it was first read.
     */
    private val exoController by lazy { binding.mixtapeExoPlayer.findViewById<PlayerControlView>(R.id.exoController) }

    private fun preparePlayer(mixtape: Mixtape, currentResponse: ResponseV5, responses: List<ResponseV5>) {
        // A response without a video URL returns early, leaving the previous player, labels and
        // buttons unchanged.
        val videoUrl = currentResponse.videoUrl ?: return
        // The old player is released and its attachment disposed before a new one is built, so two
        // players never run side by side from this fragment.
        exoPlayerManager?.player?.release()
        playerDisposable?.dispose()
        binding.responseNameText.text = currentResponse.name
        binding.responseDateText.text = DateFormat.getLongDateFormat(requireContext()).format(currentResponse.createdAt)

        val exoVideoSource = ProgressiveMediaSource.Factory(exoPlayerDataSource).createMediaSource(videoUrl.mediaItem)
        val renderFactory: DefaultRenderersFactory = DefaultRenderersFactory(requireContext())
        val exoPlayer = e3_2.a_2(requireContext(), renderFactory).a()

        exoPlayerManager = ZenbelorExoPlayerManager(requireContext()).also {
            val mediaSource = m(exoVideoSource)
            val transcriptSource = createTranscriptMediaSource(currentResponse, PlaybackContext.Mixtape(mixtape.id), okHttpDataSource)

            // With a transcript, the captions are merged into the video source
            if (currentResponse.transcript == true && transcriptSource != null) {
                exoPlayer.n0(MergingMediaSource(mediaSource, transcriptSource))
                exoController.findViewById<View>(R.id.transcriptsButton).visible()
            } else {
                exoController.findViewById<View>(R.id.transcriptsButton).gone()
                exoPlayer.n0(mediaSource)
            }

            val autoplaySpeedButtonId = R.id.transcriptsButton
            exoController.findViewById<ImageButton>(autoplaySpeedButtonId).setOnClickListener { viewModel.toggleAutoPlay() }

            exoPlayer.apply {
                prepare()
                n(true)
                v(0)
            }

            playerDisposable = it.attachPlayer(
                    playerView = binding.mixtapeExoPlayer,
                    playerControlView = exoController,
                    player = exoPlayer,
                    autoplaySpeedButton = exoController.findViewById<ImageButton>(autoplaySpeedButtonId),
                    exoPositionSlider = exoController.findViewById<SeekBar>(R.id.positionSeekBar))

            // The mixtape flag is passed as true unconditionally; only the response's transcript
            // flag and the current autoplay value vary.
            it.updateCaptions(mixtapeHasTranscript = true, responseHasTranscript = currentResponse.transcript == true, isAutoPlayEnabled = viewModel.autoPlay.value == true)
        }

        // indexOf relies on equals; if the response is missing it yields -1, which hides the
        // previous button only for an empty list and never hides next.
        val index = responses.indexOf(currentResponse)
        updateNavButtons(index, responses, exoController.visibility)
        exoController.y { visibility ->
            updateNavButtons(index, responses, visibility)
        }

        exoController
            .findViewById<ImageButton>(R.id.playbackSettingsButton)
            .apply {
                visible()
                setOnClickListener { showPlaybackSettings() }
            }

        exoController
            .findViewById<View>(R.id.fullScreenButton).gone()

        exoPlayer.Q(object : Player.Listener {
            override fun f0(playWhenReady: Boolean, playbackState: Int) {
                super.f0(playWhenReady, playbackState)
                zt.a_2.j("Player Status: %d", playbackState)
                if (playWhenReady && exoPlayer.currentPosition == 0L) {
                    viewModel.deleteSelectedResponse()
                }
            }

            override fun r(repeatMode: Int) {
                super.r(repeatMode)
                if (repeatMode == 0) {
                    viewModel.deleteSelectedResponse()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMixtapePlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are bound to the fragment itself, and each state emission rebuilds the player
        // through updateViewState.
        viewModel.state.observeNotNull(this, ::updateViewState)
        viewModel.playbackSpeed.observeNotNull(this, ::updatePlaybackSpeed)
        viewModel.autoPlay.observeNotNull(this, ::showCaptions)
        binding.toggleModeButton.setOnClickListener { viewModel.toggleMode() }
        binding.nextButton.setOnClickListener { viewModel.moveToNextResponse() }
        binding.previousButton.setOnClickListener { viewModel.moveToPreviousResponse() }
    }

    /**
     * The player is released here rather than when the view goes away, so it outlives a destroyed
     * view until the fragment ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        exoPlayerManager?.player?.release()
        playerDisposable?.dispose()
    }

    override fun onPause() {
        super.onPause()
        exoPlayerManager?.player?.n(false)
    }

    /**
     * An end button is hidden at the list boundary and otherwise copies the controller visibility;
     * with 3 responses at index 2, next becomes GONE and previous follows the controller.
     */
    private fun updateNavButtons(index: Int, responses: List<ResponseV5>, visibility: Int) {
        binding.nextButton.visibility = if (index == responses.size - 1) View.GONE else visibility
        binding.previousButton.visibility = if (index == 0) View.GONE else visibility
    }

    /**
     * States other than ResponseSelectedState are ignored and leave the current player as it is.
     */
    private fun updateViewState(state: MixtapeViewState) {
        when (state) {
            is MixtapeViewState.ResponseSelectedState -> preparePlayer(state.mixtape, state.currentResponse, state.responses)
        }
    }

    /**
     * A speed emitted before any player exists is dropped because the manager is still null.
     */
    private fun updatePlaybackSpeed(playbackSpeed: PlaybackSettingsState.PlaybackSpeed) {
        exoPlayerManager?.setPlaybackSpeed(playbackSpeed.speed)
    }

    /**
     * The transcript flag is read from the current view state; any other state type makes it
     * false.
     */
    fun showCaptions(isAutoPlayEnabled: Boolean) {
        exoPlayerManager?.updateCaptions(
            mixtapeHasTranscript = true,
            responseHasTranscript = (viewModel.state.value as? MixtapeViewState.ResponseSelectedState)?.currentResponse?.transcript == true,
            isAutoPlayEnabled = isAutoPlayEnabled)
    }

    /**
     * The new speed is not passed here; the view model updates it, and the playbackSpeed observer
     * then applies it.
     */
    override fun onPlaybackSettingsChanged() = viewModel.updatePlaybackSpeed()

    fun showPlaybackSettings() {
        // The sheet is always opened with the Default state rather than the current speed.
        ZenbelorPlaybackSettingsBottomSheetDialogFragment(
                thisRef = this,
                state = PlaybackSettingsState.Default)
            .F0(childFragmentManager, null)
    }
}
