/*
 * Edits the project's single video track held by telriRenProjectManager. Each operation reads the
 * current members, builds a new list, and hands it to commitMembers, which writes a copied video
 * track back and republishes the members through a state flow. createMemberFromFile gets an asset
 * id from the listener and spans the member over the file's whole duration. Insertion sets the
 * project orientation from the first member's implicit rotation when the track is empty, then
 * rotates each member via orientMember to fit it. Removing members asks the listener to sanitize
 * their assets after the commit.
 */
package com.zenbelor.camera.telriren.common.model

import com.zenbelor.camera.commonktx.extension.moveItem
import com.zenbelor.camera.commonktx.media.getFileDurationMs
import com.zenbelor.camera.core.models.telriRenProject.AssetsOperationListener
import com.zenbelor.camera.core.models.telriRenProject.TelriRenProjectManager
import com.zenbelor.camera.core.models.telriRenProject.Range
import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import com.zenbelor.camera.core.models.telriRenProject.VideoTrack
import com.zenbelor.camera.core.render.Rotation
import com.zenbelor.camera.telriren.common.model.TelriRenVideoTrackManager.VideoMemberType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ids.IdGenerator
import segments.SegmentFactory
import java.io.File

class VideoTrackManagerImpl(
    private val assetsOperationListener: AssetsOperationListener,
    private val telriRenProjectManager: TelriRenProjectManager,
) : TelriRenVideoTrackManager {

    /**
     * Snapshot of the video track members, refreshed only by publishMembers.
     */
    private val membersFlow = MutableStateFlow<List<VideoMemberData>>(emptyList())

    private fun createMember(
        assetId: String,
        videoDuration: Long,
        rotation: Rotation,
        videoMemberType: VideoMemberType,
        isNoiseSuppressionEnabled: Boolean,
        volume: Double
    ): VideoMemberData {
        // Both bounds and trimmed end at the file duration, so a new member plays in full. Its
        // rotation starts equal to its implicit rotation.
        val videoMember = VideoMemberData(
            id = IdGenerator.generateId(),
            assetId = assetId,
            bounds = Range(endMs = videoDuration.toDouble()),
            implicitRotation = rotation.asInt(),
            trimmed = Range(endMs = videoDuration.toDouble()),
            rotation = rotation.asInt(),
            volume = volume
        ).apply {
            // At most one type flag is set; Other sets none.
            when (videoMemberType) {
                VideoMemberType.MicMode -> updateUsesMicMode(true)
                VideoMemberType.CreateMode -> updateUsesCreateMode(true)
                VideoMemberType.Imported -> updateIsImported(true)
                VideoMemberType.ScreenRecording -> updateIsScreenRecording(true)
                VideoMemberType.Other -> {
                    // do nothing
                }
            }
        }

        videoMember.updateIsNoiseSuppressionEnabled(isNoiseSuppressionEnabled)

        return videoMember
    }

    override fun createMemberFromFile(
        file: File,
        rotation: Rotation,
        videoMemberType: VideoMemberType,
        isNoiseSuppressionEnabled: Boolean,
        volume: Double
    ): VideoMemberData {
        val assetId: String = assetsOperationListener.createOrGetAssetId(file)
        val mediaDuration: Long = file.getFileDurationMs()
        return createMember(
            assetId,
            mediaDuration,
            rotation,
            videoMemberType,
            isNoiseSuppressionEnabled,
            volume
        )
    }

    private fun orientMember(videoMember: VideoMemberData): VideoMemberData {
        val projectOrientationRotation =
            Rotation.fromOrientation(orientation = telriRenProjectManager.projectOrientation)
        // True when SegmentFactory.isRotated for the member disagrees with whether the project
        // orientation is landscape.
        val needsIncreaseByHalvedProjectRotation =
            SegmentFactory.isRotated(data = videoMember) != projectOrientationRotation.isLandscape

        // Adjust the member rotation so it fits the project orientation.
        return when {
            // In a portrait project, 270 is added: rotation 0 becomes 270, and 90 becomes 0.
            needsIncreaseByHalvedProjectRotation && !projectOrientationRotation.isLandscape -> {
                videoMember.copy(rotation = (videoMember.rotation + 270) % 360)
            }
            // In a landscape project, 90 is added: rotation 0 becomes 90, and 270 becomes 0.
            needsIncreaseByHalvedProjectRotation -> {
                videoMember.copy(rotation = (videoMember.rotation + 90) % 360)
            }
            !videoMember.isImported -> {
                videoMember.copy(rotation = (videoMember.rotation + 180) % 180)
            }
            else -> videoMember
        }
    }

    private fun currentMembers(): List<VideoMemberData> {
        return telriRenProjectManager.videoTrack().members
    }

    /**
     * Split a member and returns id of newly created member which has srcEnd of original member.
     */
    override fun splitMember(videoMemberIndex: Int, timeMs: Long): String {
        val newMembers = currentMembers().toMutableList()
        // The index is not checked, so an index outside the list throws.
        val member = newMembers[videoMemberIndex]
        val srcStart = member.bounds.startMs
        val srcEnd = member.bounds.endMs
        // timeMs is relative to the trimmed start. For example, with trimmed 2000..8000 and timeMs
        // 1500, the split lands at 3500. The original keeps 2000..3500, and the new member gets
        // 3500 up to the bounds end, not the old trim end.
        val splitPoint = member.trimmed.startMs + timeMs

        newMembers[videoMemberIndex] =
            member.copy(trimmed = Range(newMembers[videoMemberIndex].trimmed.startMs, splitPoint))

        val memberNew = member.copy(
            id = IdGenerator.generateId(),
            bounds = Range(srcStart, srcEnd),
            trimmed = Range(splitPoint, srcEnd)
        )

        // The new half goes directly after the original, so later members shift one index up.
        newMembers.add(videoMemberIndex + 1, memberNew)
        commitMembers(newMembers)
        return memberNew.id
    }

    override fun indexOfMember(id: String): Int {
        return currentMembers().indexOfFirst { it.id == id }
    }

    override fun observeMembers(): StateFlow<List<VideoMemberData>> {
        return membersFlow.asStateFlow()
    }

    override fun setVolume(volume: Double, videoMemberIds: Array<String>) {
        // Ids that match no member are ignored. The list is committed and published even when
        // nothing changed.
        val newMembers = currentMembers().toMutableList().map { segment ->
            if (videoMemberIds.contains(segment.id)) {
                segment.copy(volume = volume)
            } else segment
        }
        commitMembers(newMembers)
    }

    override fun addMemberFromFile(
        file: File,
        rotation: Rotation,
        videoMemberType: VideoMemberType,
        isNoiseSuppressionEnabled: Boolean,
    ): VideoMemberData {
        val videoMember = createMemberFromFile(
            file = file,
            rotation = rotation,
            videoMemberType = videoMemberType,
            isNoiseSuppressionEnabled = isNoiseSuppressionEnabled,
            volume = if (SegmentFactory.isTrackEmpty(currentMembers())) 0.0 else 1.0
        )

        insertMember(videoMember)
        return videoMember
    }

    override fun trimMember(trimRange: Range, videoMemberId: String) {
        val index = indexOfMember(videoMemberId)
        // An unknown id leaves the track untouched and publishes nothing.
        if (index != -1) {
            val members = currentMembers().toMutableList()
            members[index] = members[index].copy(trimmed = trimRange)
            commitMembers(members)
        }
    }

    override fun addMembers(newVideoMembers: List<VideoMemberData>) {
        // Empty input returns before any commit, so nothing is published.
        if (newVideoMembers.isEmpty()) return
        val videoMember = newVideoMembers.toMutableList()
        val currentMembers = currentMembers().toMutableList()

        // If this is the first video member added to the timeline, make the implicit rotation
        // the project rotation.
        if (currentMembers.isEmpty()) {
            // The orientation is set before orientMember runs, so the new members are oriented
            // against this updated project orientation.
            telriRenProjectManager.updateProjectOrientation(videoMember.first().implicitRotation)
        }

        currentMembers.addAll(videoMember.map(::orientMember))

        commitMembers(currentMembers)
    }

    override fun removeMembers(segmentIds: Array<String>) {
        val removedSegments = currentMembers().filter { it.id in segmentIds }

        // When no id matches, nothing is committed or sanitized.
        if (removedSegments.isEmpty()) return
        val updatedMembers = currentMembers().toMutableList().apply {
            removeAll(removedSegments)
        }

        commitMembers(updatedMembers)


        // Sanitizing runs after the commit, so the stored track no longer contains these members
        // when the listener is called.
        removedSegments.forEach {
            assetsOperationListener.sanitizeAssets(it.assetId)
        }
    }

    /**
     * A null at appends the member. A position outside 0..size throws from add.
     */
    override fun insertMember(videoMember: VideoMemberData, at: Int?) {
        val updatedMembers = currentMembers().toMutableList()
        if (updatedMembers.isEmpty()) {
            // The project orientation is set before orienting, for the same reason as in
            // addMembers.
            telriRenProjectManager.updateProjectOrientation(videoMember.implicitRotation)
        }

        val orientedSegment = orientMember(videoMember = videoMember)

        at?.let {
            updatedMembers.add(at, orientedSegment)
        } ?: run {
            updatedMembers.add(orientedSegment)
        }

        commitMembers(updatedMembers)
    }

    override fun moveMember(fromIndex: Int, toIndex: Int) {
        val newMembers = currentMembers().toMutableList()
        newMembers.moveItem(fromIndex, toIndex)

        commitMembers(newMembers)
    }

    override fun mirrorMembers(videoMemberIds: Array<String>) {
        val newMembers = currentMembers().map { segment ->
            if (segment.id in videoMemberIds) {
                // When SegmentFactory.isRotated is true, mirrorX is toggled; otherwise mirrorY is
                // toggled.
                val isRotated = SegmentFactory.isRotated(data = segment)
                val mirrorX = if (isRotated) !segment.mirrorX else segment.mirrorX
                val mirrorY = if (isRotated) segment.mirrorY else !segment.mirrorY
                segment.copy(mirrorX = mirrorX, mirrorY = mirrorY)
            } else {
                segment
            }
        }

        commitMembers(currentMembers = newMembers)
    }

    override fun rotateMembers(videoMemberIds: Array<String>) {
        val newMembers = currentMembers().map { segment ->
            if (segment.id in videoMemberIds) {
                // Turns 90 degrees clockwise in the stored value and wraps around, so 270 becomes
                // 0.
                val rotatedDegree = (segment.rotation + 90) % 360
                segment.copy(rotation = rotatedDegree)
            } else {
                segment
            }
        }

        commitMembers(currentMembers = newMembers)
    }

    fun containsAsset(assetId: String): Boolean {
        return currentMembers().find { it.assetId == assetId } != null
    }

    /**
     * Unlike removeMembers, the assets listener is not called. The track is committed and
     * published even if no member matched.
     */
    fun sanitize(assetId: String) {
        val filteredMembers = currentMembers().toMutableList().apply {
            removeAll { it.assetId == assetId }
        }.toMutableList()

        commitMembers(currentMembers = filteredMembers)
    }

    /**
     * Every write of the video members passes through here, and each one is followed by a publish
     * so the flow matches the project.
     */
    private fun commitMembers(currentMembers: List<VideoMemberData>) {
        val videoTrack = telriRenProjectManager.videoTrack().copy(members = currentMembers)
        telriRenProjectManager.updateVideoTrack(videoTrack)

        publishMembers()
    }

    fun publishMembers() {
        membersFlow.value = currentMembers()
    }

    fun clearMembers() {
        // Clearing drops all members without asking the listener to sanitize their assets.
        commitMembers(currentMembers = mutableListOf())
    }
}
