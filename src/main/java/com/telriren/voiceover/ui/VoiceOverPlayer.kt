/*
 * Keeps a separate audio playback of the voice-over track aligned with the video player.
 * Audio-track changes rebuild a segment list that pads each voice-over clip with silence, so its
 * timeline lines up with the video's. The video's play state drives play and stop, and position
 * callbacks seek the audio to the video's current position. The lifecycle observer, setSuspended
 * and release create or drop the AudioPlayback, so voiceOverPlayback may be null and every use of
 * it is null-tolerant.
 */
package com.telriren.voiceover.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zenbelor.camera.commonktx.extension.collectOn
import com.zenbelor.camera.core.models.telriRenProject.AudioMemberData
import com.zenbelor.camera.core.models.telriRenProject.AudioRole
import com.zenbelor.camera.core.models.telriRenProject.AudioTrack
import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import com.zenbelor.camera.core.models.telriRenProject.getTrackForRole
import com.zenbelor.camera.core.models.segments.PlaybackRange
import com.zenbelor.camera.core.models.segments.Segment
import com.zenbelor.camera.core.models.segments.SimpleSegment
import com.zenbelor.camera.telriren.common.model.AssetManager
import com.zenbelor.camera.telriren.common.model.AudioTrackEditor
import com.zenbelor.camera.telriren.common.model.TelriRenVideoTrackManager
import playback.AudioPlayback
import playback.AudioPlayerWrapper
import playback.PlayerWrappers
import playback.TimelineCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import player.Playback
import threading.AppDispatchers
import java.io.File

/**
 * Plays the voice over track in sync with the video player.
 */
internal class VoiceOverPlayer(
    private val videoTrackManager: TelriRenVideoTrackManager,
    private val audioTrackManager: AudioTrackEditor,
    private val assetManager: AssetManager,
    private val coroutineScope: CoroutineScope,
    private val playerWrapperProvider: PlayerWrappers,
    private val videoPlayer: Playback<*>,
    private val lifecycle: Lifecycle,
    private val context: Context,
    private val voiceOverStateFlow: MutableStateFlow<Boolean>
) {

    private var stateUpdateListener: DefaultTelriRenProjectManager? = null

    /**
     * Null after release until onStart or setSuspended(false) creates a new playback.
     */
    private var voiceOverPlayback: AudioPlayback<*, Segment>? = null
    private val emptyListener = EmptyListener()
    /**
     * While true, resumePlayback will not restart audio even when the video plays.
     */
    private var suspended = false
    /**
     * onStart creates a fresh playback, while onStop and onDestroy release it. onDestroy also
     * removes the observer so that later lifecycle events do not reach it.
     */
    private val observer = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
        }

        override fun onStart(owner: LifecycleOwner) {
            voiceOverPlayback = AudioPlayback(audioPlayerWrapper, emptyListener)
        }

        override fun onResume(owner: LifecycleOwner) {
        }

        override fun onPause(owner: LifecycleOwner) {
        }

        override fun onStop(owner: LifecycleOwner) {
            release()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            release()
            lifecycle.removeObserver(this)
        }
    }

    private fun restoreVolumeLevel() {
        videoPlayer.setVolume(1f)
        voiceOverPlayback?.setVolume(1f)
    }

    /**
     * Resolved on every access. It throws when the provider has no current wrapper, so
     * construction fails at the playback creation in init in that case.
     */
    private val audioPlayerWrapper: AudioPlayerWrapper<*, Segment>
        get() = playerWrapperProvider.current() ?: throw IllegalStateException(
            "The session should contain audioPlayerWrapper"
        )

    private fun muteVolume() {
        videoPlayer.setVolume(0f)
        voiceOverPlayback?.setVolume(0f)
    }

    private val playerListener = object : TimelineCallback {
        override fun onStateChanged(state: Int) {
            //No op, at least at the moment
        }

        // Ignores the reported position and reads the video player's current position instead.
        override fun onPositionChanged(position: Int) {
            voiceOverPlayback?.seekTo(videoPlayer.getCurrentPosition())
        }
    }

    init {
        coroutineScope.collectOn(
            AppDispatchers.dispatchers.mainDispatcher(),
            audioTrackManager.audioTracks
        ) {
            onAudioTracksChanged(it)
        }
        coroutineScope.collectOn(
            AppDispatchers.dispatchers.mainDispatcher(),
            videoTrackManager.videoTracks
        ) {
            onVideoTracksChanged(it)
        }
        videoPlayer.getPlayer().addListener(playerListener)
        lifecycle.addObserver(observer)

        // Playback is created eagerly so that track updates and play events have a target before
        // any lifecycle callback arrives.
        voiceOverPlayback = AudioPlayback(audioPlayerWrapper, emptyListener)

        // Starts audio when the video is playing and stops it when it is not.
        videoPlayer.isPlayingFlow().onEach {
            if (it) {
                resumePlayback()
            } else {
                stopPlayback()
            }
        }.launchIn(coroutineScope)
    }

    /**
     * Reads the voice-over track from the manager's current value rather than from the argument.
     * It reports presence, and if a track exists it reloads its segments.
     */
    private fun onAudioTracksChanged(audioTracks: List<AudioTrack>) {
        val track = getVoiceOverTrack()
        if (track == null) {
            notifyVoiceOverStateChange(false)
            return
        }
        notifyVoiceOverStateChange(true)
        loadVoiceOverSegments(track)
    }

    /**
     * Acts only when every video has been removed. An existing voice-over track is then deleted
     * and playback released.
     */
    private fun onVideoTracksChanged(videoTracks: List<VideoMemberData>) {
        if (videoTracks.isEmpty()) {
            val track = getVoiceOverTrack()
            if (track != null) {
                //The last video was removed
                audioTrackManager.removeTrack(track)
                release()
            }
        }
    }

    private fun resumePlayback() {
        // Plays only when a playback exists, is not already playing and the player is not
        // suspended. It seeks first so the audio starts at the video's position.
        if (voiceOverPlayback?.isPlaying() == false && !suspended
        ) {
            voiceOverPlayback?.seekTo(videoPlayer.getCurrentPosition())
            voiceOverPlayback?.play()
        }
    }

    private fun loadVoiceOverSegments(voiceOverTrack: AudioTrack) {
        val segments = buildSegments(voiceOverTrack.members)
        // The same list is passed as both audio and video segments, starting from project frame 0.
        voiceOverPlayback?.load(
            context = context,
            segments = segments,
            videoSegments = segments,
            nextProjectFrame = 0,
        )
    }

    /**
     * Builds a gapless timeline. For example, members at 1000–3000 ms and 5000–6000 ms with a
     * 10000 ms total video give silence 1000, clip, silence 2000, clip, silence 4000. A leading
     * silence is added even when its duration is 0.
     */
    private fun buildSegments(voiceOverMembers: List<AudioMemberData>): List<SimpleSegment> {
        val voiceOverSegment = mutableListOf<SimpleSegment>()

        // compareValues orders members with null visibility first, and they are then treated as
        // spanning 0 to 0.
        val sorted = voiceOverMembers.sortedWith(StartTimeComparator())

        var lastEndTime = 0L
        sorted.forEach { currentMember ->
            val startOfMemberMs = currentMember.visibility?.startMs ?: 0.0
            val endOfCurrentMember = currentMember.visibility?.endMs ?: 0.0

            val silenceDuration = startOfMemberMs - lastEndTime

            //Insert silence between lastMember and current member
            SimpleSegment(Uri.EMPTY, PlaybackRange(0, silenceDuration.toLong())).copyWithSilence(
                true
            ).also {
                voiceOverSegment.add(it)
            }

            //Create voice over segment
            val segment = createSegmentForMember(currentMember)
            // When the asset is unknown, its silence is still added and lastEndTime still
            // advances, so later clips keep their timing.
            if (segment != null) {
                voiceOverSegment.add(segment)
            }

            lastEndTime = endOfCurrentMember.toLong()
        }

        //add the last silence portion which is the rest of the video
        val remainingPortionOfVideoMs = getTotalDurationMs() - lastEndTime
        SimpleSegment(
            Uri.EMPTY,
            PlaybackRange(0, remainingPortionOfVideoMs.takeIf { it >= 0 } ?: 0)).copyWithSilence(true).also {
            voiceOverSegment.add(it)
        }

        return voiceOverSegment
    }

    /**
     * Returns null when the asset manager has no path for the member's asset. Otherwise it uses
     * the member's bounds and trimmed ranges.
     */
    private fun createSegmentForMember(currentMember: AudioMemberData): SimpleSegment? {
        val assetPath = assetManager.getAssetPath(currentMember.assetId)?.let {
            Uri.fromFile(File(it))
        } ?: return null
        return SimpleSegment(assetPath, currentMember.bounds.toPlaybackRange(), currentMember.trimmed.toPlaybackRange())
    }

    /**
     * Suspending releases the playback. Resuming creates a new one and reloads segments only if a
     * voice-over track exists.
     */
    fun setSuspended(suspended: Boolean) {
        this.suspended = suspended
        if (suspended) {
            release()
        } else {
            //Recreate the playback released while suspended
            voiceOverPlayback = AudioPlayback(audioPlayerWrapper, emptyListener)
            getVoiceOverTrack()?.let {
                loadVoiceOverSegments(it)
            }
        }
    }

    fun setVoiceOverStateUpdateListener(listener: DefaultTelriRenProjectManager) {
        stateUpdateListener = listener
        // True mutes both the video and the voice-over, and false restores both to full volume.
        listener.voiceOverState().onEach {
            if (it) {
                muteVolume()
            } else {
                restoreVolumeLevel()
            }
        }.launchIn(coroutineScope)
    }

    /**
     * Pauses before releasing. Once voiceOverPlayback is null, further calls do nothing.
     */
    fun release() {
        voiceOverPlayback?.pause()
        voiceOverPlayback?.release()
        voiceOverPlayback = null
    }

    /**
     * Sums the bounds duration of every current video track.
     */
    private fun getTotalDurationMs() = videoTrackManager.videoTracks.value.sumOf { it.bounds.durationMs }

    private fun getVoiceOverTrack(): AudioTrack? {
        return audioTrackManager.audioTracks.value.getTrackForRole(AudioRole.VOICE_OVER.value)
    }

    private fun notifyVoiceOverStateChange(isVoiceOverPresent: Boolean) {
        // Emission is launched on the scope, so subscribers see the change asynchronously.
        coroutineScope.launch {
            voiceOverStateFlow.emit(isVoiceOverPresent)
        }
    }

    private fun stopPlayback() {
        // Stops without releasing, so resumePlayback can restart the same playback.
        voiceOverPlayback?.stop()
    }

    /**
     * A no-op callback given to every AudioPlayback this class creates.
     */
    internal class EmptyListener : TimelineCallback {
        override fun onStateChanged(state: Int) {
            //No op
        }

        override fun onPositionChanged(position: Int) {
            //No op
        }
    }

    private class StartTimeComparator : Comparator<AudioMemberData> {

        /**
         * Orders members by visibility start time, with nulls first.
         */
        override fun compare(member1: AudioMemberData, member2: AudioMemberData): Int {
            val startMs1 = member1.visibility?.startMs
            val startMs2 = member2.visibility?.startMs
            return compareValues(startMs1, startMs2)
        }
    }
}
