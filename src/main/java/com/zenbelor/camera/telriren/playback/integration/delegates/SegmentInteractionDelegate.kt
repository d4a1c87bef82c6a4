/*
 * Edits the clips of a playback project in response to UI actions: adding, rotating, mirroring,
 * selecting, muting, splitting, trimming, reordering and removing video members. Each edit goes to
 * the video track manager obtained from the SegmentController. Edits that change a clip's timing
 * also move or cut the effects synced to video members on the effect track, which keeps those
 * effects lined up with the clips on the project timeline. Member lists are read from the
 * controller's videoMembers StateFlow, and the selected clip lives in the shared PlaybackState.
 * Most edits end by sending a telemetry event, and some also record it on the save-video event.
 */
package com.zenbelor.camera.telriren.playback.integration.delegates

import android.net.Uri
import androidx.core.net.toFile
import com.zenbelor.camera.commonktx.state.MutableSubStateFlow
import com.zenbelor.camera.core.models.nextgen.EffectTrackManager
import com.zenbelor.camera.core.models.telriRenProject.AudioTrack
import com.zenbelor.camera.core.models.telriRenProject.TelriRenProjectManager
import com.zenbelor.camera.core.models.telriRenProject.Range
import com.zenbelor.camera.core.models.telriRenProject.VideoMember
import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import com.zenbelor.camera.core.models.segments.PlaybackRange
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.core.render.Rotation
import com.zenbelor.camera.telriren.common.model.AssetManager
import com.zenbelor.camera.telriren.common.model.AudioTrackEditor
import com.zenbelor.camera.telriren.common.model.TelriRenVideoTrackManager
import com.zenbelor.camera.telriren.common.segment.SegmentController
import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState
import com.zenbelor.camera.telriren.playback.integration.navigation.PlaybackNavigation
import com.zenbelor.camera.telriren.playback.telemetry.MuteType
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent.CancelledEvent
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent.EffectChangedEvent
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent.ErrorEvent
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent.FilterAppliedEvent
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent.MirrorClipEvent
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent.SplitClipEvent
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent.TrimClipEvent
import com.zenbelor.camera.telriren.playback.telemetry.SplitType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import t8.ThumbnailManager
import t8.create
import t8.startOf
import t8.totalDuration
import unnamed.PlaybackState
import unnamed.SelectedSegmentState

/**
 * Implements CoroutineScope by delegating to the given scope, so every bare launch below,
 * including clip imports and flow emissions, runs in that scope.
 */
internal class SegmentInteractionDelegate(
    private val scope: CoroutineScope,
    val segmentController: SegmentController,
    private val playbackState: MutableSubStateFlow<PlaybackState>,
    private val navigationControl: PlaybackNavigation,
    private val playbackTelemetryDelegate: PlaybackTelemetryDelegate
) : CoroutineScope by scope {

    /**
     * The managers below are fetched from segmentController on first access and then reused for
     * the life of this delegate.
     */
    val videoTrackManager: TelriRenVideoTrackManager by lazy { segmentController.videoTrackManager() }
    val audioTrackManager: AudioTrackEditor by lazy { segmentController.audioTrackEditor() }
    val projectManager: TelriRenProjectManager by lazy { segmentController.projectManager() }
    /**
     * Nullable; when there is no effect track manager, every effect split, sync, trim, shift and
     * purge below is skipped through safe calls.
     */
    val effectTrackManager: EffectTrackManager? by lazy { segmentController.effectTrackManager() }
    val thumbnailManager: ThumbnailManager by lazy { segmentController.thumbnailManager() }
    val assetManager: AssetManager by lazy { segmentController.assetManager() }

    val videoMembers: StateFlow<List<VideoMemberData>> = segmentController.videoMembers
    val audioTracks: StateFlow<List<AudioTrack>> = segmentController.audioTracks

    /**
     * Each access reads videoMembers.value again, so two reads in one method can see different
     * lists if the track changed in between.
     */
    val videoMemberList: List<VideoMemberData>
        get() = videoMembers.value

    val selectedSegmentState: SelectedSegmentState?
        get() = playbackState.currentState.selectedSegmentState

    val projectOrientation: Rotation
        get() = segmentController.projectOrientation

    val isLandscape get() = projectOrientation.isLandscape

    /**
     * Gives -1 when nothing is selected or when the selected id is no longer in the list.
     */
    val selectedIndex get() = videoMemberList.indexOfFirst { it.id == selectedSegmentState?.segmentId }

    /**
     * A default MutableSharedFlow has no replay and no buffer, so emit suspends until active
     * collectors take the value, and a request made while nothing collects is lost; the emits
     * below therefore run inside launch.
     */
    private val rotateRequestsFlow = MutableSharedFlow<String>()
    val rotateRequests: SharedFlow<String> = rotateRequestsFlow
    private val mirrorRequestsFlow = MutableSharedFlow<String>()
    val mirrorRequests: SharedFlow<String> = mirrorRequestsFlow

    val isEmpty get() = videoMemberList.isEmpty()

    /**
     * Refreshes the controller before testing, so the answer reflects its latest members rather
     * than the last value seen.
     */
    fun hasClips(): Boolean {
        segmentController.refresh()

        return !isEmpty
    }

    fun setGlobalVolume(volume: Double) {
        segmentController.setGlobalVolume(volume)
    }

    /**
     * Clips are added one by one in list order inside a single coroutine; each Uri must use the
     * file scheme, because toFile throws for any other scheme.
     */
    fun addVideoClips(videoUris: List<Uri>) {
        launch {
            videoUris.forEach {
                videoTrackManager.addVideoClip(it.toFile())
            }
        }
    }

    /**
     * A null id rotates every current member and emits an empty string as the all-clips signal;
     * otherwise only that id is rotated and emitted. Rotation is applied before the request is
     * emitted, and a FilterAppliedEvent is sent in both cases.
     */
    fun rotateClip(segmentId: String?) {
        if (segmentId != null) {
            videoTrackManager.rotate(segmentId)
            launch { rotateRequestsFlow.emit(segmentId) }
        } else {
            val allSegments = videoMemberList.map { it.id }.toTypedArray()
            videoTrackManager.rotate(*allSegments)
            launch { rotateRequestsFlow.emit("") }
        }

        playbackTelemetryDelegate.sendEvent(FilterAppliedEvent())
    }

    /**
     * Follows the same pattern as rotateClip: null means all members and emits an empty string on
     * mirrorRequests, and an EffectChangedEvent is sent either way.
     */
    fun mirrorClip(segmentId: String?) {
        // Call mirror on the video track manager.
        if (segmentId != null) {
            videoTrackManager.mirror(segmentId)
            launch { mirrorRequestsFlow.emit(segmentId) }
        } else {
            val allSegments = videoMemberList.map { it.id }.toTypedArray()
            videoTrackManager.mirror(*allSegments)
            launch { mirrorRequestsFlow.emit("") }
        }

        playbackTelemetryDelegate.sendEvent(EffectChangedEvent())
    }

    /**
     * Selection happens only when video editing is allowed and either forceSelection is true or
     * nothing is selected yet (isSegmentSelected is true when the state is null). An index outside
     * the list leaves the state unchanged, but navigation to SegmentSelected still happens
     * whenever the editing condition passes.
     */
    fun selectSegment(segmentIndex: Int, currentPositionMs: Long?, forceSelection: Boolean) {
        val isTrimAllowed = playbackState.currentState.playbackFeaturesState.allowVideoEditing
        val isSegmentSelected = selectedSegmentState == null

        if (isTrimAllowed && (forceSelection || isSegmentSelected)) {
            val targetSegmentId = videoMemberList.getOrNull(segmentIndex)?.id

            // The stored state carries the chosen member's id, the current canTrim flag and the
            // given playback position, which may be null.
            videoMemberList.firstOrNull { it.id == targetSegmentId }?.let {
                playbackState.launchSetState {
                    copy(
                        selectedSegmentState = SelectedSegmentState(it.id, playbackFeaturesState.canTrim),
                        currentPositionMs = currentPositionMs
                    )
                }
            }

            navigationControl.navigateTo(NavigationButtonsState.SegmentSelected)
        }
    }

    /**
     * A null id sets the volume on every current member, and the telemetry then reports a global
     * mute.
     */
    fun setClipVolume(segmentId: String?, volume: Double) {
        // Call setVolume on the video track manager.
        if (segmentId != null) {
            videoTrackManager.setVolume(volume, segmentId)
        } else {
            val allSegments = videoMemberList.map { it.id }.toTypedArray()
            videoTrackManager.setVolume(volume, *allSegments)
        }

        emitMuteTelemetry(isGlobalMute = segmentId == null, volume)
    }

    /**
     * Only the end values 0.0 and 1.0 produce telemetry, so a volume such as 0.5 sends nothing.
     * The muted count is taken from the member list as it reads at the time of the call.
     */
    private fun emitMuteTelemetry(isGlobalMute: Boolean, volume: Double) {
        if (volume == 1.0 || volume == 0.0) {
            val muteType = if (isGlobalMute) MuteType.GLOBAL else MuteType.SINGLE_CLIP

            val muted = videoMemberList.count { it.isMuted }

            val errorEvent = ErrorEvent(
                muteType = muteType,
                unmuted = volume == 0.0,
                totalMutedClips = muted
            )

            playbackTelemetryDelegate.sendEvent(errorEvent)
            playbackTelemetryDelegate.updateSaveVideoEvent(errorEvent)
        }
    }

    /**
     * Effects are split before the clip, while segmentIndex still names the whole clip and its id.
     * Each returned pair holds the part for the first half and the part for the second half.
     */
    fun splitClip(segmentIndex: Int, splitTimeMs: Long, splitType: SplitType) {
        val splitEffects = effectTrackManager?.splitEffectsSyncedWithVideoMember(
            videoId = videoMemberList[segmentIndex].id,
            splitTimeMs = splitTimeMs
        )

        // The start times below are read from the track manager's list after this split. Index
        // segmentIndex gives the start for the first halves, and segmentIndex + 1 gives the start
        // for the second halves, which are attached to newVideoMemberId.
        val newVideoMemberId = videoTrackManager.splitClip(
            index = segmentIndex,
            splitTimeMs = splitTimeMs,
        )

        if (splitEffects != null) {
            effectTrackManager?.syncEffectsToVideoMember(
                videoId = videoMemberList[segmentIndex].id,
                effectDataList = splitEffects.map { it.first },
                videoMemberStartTime = videoTrackManager.videoMembers.value.startOf(segmentIndex)
            )
        }

        if (splitEffects != null) {
            effectTrackManager?.syncEffectsToVideoMember(
                videoId = newVideoMemberId,
                effectDataList = splitEffects.map { it.second },
                videoMemberStartTime = videoTrackManager.videoMembers.value.startOf(segmentIndex + 1)
            )
        }

        playbackTelemetryDelegate.sendEvent(SplitClipEvent(splitType))
        playbackTelemetryDelegate.updateSaveVideoEvent(SplitClipEvent(splitType))
    }

    /**
     * The member must be present, because an index of -1 would make the list lookup throw. The old
     * range and the segment start are read before updateRange, so every time here is on the
     * pre-trim timeline.
     */
    fun trimClip(videoMemberId: String, newPlaybackRange: PlaybackRange) {
        val segmentIndex = videoTrackManager.indexOf(videoMemberId)

        val oldRange = videoMemberList[segmentIndex]
        val newRange = Range.fromPlaybackRange(newPlaybackRange)

        // A positive deltaStart means the start moved earlier, so the clip grows at the front. A
        // positive deltaEnd means the end moved earlier, so the clip shrinks at the back. Example:
        // an old trim of 1000..5000 and a new one of 1500..4000 give deltaStart -500 and deltaEnd
        // 1000.
        val deltaStart = oldRange.trimmed.startMs - newRange.startMs
        val deltaEnd = oldRange.trimmed.endMs - newRange.endMs

        val segmentsAfterCutList = videoMemberList.subList(segmentIndex + 1, videoMemberList.size)

        val segmentStart = videoMemberList.startOf(segmentIndex)

        // These are absolute timeline times; with segmentStart 10000 the example gives new
        // 11500..14000 and old 11000..15000.
        val newSegmentStart = (segmentStart + newRange.startMs).toDouble()
        val newSegmentEnd = (segmentStart + newRange.endMs).toDouble()

        val oldSegmentStart = (segmentStart + oldRange.trimmed.startMs).toDouble()
        val oldSegmentEnd = (segmentStart + oldRange.trimmed.endMs).toDouble()

        // Growing edges (start earlier, end later) are handled before shrinking edges. Each branch
        // passes a signed delta to the effect track manager, so in the example the start trim gets
        // -500 and the end trim gets -1000.
        if (deltaStart > 0) {
            trimEffectVisibilityStart(
                videoMember = oldRange,
                timeMs = newSegmentStart.toLong(),
                videoMemberStartTime = segmentStart,
                trimDeltaMs = deltaStart.toLong(),
                sourceStartMs = oldSegmentStart.toLong()
            )
        }

        if (deltaEnd < 0) {
            trimEffectVisibilityEnd(
                videoMember = oldRange,
                timeMs = newSegmentEnd.toLong(),
                videoMemberStartTime = segmentStart,
                trimDeltaMs = -deltaEnd.toLong(),
                sourceStartMs = oldSegmentEnd.toLong()
            )
        }

        if (deltaStart < 0) {
            trimEffectVisibilityStart(
                videoMember = oldRange,
                timeMs = newSegmentStart.toLong(),
                videoMemberStartTime = segmentStart,
                trimDeltaMs = deltaStart.toLong(),
                sourceStartMs = oldSegmentStart.toLong()
            )
        }

        if (deltaEnd > 0) {
            trimEffectVisibilityEnd(
                videoMember = oldRange,
                timeMs = newSegmentEnd.toLong(),
                videoMemberStartTime = segmentStart,
                trimDeltaMs = -deltaEnd.toLong(),
                sourceStartMs = oldSegmentEnd.toLong()
            )
        }

        // Members after the trimmed clip move by the change in its length. In the example, -500
        // plus -1000 moves them 1500 ms earlier, matching the clip shrinking from 4000 to 2500 ms.
        shiftEffectsVisibility(segmentsAfterCutList, deltaStart.toLong())
        shiftEffectsVisibility(segmentsAfterCutList, -deltaEnd.toLong())

        // The range update comes last, after every effect adjustment has used the old range.
        videoTrackManager.updateRange(
            Range.fromPlaybackRange(newPlaybackRange),
            videoMemberId
        )

        playbackTelemetryDelegate.sendEvent(TrimClipEvent())
    }

    private fun trimEffectVisibilityEnd(
        videoMember: VideoMember,
        timeMs: Long,
        videoMemberStartTime: Long,
        trimDeltaMs: Long,
        sourceStartMs: Long
    ) {
        effectTrackManager?.trimEffectVisibilityEndSyncedWithVideoMember(
            videoId = videoMember.id,
            timeMs = timeMs,
            videoMemberStartTime = videoMemberStartTime,
            trimDeltaMs = trimDeltaMs,
            sourceStartMs = sourceStartMs
        )
    }

    private fun trimEffectVisibilityStart(
        videoMember: VideoMember,
        timeMs: Long,
        videoMemberStartTime: Long,
        trimDeltaMs: Long,
        sourceStartMs: Long
    ) {
        effectTrackManager?.trimEffectVisibilityStartSyncedWithVideoMember(
            videoId = videoMember.id,
            timeMs = timeMs,
            videoMemberStartTime = videoMemberStartTime,
            trimDeltaMs = trimDeltaMs,
            sourceStartMs = sourceStartMs
        )
    }

    /**
     * Passes the members' ids and a signed millisecond shift to the effect track manager; callers
     * here pass negative values when time before those members is removed.
     */
    private fun shiftEffectsVisibility(
        segments: List<VideoMember>,
        timeMs: Long,
        trimmed: Boolean = false
    ) {
        val videoIds = segments.map { it.id }

        effectTrackManager?.shiftEffectsVisibilitySyncedWithVideoMember(
            videoIds = videoIds,
            timeMs = timeMs,
            trimmed = trimmed
        )
    }

    /**
     * Effects are shifted while the list still has the old order, and only then is the clip moved.
     * Example with durations 2000, 3000 and 4000, moving 0 to 2: the 3000 and 4000 clips shift by
     * -2000 and the moved clip by +7000. Moving 2 to 0: the first two shift by +4000 and the moved
     * clip by -5000. Equal indices return early, with no move and no telemetry.
     */
    fun moveClip(fromIndex: Int, toIndex: Int) {
        if (toIndex > fromIndex) {
            val segmentsInBetween = videoMemberList.subList(fromIndex + 1, toIndex + 1)

            shiftEffectsVisibility(segmentsInBetween, -videoMemberList[fromIndex].trimmed.durationMs)
            shiftEffectsVisibility(listOf(videoMemberList[fromIndex]), segmentsInBetween.totalDuration)
        } else if (fromIndex > toIndex) {
            val segmentsInBetween = videoMemberList.subList(toIndex, fromIndex)

            shiftEffectsVisibility(segmentsInBetween, videoMemberList[fromIndex].trimmed.durationMs)
            shiftEffectsVisibility(listOf(videoMemberList[fromIndex]), -segmentsInBetween.totalDuration)
        } else {
            return
        }

        videoTrackManager.moveClip(fromIndex, toIndex)

        playbackTelemetryDelegate.sendEvent(CancelledEvent)
        playbackTelemetryDelegate.updateSaveVideoEvent(CancelledEvent)
    }

    /**
     * Unknown ids are ignored. The member is captured before removal so its trimmed duration is
     * still known. Its synced effects are then purged, and members read from the removed index
     * onward shift earlier by that duration.
     */
    fun removeClip(withId: String) {
        val videoMemberIndex = videoTrackManager.indexOf(withId)

        if (videoMemberIndex != -1) {
            val videoMember = videoMemberList[videoMemberIndex]

            videoTrackManager.remove(withId)

            purgeSyncedEffects(withId)

            val segmentsAfterCutList = videoMemberList.subList(videoMemberIndex, videoMemberList.size)

            shiftEffectsVisibility(segmentsAfterCutList, -videoMember.trimmed.durationMs)
        }

    }

    private fun purgeSyncedEffects(videoMemberId: String) {
        // Get and delete all effects with VideoMember ID
        effectTrackManager?.purgeSyncedEffectsWithVideoMember(videoMemberId)
    }

    /**
     * Throws IllegalStateException when the asset manager has no path for the member's asset.
     * Otherwise it builds the segment from that path and attaches the member's thumbnail.
     */
    fun toVideoSegment(videoMember: VideoMemberData): VideoSegment {
        val assetId = videoMember.assetId

        val assetPath = assetManager.find(assetId) ?: error("video file not found")

        val segment = videoMember.create(assetPath)
        segment.thumbnail = thumbnailManager.thumbnailFor(videoMember.id)

        return segment
    }
}
