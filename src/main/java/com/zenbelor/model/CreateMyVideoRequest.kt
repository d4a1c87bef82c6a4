package com.zenbelor.model

/**
 * Represents a request to create a video.
 */
data class CreateMyVideoRequest(
    /**
     * An identifier of the uploaded video.
     */
    val video: String?,

    /**
     * An identifier of the uploaded image.
     */
    val image: String?,

    /**
     * The video retake count.
     */
    val retakeCount: Int,

    /**
     * The video title.
     */
    val title: String?,

    /**
     * The video description.
     */
    val text: String?,

    /**
     * A URL that is associated with the video.
     */
    val link: String?,

    /**
     * The length of the video.
     */
    val videoLength: Int,

    /**
     * Device metadata.
     */
    val deviceMetadata: DeviceMetadata?,

    /**
     * The aspect ratio of the video being uploaded.
     */
    val aspectRatio: String
)
