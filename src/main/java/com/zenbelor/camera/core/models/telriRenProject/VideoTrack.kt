package com.zenbelor.camera.core.models.telriRenProject

/**
 * Everything you need to know to create a video.
 */
data class VideoTrack(
    override val type: String = TrackType.VIDEO.value,
    override val members: List<VideoMemberData> = mutableListOf(),
    val volume: Double = 1.0
) : Track
