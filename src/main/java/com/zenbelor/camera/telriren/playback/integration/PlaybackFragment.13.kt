/*
 * Hosts the playback screen: it looks up views in the layout binding, forwards music choices to an
 * optional music delegate, and exposes song, volume and music-enabled state as read-only flows.
 * Coroutines on lifecycleScope relay the view model's import-photo state and the effect session's
 * live-view events to handler methods. The audio track editor and asset manager come from a lazily
 * built segment interaction delegate. Both binding and playbackViewModel must be assigned before
 * any view getter, observer or back press touches them.
 */
package com.zenbelor.camera.telriren.playback.integration

import android.graphics.Bitmap
import android.net.Uri
import android.view.TextureView
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.zenbelor.camera.commonktx.media.FrameExtractor
import com.zenbelor.camera.core.models.music.Song
import com.zenbelor.camera.telriren.common.model.AssetManager
import com.zenbelor.camera.telriren.common.model.AudioTrackEditor
import com.zenbelor.camera.telriren.playback.databinding.BottomControlsBinding
import com.zenbelor.camera.telriren.playback.databinding.OcLayoutPlaybackBinding
import com.zenbelor.camera.telriren.playback.integration.delegates.SegmentInteractionDelegate
import com.zenbelor.camera.ui.recyclers.SegmentAdapter
import com.zenbelor.camera.ui.segmentviewer.nextgen.internal.NextGenSegmentRecyclerView
import host.PlaybackVisibilityListener
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listeners.PlaybackControlListener
import listeners.PlaybackEventListener
import player.Playback
import timeline.SegmentFactory
import java.io.File

class PlaybackFragment :
    BasePlaybackFragment(),
    PlaybackVisibilityListener,
    PlaybackControlListener,
    PlaybackEventListener {
    /**
     * Delegates.notNull throws IllegalStateException if read before assignment, so every view
     * getter below fails until the binding is set.
     */
    private var binding: OcLayoutPlaybackBinding by Delegates.notNull()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which
     * affects the import-photo observer and onBackPressed.
     */
    private lateinit var playbackViewModel: PlaybackViewModel

    /**
     * Built on first access with this fragment as its host; later calls reuse the same instance.
     */
    private val segmentInteractionDelegate: SegmentInteractionDelegate by lazy {
        SegmentInteractionDelegate(this)
    }

    private val segmentAdapter: SegmentAdapter by lazy {
        SegmentAdapter()
    }

    /**
     * Starts with no song, full volume (1f) and music disabled; the getters hand these out typed
     * as StateFlow, so callers cannot write to them.
     */
    private val selectedSongState = MutableStateFlow<Song?>(null)

    private val musicVolumeState = MutableStateFlow(1f)

    private val musicEnabledState = MutableStateFlow(false)

    private val bottomButtonControlsBinding: BottomControlsBinding
        get() = binding.bottomControls

    private fun getPortraitVideoViewGuideBox(): View {
        return binding.portraitVideoViewGuideBox
    }

    /**
     * The returned Job lets the caller cancel the collection; otherwise it runs until
     * lifecycleScope is cancelled.
     */
    private fun observeImportPhotoStateChange(): Job =
        lifecycleScope.launch {
            playbackViewModel.importPhotoStateFlow.collect { importPhotoState ->
                onImportPhotoStateChanged(importPhotoState)
            }
        }

    private fun getSegmentsRecyclerView(): NextGenSegmentRecyclerView {
        return binding.playbackControls.segmentControls.segmentsRecyclerView
    }

    private fun getNextButton(): ImageButton? {
        return binding.bottomControls.nextButton
    }

    private fun observeNextGenLiveViewActions() {
        // If effectSession or its flow is null, the block finishes without collecting.
        // collectLatest cancels a still-running onLiveViewEvent when a newer event arrives, and
        // launchWhenResumed pauses the work while the fragment is not resumed.
        lifecycleScope.launchWhenResumed {
            effectSession?.liveViewEventDataFlow?.collectLatest { liveViewEvent ->
                onLiveViewEvent(liveViewEvent)
            }
        }
    }

    /**
     * The toast waits until the fragment is resumed; requireContext throws if the fragment is
     * detached by then.
     */
    private fun showToast(message: String): Job =
        lifecycleScope.launchWhenResumed {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

    private fun getTimeLayout(): LinearLayout {
        return binding.timeLayout.root
    }

    private fun getTotalTimeTextView(): TextView {
        return binding.timeLayout.totalTimeTextView
    }

    private fun getSegmentsRotationLayout(): View {
        return binding.playbackControls.segmentControls.segmentsRecyclerRotationLayout
    }

    companion object {
        fun newInstance(): PlaybackFragment = PlaybackFragment()
    }

    /**
     * Always returns true, so the back press counts as handled here and the view model decides
     * what happens next.
     */
    override fun onBackPressed(): Boolean {
        playbackViewModel.onBackPressed()
        return true
    }

    /**
     * Timeline entries sized in pixels; Gap and Segment are data classes, so two entries of the
     * same type and size are equal.
     */
    sealed class TimelineItem {
        abstract val sizeInPx: Long

        data class Gap(override val sizeInPx: Long) : TimelineItem()
        data class Segment(override val sizeInPx: Long) : TimelineItem()
    }

    /**
     * With no music delegate, the selection is dropped without error, and the same holds for the
     * enable and volume callbacks.
     */
    override fun onSongSelected(song: Song) {
        musicDelegate?.selectSong(song)
    }

    override fun getMusicEnabledFlow(): StateFlow<Boolean> {
        return musicEnabledState
    }

    override fun onMusicEnabledChanged(isEnabled: Boolean, message: String?) {
        musicDelegate?.setMusicEnabled(isEnabled, message)
    }

    override fun onMusicVolumeChanged(volume: Float) {
        musicDelegate?.setVolume(volume)
    }

    override fun getPlayback(): Playback<*> {
        return providePlayback()
    }

    override fun getSelectedSongFlow(): StateFlow<Song?> {
        return selectedSongState
    }

    override fun getAudioTrackEditor(): AudioTrackEditor {
        return segmentInteractionDelegate.getAudioTrackEditor()
    }

    override fun getAssetManager(): AssetManager {
        return segmentInteractionDelegate.getAssetManager()
    }

    override fun getMusicVolumeFlow(): StateFlow<Float> {
        return musicVolumeState
    }

    override fun getRootDirectory(): File {
        return getSession().getStorage().root
    }

    private fun getCenteredPlayhead(): ImageView {
        return binding.playbackControls.segmentControls.centeredPlayhead
    }

    private fun getCloseReviewButton(): View {
        return binding.closeReviewButton
    }

    private fun getVideoCardView(): View {
        return binding.videoCardView
    }

    /**
     * Recomputed on each call from the delegate's current videoMemberList, so it reflects segments
     * added or removed since the last call.
     */
    private fun getSegmentDuration(): Long {
        return SegmentFactory.totalDuration(segmentInteractionDelegate.videoMemberList)
    }

    private fun getVideoView(): TextureView {
        return binding.videoView
    }

    /**
     * Returns null when the fragment has no activity; otherwise a new FrameExtractor reads the
     * frame using the application context.
     */
    private suspend fun extractFrameBitmap(imageUri: Uri): Bitmap? {
        val applicationContext = activity?.applicationContext ?: return null
        return FrameExtractor().extractFrame(applicationContext, imageUri)
    }

    /**
     * Read through bottomButtonControlsBinding, so it needs the binding to be set, like the other
     * view getters.
     */
    private fun getWildCardButton(): ImageButton {
        return bottomButtonControlsBinding.wildCardButton
    }

    private fun getAddMoreButton(): ImageButton {
        return bottomButtonControlsBinding.addMoreButton
    }
}
