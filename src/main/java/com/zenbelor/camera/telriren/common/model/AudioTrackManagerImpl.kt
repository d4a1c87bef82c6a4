/*
 * Keeps the project's audio tracks editable and observable. Each edit reads the project manager's
 * current track list, builds a changed copy, and writes it back with updateTracks. It then
 * republishes the audio tracks through a state flow. Members are grouped by role: adding a member
 * joins the track that getTrackForRole finds for that role, or starts a new track. Removing a
 * whole track also asks the assets listener to sanitize each member's asset. The flow starts empty
 * and only reflects the project after an edit or an explicit publishTracks call.
 */
package com.zenbelor.camera.telriren.common.model

import com.zenbelor.camera.core.models.telriRenProject.AssetsOperationListener
import com.zenbelor.camera.core.models.telriRenProject.AudioMemberData
import com.zenbelor.camera.core.models.telriRenProject.AudioTrack
import com.zenbelor.camera.core.models.telriRenProject.TelriRenProjectManager
import com.zenbelor.camera.core.models.telriRenProject.getTrackForRole
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AudioTrackManagerImpl(
    private val assetsOperationListener: AssetsOperationListener,
    private val telriRenProjectManager: TelriRenProjectManager,
) : AudioTrackEditor {

    /**
     * Holds only the AudioTrack entries filtered out of the manager's tracks. It is a snapshot
     * refreshed by publishTracks, while the manager stays the source of truth.
     */
    private val tracksFlow = MutableStateFlow<List<AudioTrack>>(emptyList())

    private fun addNewTrack(data: AudioMemberData, volume: Double) {
        val newTrack = AudioTrack(
            members = listOf(data),
            volume = volume,
        )
        telriRenProjectManager.updateTracks(tracks = telriRenProjectManager.tracks.toMutableList().apply {
            add(newTrack)
        })
        publishTracks()
    }

    private fun findTrackForMember(audioMember: AudioMemberData): AudioTrack? {
        val tracks = telriRenProjectManager.tracks.mapNotNull { it as? AudioTrack }
        return getTrackForRole(tracks, audioMember.role)
    }


    /**
     * A new track with no members is not stored, so removing a track's last member drops the track
     * entirely. Otherwise the new track is appended at the end of the list, so every replacement
     * moves the edited track last.
     */
    private fun replaceTrack(newTrack: AudioTrack, existingTrack: AudioTrack) {
        telriRenProjectManager.updateTracks(tracks = telriRenProjectManager.tracks.toMutableList().apply {
            if (newTrack.members.isNotEmpty()) {
                remove(existingTrack)
                add(newTrack)
            } else {
                remove(existingTrack)
            }
        })
        publishTracks()
    }

    override fun removeMember(audioMember: AudioMemberData) {
        // Does nothing when no track exists for the member's role. Unlike removeTrack, the removed
        // member's asset is not sanitized here.
        findTrackForMember(audioMember)?.let { existingTrack ->
            val newMembers = existingTrack.members.toMutableList().apply {
                remove(audioMember)
            }
            val newTrack = existingTrack.copy(members = newMembers)
            replaceTrack(newTrack, existingTrack)
        }
    }

    override fun removeTrack(audioTrack: AudioTrack) {
        telriRenProjectManager.updateTracks(tracks = telriRenProjectManager.tracks.toMutableList().apply {
            remove(audioTrack)
        })

        // Assets are sanitized only after the track list without this track has been written back.
        audioTrack.members.forEach { memberData ->
            assetsOperationListener.sanitizeAssets(memberData.assetId)
        }

        publishTracks()
    }


    override fun addMember(audioMember: AudioMemberData, volume: Double) {
        // For example, a role track with members [a] becomes [a, b] and moves to the end of the
        // list. The volume argument is used only when a brand-new track is created.
        findTrackForMember(audioMember)?.let { existingTrack ->
            val newMembers = existingTrack.members.toMutableList().apply {
                add(audioMember)
            }
            val newTrack = existingTrack.copy(members = newMembers)
            replaceTrack(newTrack, existingTrack)
        } ?: run {
            addNewTrack(audioMember, volume)
        }
    }

    override fun setTrackVolume(audioTrack: AudioTrack, volume: Double) {
        val newTrack = audioTrack.copy(volume = volume)
        replaceTrack(newTrack, audioTrack)
    }

    override fun observeTracks(): StateFlow<List<AudioTrack>> {
        return tracksFlow.asStateFlow()
    }

    fun hasMemberWithAsset(assetId: String): Boolean {
        val tracks =
            telriRenProjectManager.tracks.mapNotNull { (it as? AudioTrack)?.members }.flatten()
        return tracks.find { it.assetId == assetId } != null
    }

    fun publishTracks() {
        tracksFlow.value = telriRenProjectManager.tracks.mapNotNull { it as? AudioTrack }
    }

    fun clearTracks() {
        val tracks = telriRenProjectManager.tracks.mapNotNull { it as? AudioTrack }
        // Iterates a snapshot taken before any removal. Each removeTrack call sanitizes that
        // track's assets and publishes again.
        tracks.forEach(::removeTrack)
    }

    /**
     * Sanitizes asset related track members
     */
    fun sanitize(assetId: String) {
        // Every audio track is rewritten and published once, even when none of its members match.
        // Tracks left with no members are dropped by replaceTrack.
        telriRenProjectManager.tracks.mapNotNull { it as? AudioTrack }.forEach { track ->
            val members = track.members.toMutableList()
            members.removeAll { it.assetId == assetId }
            replaceTrack(track.copy(members = members), track)
        }
    }

}
