package com.zenbelor.model

data class CreateVideoRequest(
    val topicId: Long?,
    val parentId: Long?,
    val video: String?,
    val image: String?,
    val firstName: String?,
    val lastName: String?,
    val displayName: String?,
    val email: String?,
    val link: String?,
    val title: String?,
    val videoLength: Int,
    val retakeCount: Int,
    val ltiToken: String?,
    val deviceMetadata: DeviceMetadata?,
    val aspectRatio: String,
    val text: String?,
    val `private`: Boolean
)
