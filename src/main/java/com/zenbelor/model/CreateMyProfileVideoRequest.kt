/*
 * Carries the fields for a request to create a profile video; all fields may be null except
 * videoLength, retakeCount, aspectRatio and private.
 */
package com.zenbelor.model

data class CreateMyProfileVideoRequest(
    val video: String?,
    val image: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val link: String?,
    val title: String?,
    val videoLength: Int,
    val retakeCount: Int,
    val ltiToken: String?,
    val deviceMetadata: DeviceMetadata?,
    val aspectRatio: String,
    val text: String?,
    val private: Boolean
)
