/*
 * Coordinates next-gen effects for playback by routing reads and edits through the effect track
 * manager taken from the segment interaction delegate. It converts effect visibility between
 * timeline ranges and offsets relative to a synced video member. It publishes the first member of
 * each track into a shared state flow. Rendering effects into a video goes through the provider,
 * and a snapshot of the tracks is taken at each render so later edits can be detected.
 */
package com.zenbelor.camera.telriren.playback.integration.delegates

import com.zenbelor.camera.commonktx.state.MutableSubStateFlow
import com.zenbelor.camera.core.models.nextgen.EffectMember
import com.zenbelor.camera.core.models.nextgen.EffectMemberTelemetry
import com.zenbelor.camera.core.models.nextgen.EffectTrack
import com.zenbelor.camera.core.models.nextgen.MutableNextGenEffectProperties
import com.zenbelor.camera.core.models.telriRenProject.Range
import com.zenbelor.camera.core.models.segments.PlaybackRange
import com.zenbelor.camera.core.providers.AsyncError
import com.zenbelor.camera.core.providers.ProviderSuccess
import nextgen.NextGenEffectState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import segment.startOffset
import segment.totalDuration
import provider.NextGenProvider
import java.io.File

class NextGenEffectDelegate(
    scope: CoroutineScope,
    private val segmentInteractionDelegate: SegmentInteractionDelegate,
    private val nextGenProvider: NextGenProvider
) : CoroutineScope by scope {

    /**
     * May be null, in which case every call routed through it does nothing or falls back to a
     * default.
     */
    private val effectTrackManager = segmentInteractionDelegate.effectTrackManager
    private val telriRenVideoTrackManager = segmentInteractionDelegate.telriRenVideoTrackManager

    /**
     * Snapshot of the effect tracks taken when a render starts, compared by hasEffectsChanged. It
     * stays null until the first render.
     */
    private var lastEffectsTrack: List<EffectTrack>? = null

    /**
     * Shared state of the next-gen effects.
     */
    val state = MutableSubStateFlow(NextGenEffectState(nextGenProvider), this)

    /**
     * Clears both the stored offset and the synced video member, so the effect's visibility is no
     * longer tied to one member.
     */
    private fun resetSyncedVisibility(assetId: String) {
        effectTrackManager?.updateSyncedVisibilityOffsets(assetId, null)
        effectTrackManager?.updateSyncedWithVideoMember(assetId, null)
    }

    fun File.addNextGenEffect(onSuccess: (File) -> Unit, onFailure: (Throwable) -> Unit) {
        // The processed video is written next to this file, with "nextgen" prefixed to its name
        val nextGenEffectFileOutput = "${parentFile?.absolutePath}/nextgen$name"
        launch {
            // The snapshot is taken when the launched coroutine runs, so it reflects the tracks at
            // that moment rather than at call time.
            lastEffectsTrack = effectTrackManager?.effectsTrack
            // Each emitted result is forwarded to a callback, so a flow that emits more than once
            // triggers the callbacks more than once.
            nextGenProvider.createEffectAsset(this@addNextGenEffect, nextGenEffectFileOutput).collect { result ->
                when (result) {
                    is ProviderSuccess -> onSuccess(File(result.value))
                    is AsyncError -> onFailure(result.error)
                }
            }
        }
    }

    /**
     * Hands back the input file unchanged when there is no effect to render, and otherwise renders
     * asynchronously.
     */
    fun addNextGenEffectIfEnabled(videoFile: File, onSuccess: (File) -> Unit, onFailure: (Throwable) -> Unit) {
        // If no nextgen effect is present it can skip that entire step
        if (!hasNextGenEffect()) {
            return onSuccess(videoFile)
        }
        videoFile.addNextGenEffect(onSuccess, onFailure)
    }

    fun getPlaybackRange(liveViewId: String): PlaybackRange {
        // Uses the first member's visibility. If the track or its visibility is missing, it falls
        // back to 0 through the total duration of all video members.
        return effectTrackManager?.getEffectTrack(liveViewId)?.members?.get(0)?.visibility?.toPlaybackRange()
            ?: return PlaybackRange(0, totalDuration(segmentInteractionDelegate.videoMemberList))
    }

    fun getEffectTelemetry(): List<Pair<String, EffectMemberTelemetry>> {
        // Pairs each track's first member's effect type with its telemetry. Tracks without members
        // are skipped, and a null manager gives an empty list.
        return effectTrackManager?.effectsTrack?.mapNotNull {
            it.members.firstOrNull()
        }
            ?.map {
                it.effectType to it.telemetry
            } ?: listOf()
    }

    fun positionInEffects(cumulativePositionMs: Long, currentPositionMs: Long): Long {
        // Without a selected segment, the cumulative position is returned clamped at 0.
        val selected = segmentInteractionDelegate.selectedSegmentState
            ?: return cumulativePositionMs.coerceAtLeast(0)
        val selectedSegmentIndex =
            segmentInteractionDelegate.telriRenVideoTrackManager.indexOfVideoMember(selected.segmentId)
        val tracks = segmentInteractionDelegate.videoMemberList
        val precedingDuration = startOffset(tracks, index = selectedSegmentIndex)
        // If startOffset gives 3000 for the selected index, a current position of 500 yields 3500,
        // and -20 yields 3000.
        return precedingDuration + currentPositionMs.coerceAtLeast(0)
    }

    fun hasEffectsChanged(): Boolean {
        // This is false when there are no effects now and none at the last render, even if one
        // list is null and the other is empty.
        return (hasNextGenEffect() || !lastEffectsTrack.isNullOrEmpty()) &&
            lastEffectsTrack != effectTrackManager?.effectsTrack
    }

    fun updateEffectVisibility(liveViewId: String, playbackRange: PlaybackRange) {
        val range = Range.fromPlaybackRange(playbackRange)
        val syncedId = effectTrackManager?.getSyncedVideoMemberId(liveViewId)
        if (syncedId != null) {
            val index = telriRenVideoTrackManager.indexOfVideoMember(syncedId)
            val videoTracks = telriRenVideoTrackManager.videoMembersFlow.value
            val parentStart = startOffset(videoTracks, index)
            val parentStartEnd = parentStart + videoTracks[index].trimmed.durationMs
            // The visibility stays synced only if it lies wholly inside the member's trimmed span.
            // For a member starting at 4000 with 2000 ms trimmed, 4500..5500 stores 500..1500,
            // while 3500..5000 clears the sync.
            if (range.startMs >= parentStart && range.endMs <= parentStartEnd) {
                // Store the visibility relative to the start of the synced video member
                effectTrackManager?.updateSyncedVisibilityOffsets(
                    effectMemberIdOrAssetId = liveViewId,
                    offset = Range(range.startMs - parentStart, range.endMs - parentStart)
                )
            } else {
                resetSyncedVisibility(liveViewId)
            }
        }
        // The absolute range is applied whether or not a synced member exists, and then the
        // published members are refreshed.
        effectTrackManager?.updateEffectDuration(liveViewId, range)
        updateEffectMembers()
    }

    fun createEffectTrack(effectMember: EffectMember) {
        effectTrackManager?.createEffectTrack(effectMember)
    }
    fun getCombinedAdditionalInfo() = effectTrackManager?.combinedAdditionalInfoOfEffects

    fun hasNextGenEffect(): Boolean {
        return effectTrackManager?.hasNextGenEffect() == true
    }

    fun onLiveViewDeleted(liveViewId: String) {
        effectTrackManager?.onLiveViewDeleted(liveViewId)
    }

    fun updateAddedOnScreenTelemetry(liveViewId: String, addedOnScreen: String) {
        effectTrackManager?.updateAddedOnScreenTelemetryProperty(liveViewId, addedOnScreen)
    }

    fun updateAssetForEffect(effectMemberId: String, nonLivestreamFile: File?, livestreamUri: String?) {
        effectTrackManager?.updateAssetForEffect(effectMemberId, nonLivestreamFile, livestreamUri)
    }

    fun updateEffectMembers() {
        launch {
            // Nothing is published when the manager or its tracks are null, and tracks without
            // members are left out.
            effectTrackManager?.effectsTrack?.mapNotNull { it.members.firstOrNull() }?.let { effectMembers ->
                state.launchSetState { copy(effectMembers = effectMembers) }
            }
        }
    }

    fun replaceProperty(liveViewId: String, property: MutableNextGenEffectProperties<*>) {
        effectTrackManager?.replaceProperty(liveViewId, property)
    }

    fun resetProvider() {
        // Only the provider is reset; the snapshot and published state of this delegate stay as
        // they are.
        nextGenProvider.reset()
    }

    companion object {
    }
}
