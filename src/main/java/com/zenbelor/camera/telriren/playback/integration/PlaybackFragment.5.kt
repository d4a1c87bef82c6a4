/*
 * Drives the playback screen from view-model state: it shows export progress in a reusable loading
 * dialog, toggles the close, add-more and add-music controls, builds the music header, and adds
 * bitmap stickers to the preview. Music flows both ways. Audio tracks from the segment delegate
 * set the active song through musicDelegate, and the music view state is pushed back into the
 * song, volume and control-state flows and the audio playback volume. The musicViewState field is
 * read as the previously applied state, so header decisions depend on it still holding the old
 * value when a new state arrives.
 */
package com.zenbelor.camera.telriren.playback.integration

import a8.AccessibilityText
import android.app.Dialog
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import com.zenbelor.camera.commonktx.extension.addDialog
import com.zenbelor.camera.commonktx.extension.animateProgress
import com.zenbelor.camera.core.models.music.Song
import com.zenbelor.camera.core.models.telriRenProject.AudioRole
import com.zenbelor.camera.core.models.telriRenProject.AudioTrack
import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import com.zenbelor.camera.core.models.telriRenProject.getTrackForRole
import com.zenbelor.camera.core.models.segments.Segment
import com.zenbelor.camera.core.providers.MusicHeaderViewState
import com.zenbelor.camera.telriren.playback.R
import com.zenbelor.camera.ui.extensions.toggleVisibility
import kb.AudioPlayback
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import r8.OverlayController
import u8.PlaybackControlListener
import u8.PlaybackEventListener
import unnamed.LoadingState
import unnamed.MusicViewState
import unnamed.PlaybackFeaturesState
import v8.EffectSession
import ya.PlaybackVisibilityListener

class PlaybackFragment : BasePlaybackFragment(), PlaybackVisibilityListener, PlaybackEventListener, PlaybackControlListener {

    companion object {
        fun create(): PlaybackFragment {
            return PlaybackFragment()
        }
    }

    private lateinit var playbackViewModel: PlaybackViewModel
    /**
     * Starts with no song, full volume (1.0) and controls on; syncMusicState writes to these
     * flows.
     */
    private val songFlow = MutableStateFlow<Song?>(null)
    private val volumeFlow = MutableStateFlow(1.0f)
    private val controlStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * The last applied music state; updateMusicHeader compares each new state against it.
     */
    private var musicViewState: MusicViewState? = null
    private var audioPlayback: AudioPlayback<*, Segment>? = null
    /**
     * The loading dialog shared by updateProgressDialog, which creates or reuses it, and
     * updateLoadingState, which dismisses it.
     */
    private var dialog: Dialog? = null

    private var previewController: EffectSession? = null

    private var controller: OverlayController? = null

    /**
     * Cancels generation in the view model before closing the dialog whose cancel text was tapped.
     */
    private fun onLoadingCancelClicked(loadingDialog: Dialog) {
        playbackViewModel.cancelVideoGeneration()
        loadingDialog.dismiss()
    }

    private fun updateLoadingState(loadingState: LoadingState?) {
        // A null state means loading has ended, so the export layout is toggled and any loading
        // dialog is dismissed without reading progress.
        if (loadingState == null) {
            exportProgressLayout.toggleVisibility()
            dialog?.dismiss()
            return
        }

        showLoadingProgress(loadingState.progress, loadingState.showInDialog)
    }

    private fun updateBottomControlsVisibility(state: PlaybackFeaturesState) {
        // Only hide the bottom section if showControls is false.
        if (!state.showControls) {
            bottomButtonControlsBinding.root.toggleVisibility()
        }
    }

    private fun updateMusicHeader(
        musicViewState: MusicViewState,
        currentVideoProjectState: Boolean,
    ) {
        val song = musicViewState.song
        // With no song the header falls back to a default MusicHeaderViewState; otherwise the
        // first matching branch below decides which flag is set.
        val state = song?.let { selectedSong ->
            val musicHeaderViewState = MusicHeaderViewState().copy(song = selectedSong)
            if (musicViewState.isDownloading) {
                musicHeaderViewState.copy(isDownloading = true)
            } else if (musicViewState.showDownloadFailure && this@PlaybackFragment.musicViewState?.showDownloadFailure == false) {
                showMusicDownloadError(selectedSong)
                musicHeaderViewState.copy(showDownloadFailure = true)
            } else {
                musicHeaderViewState.copy(selected = currentVideoProjectState)
                    .run run@{
                        // showSuppression is recomputed when the song changes or its suppressed
                        // flag flips, e.g. becoming suppressed sets showSuppression to false;
                        // otherwise the header keeps only the selected flag.
                        if (this@PlaybackFragment.musicViewState?.song != selectedSong) {
                            copy(showSuppression = !musicViewState.isSuppressed)
                        } else if (this@PlaybackFragment.musicViewState?.isSuppressed != musicViewState.isSuppressed) {
                            copy(showSuppression = !musicViewState.isSuppressed)
                        } else {
                            this@run
                        }
                    }
            }
        } ?: MusicHeaderViewState()
        getConfiguration().musicProvider?.updateMusicHeaderViewState(state)
    }

    private fun showMusicDownloadError(song: Song) {
        showAlertDialog(
            title = "",
            message = AccessibilityText.getString(this, R.string.music_download_error, song.name),
            positiveText = AccessibilityText.getString(this, R.string.retry),
            negativeText = AccessibilityText.getString(this, R.string.cancel),
            dismissHandler = { musicDelegate?.downloadSong(song) },
            negativeCallback = { musicDelegate?.setActiveMusic(null) },
            cancelCallback = { musicDelegate?.setActiveMusic(null) },
        )
    }

    private fun syncMusicState(musicViewState: MusicViewState, currentVideoProjectState: Boolean) {
        // Volume reaches the audio playback on every call; each flow below is written only when
        // the value read back through its accessor differs.
        audioPlayback?.setVolume(musicViewState.volume)
        if (selectedSong().value != musicViewState.song) {
            songFlow.value = musicViewState.song
        }
        if (musicVolume().value != musicViewState.volume) {
            volumeFlow.value = musicViewState.volume
        }
        if (musicSelected().value != currentVideoProjectState) {
            controlStateFlow.value = currentVideoProjectState
        }
    }

    private fun showAllSegmentDeletionConfirmation() = showAlertDialog(
        title = AccessibilityText.getString(this, R.string.delete_all_segments_title),
        message = AccessibilityText.getString(this, R.string.delete_all_segments_message),
        positiveText = AccessibilityText.getString(this, R.string.delete_all_segments_confirm),
        negativeText = AccessibilityText.getString(this, R.string.cancel),
        dismissHandler = {
            dockController.reset()
            playbackViewModel.onDiscardVideo()
        },
        negativeCallback = { playbackViewModel.clearAlert() },
        cancelCallback = { playbackViewModel.clearAlert() },
    )

    private fun updateProgressDialog(progress: Float?) {
        // Progress is a fraction, so 0.42 becomes the text for 42; a null progress uses the plain
        // loading string.
        val msg = progress?.let { AccessibilityText.getString(this, R.string.loading_progress, (it * 100).toInt()) }
            ?: AccessibilityText.getString(this, R.string.loading)

        // A dialog that is already showing is reused and only its title changes; otherwise a new
        // non-cancelable one is built, so only the in-dialog cancel control can stop generation.
        val uploadingPleaseWaitDialog = dialog?.takeIf(Dialog::isShowing)
            ?: AlertDialog.Builder(requireContext(), R.style.LoadingDialog)
                .setTitle(msg)
                .setView(R.layout.loading_dialog)
                .setCancelable(false)
                .create()

        uploadingPleaseWaitDialog.setTitle(msg)
        addDialog(getPlaybackSession(), uploadingPleaseWaitDialog)

        // Stored so updateLoadingState can later dismiss this same dialog.
        dialog = uploadingPleaseWaitDialog

        val progressPercent = ((progress ?: 0.0f) * 100).toInt()
        // If any of the three views can't be found, the method returns here, after the title
        // update and registration but with no progress shown.
        val progressTextView = uploadingPleaseWaitDialog.findViewById<TextView?>(R.id.loading_progress_text) ?: return
        val progressBarView = uploadingPleaseWaitDialog.findViewById<ProgressBar?>(R.id.loading_progress_bar) ?: return
        val cancelTextView = uploadingPleaseWaitDialog.findViewById<TextView?>(R.id.loading_cancel) ?: return

        cancelTextView.text = AccessibilityText.getViewString(cancelTextView, R.string.cancel)
        cancelTextView.setOnClickListener { onLoadingCancelClicked(uploadingPleaseWaitDialog) }
        progressTextView.text = AccessibilityText.getString(this, R.string.loading)
        progressTextView.toggleVisibility()
        progressBarView.apply {
            // A null progress makes the bar indeterminate while progressPercent falls back to 0.
            isIndeterminate = progress == null
            max = 100
            animateProgress(progressPercent)
        }
    }

    private fun observeCloseButtonControlState() {
        closeReviewButton.setOnClickListener { onCloseReviewButtonClicked(it) }
        playbackViewModel.closeButtonControlState.observe(lifecycleScope, { it.isVisible }) {
            // isInvisible keeps the overlay's layout space when hidden, unlike the isGone calls
            // below.
            secondaryOverlay.isInvisible = !it
        }
    }

    private fun observeAddMoreButtonControlState() {
        playbackViewModel.addMoreButtonControlState.observe(lifecycleScope, { it.isVisible }) {
            retakeButton.isGone = !it
        }
    }

    private fun observeAddMusicBtnVisibility() {
        playbackViewModel.addMusicButtonVisibility.observe(lifecycleScope, { it.isVisible }) {
            timeLayout.isGone = !it
        }
    }

    /**
     * Runs in lifecycleScope and returns the Job; events arriving while previewController is null
     * add nothing.
     */
    private fun observeAddBitmapStickerState(): Job =
        playbackViewModel.bitmapStickerEventsFlow
            .onEach { event ->
                previewController?.addBitmapSticker(event.file, addOnTop = true)
            }
            .launchIn(lifecycleScope)

    private fun observeAudioMemberFlow() {
        segmentInteractionDelegate.audioTracks
            .onEach { tracks ->
                val musicTrack: AudioTrack? = tracks.getTrackForRole(AudioRole.MUSIC.value)

                if (musicTrack != null) {
                    if (musicTrack.members.isNotEmpty()) {
                        val musicTrackResourceId: String? = musicTrack.members[0].resourceId
                        val musicDelegateSongId: String? = playbackState.musicState.song?.id

                        // Music is changed only when the first member's resourceId differs from
                        // the current song id; when both are null or equal, neither song nor
                        // volume is touched.
                        if (musicTrackResourceId != musicDelegateSongId) {
                            musicDelegate?.apply {
                                val selectedSong = toSong(musicTrack.members[0])
                                setActiveMusic(song = selectedSong, musicStarted = true)
                                // The track volume is converted to Float for the delegate.
                                setActiveMusicVolume(volume = musicTrack.volume.toFloat())
                            }
                        }
                    } else {
                        // An empty music track and a missing one both clear the active music.
                        musicDelegate?.setActiveMusic(song = null, musicStarted = true)
                    }
                } else {
                    musicDelegate?.setActiveMusic(song = null, musicStarted = true)
                }
            }
            .launchIn(lifecycleScope)
    }

    // Counts one gap for every member after the first whose start lies at or before the given position.
    private fun computeGapOffset(
        currentMsIntoTotalVideo: Long,
        members: List<VideoMemberData> = segmentInteractionDelegate.videoMembers,
        memberSpacing: Int = resources.getDimensionPixelOffset(R.dimen.segment_gap),
    ): Int {
        var accumulatedDuration = 0L
        var matchedGaps = 0

        // Once a member's start passes the position, accumulatedDuration stops growing, so no
        // later member counts either.
        members.forEachIndexed { index, member ->
            if (accumulatedDuration <= currentMsIntoTotalVideo) {
                accumulatedDuration += member.trimmed.durationMs
                if (index != 0) {
                    matchedGaps += 1
                }
            }
        }

        // For durations 1000, 2000 and 3000 ms at position 1500, the second member starts at 1000
        // and counts while the third starts at 3000 and does not, giving one gap times
        // memberSpacing.
        return matchedGaps * memberSpacing
    }
}
