/*
 * Records voice-over audio and splices each finished recording into the voice-over audio track.
 * onCapturePressed toggles the recorder. When the recorder's flow yields a success, the clip's
 * window is set from the stored start time and the file's duration. addVoiceOverClip then trims
 * the members under its edges, drops members lying wholly inside it, and adds the clip through the
 * AudioTrackEditor. memberList holds members for observers, seeded from the track, while recording
 * and deleteEvents carry capture state and delete presses.
 */
package com.telriren.voiceover.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import timing.Timeline
import com.zenbelor.camera.commonktx.media.getFileDurationMs
import com.zenbelor.camera.core.models.telriRenProject.AudioMemberData
import com.zenbelor.camera.core.models.telriRenProject.AudioRole
import com.zenbelor.camera.core.models.telriRenProject.AudioTrack
import com.zenbelor.camera.core.models.telriRenProject.Range
import com.zenbelor.camera.core.models.telriRenProject.getTrackForRole
import com.zenbelor.camera.core.providers.ProviderResult
import com.zenbelor.camera.core.providers.ProviderSuccess
import com.zenbelor.camera.telriren.common.model.AssetManager
import com.zenbelor.camera.telriren.common.model.AudioTrackEditor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ids.IdGenerator
import recorder.AudioRecorder
import java.io.File

internal class VoiceOverViewModel(
    private val audioRecorder: AudioRecorder,
    private val assetManager: AssetManager,
    private val audioTrackManager: AudioTrackEditor,
) : ViewModel() {
    /**
     * Set when a recording starts and read when its result arrives, falling back to 0 if still
     * null.
     */
    private var recordStartMs: Long? = null
    private val recording = MutableStateFlow(false)
    private val memberList = MutableStateFlow<List<AudioMemberData>>(emptyList())
    private val members = memberList.asStateFlow()
    /**
     * With no replay, a press emitted while nothing collects is not kept for later collectors. The
     * single buffer slot with DROP_OLDEST keeps emit from suspending when a collector lags.
     */
    private val deleteEvents = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    init {
        // Seeds the published list from whatever voice-over track the editor already holds.
        memberList.value = currentMembers()
    }

    // Exposed flows
    val recordingFlow: StateFlow<Boolean> get() = recording.asStateFlow()
    val membersFlow: StateFlow<List<AudioMemberData>> get() = members
    val deleteEventFlow: SharedFlow<Boolean> = deleteEvents.asSharedFlow()

    fun onDeletePressed() {
        // emit is a suspend call, so it runs in a coroutine tied to the view model's lifetime.
        viewModelScope.launch { deleteEvents.emit(true) }
    }

    /**
     * Started on capture, advanced by each recorded duration, and cleared together with the track.
     */
    private val timeline = Timeline()

    /**
     * Copies the file into assets and builds a member whose trimmed and content ranges span the
     * whole file, visible over [visibilityStartMs, visibilityEndMs].
     */
    private fun addVoiceOverClip(
        file: File,
        visibilityStartMs: Long,
        visibilityEndMs: Long,
    ) {
        val playablePath = assetManager.copyToAssets(file)
        val start = visibilityStartMs.toDouble()
        val end = visibilityEndMs.toDouble()

        // DEFAULT MEMBER
        val member = AudioMemberData(
            id = IdGenerator.nextId(),
            trimmed = Range(0.0, getFileDurationMs(file).toDouble()),
            content = Range(0.0, getFileDurationMs(file).toDouble()),
            path = playablePath,
            transcript = IdGenerator.nextId(),
            role = AudioRole.VOICE_OVER.value,
            visibility = Range(start, end),
        )

        // FIND OVERLAPPING MEMBERS
        val before = findMemberAt(visibilityStartMs)
        // If one member covers both ends of the new clip, before and after are the same member and
        // it is split in two. For example, with 0..10000 visible and trimmed and a new clip at
        // 3000..5000, the pieces become 0..3000 and 5000..10000 in both ranges.
        val after = findMemberAt(visibilityEndMs)
        // Length of the existing member's tail that the new clip covers. Visibility 1000..4000
        // with a new start of 3000 gives 1000 ms.
        var beforeTrimDuration = before?.visibility?.let { range -> range.endMs - start } ?: 0.0
        var afterTrimDuration = after?.visibility?.let { range -> end - range.startMs } ?: 0.0

        // TRIM AND SPLIT OVERLAPPING MEMBERS
        val newBefore = before?.let { member ->
            val newVisibility = Range(member.visibility?.startMs ?: 0.0, start)
            val trimDuration = beforeTrimDuration
            // Shortens the trimmed end by exactly the visible time lost, so the kept audio still
            // lines up with the shortened window.
            val newTrimmed = Range(member.trimmed.startMs, member.trimmed.endMs - trimDuration)
            member.copy(trimmed = newTrimmed, visibility = newVisibility)
        }
        val newAfter = after?.let { member ->
            val newVisibility = Range(end, member.visibility?.endMs ?: 0.0)
            val trimDuration = afterTrimDuration
            // Skips the covered head of the audio by advancing the trimmed start by the visible
            // time lost.
            val newTrimmed = Range(member.trimmed.startMs + trimDuration, member.trimmed.endMs)
            member.copy(trimmed = newTrimmed, visibility = newVisibility)
        }

        // MEMBERLIST MANIPULATION
        val newMemberList = memberList.value.toMutableList()

        // NEW MEMBER ADDITION
        newMemberList.add(member)

        // SPLIT MEMBER ADDITION
        if (newBefore != null) {
            // Each split piece goes into both the published list and the editor.
            newMemberList.add(newBefore)
            audioTrackManager.addMemberLocal(newBefore)
        }
        if (newAfter != null) {
            newMemberList.add(newAfter)
            audioTrackManager.addMemberLocal(newAfter)
        }

        // OVERLAP MEMBER REMOVAL
        if (before != null) {
            // The originals are removed only after their replacement pieces are added.
            newMemberList.remove(before)
            audioTrackManager.removeMemberLocal(before)
        }
        if (after != null) {
            newMemberList.remove(after)
            audioTrackManager.removeMemberLocal(after)
        }

        // UPDATE MEMBER LIST
        memberList.value = newMemberList.toList()

        // REMOVE ANY MEMBERS THAT ARE FULLY OVERLAPPING
        removeOverlapping(member)

        // ADD MEMBER TO TRACK
        audioTrackManager.addMemberLocal(member)
    }

    /**
     * Reads from the editor's tracks rather than memberList; empty when no voice-over track
     * exists.
     */
    private fun currentMembers(): List<AudioMemberData> = findVoiceOverTrack()?.members ?: emptyList()

    private fun findMemberAt(timeMs: Long): AudioMemberData? {
        return currentMembers().find { member ->
            val visibility = member.visibility ?: Range(0.0, 0.0)
            visibility.contains(timeMs.toDouble())
        }
    }

    /**
     * Drops members whose start and end both fall inside the new clip's window, from the editor
     * only.
     */
    private fun removeOverlapping(newMember: AudioMemberData) {
        val newVisibility = newMember.visibility ?: Range(0.0, 0.0)
        val overlapping = currentMembers().filter { member ->
            val visibility = member.visibility ?: Range(0.0, 0.0)
            newVisibility.contains(visibility.startMs) && newVisibility.contains(visibility.endMs)
        }
        overlapping.forEach { audioTrackManager.removeMemberLocal(it) }
    }

    fun stopRecording() = audioRecorder.stop()

    /**
     * Acts as a toggle. While recording, stopping lets the pending result flow finish the clip;
     * otherwise a new recording starts.
     */
    fun onCapturePressed(startMs: Long, durationEstimateMs: Long) {
        when (recording.value) {
            true -> audioRecorder.stop()
            false -> {
                val result = audioRecorder.record(durationEstimateMs)
                timeline.start()
                recordStartMs = startMs

                recording.value = true
                // Only ProviderSuccess is handled here; any other result leaves recording true.
                result.onEach { recordResult: ProviderResult<File> ->
                    if (recordResult is ProviderSuccess) {
                        // Done recording
                        recording.value = false
                        val file = recordResult.value

                        // Derive timings from the recorded file's duration
                        val s = recordStartMs ?: 0L
                        // For a startMs of 2000 and a 1500 ms file, the clip spans 2000..3500 and
                        // the timeline advances by 1500.
                        val e = s + getFileDurationMs(file)

                        // Copy, create member, and manage overlaps
                        addVoiceOverClip(file, s, e)

                        // Advance the timeline by the recorded duration
                        timeline.advance(e - s)
                    }
                }.launchIn(viewModelScope)
            }
        }
    }

    /** Removes the voice-over track and clears its members. */
    fun clearVoiceOver() {
        // When no voice-over track exists, neither memberList nor the timeline is touched.
        findVoiceOverTrack()?.let {
            audioTrackManager.removeTrackLocal(it)
            memberList.value = emptyList()

            timeline.clear()
        }
    }

    private fun findVoiceOverTrack(): AudioTrack? =
        audioTrackManager.tracks.value.getTrackForRole(AudioRole.VOICE_OVER.value)

    class Factory(
        private val audioRecorder: AudioRecorder,
        private val assetManager: AssetManager,
        private val audioTrackManager: AudioTrackEditor,
    ) : ViewModelProvider.Factory {
        // Ignores modelClass and always returns this view model through an unchecked cast.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return VoiceOverViewModel(audioRecorder, assetManager, audioTrackManager) as T
        }
    }
}
