/*
 * Models one page of a sticker response that Gson parses, binding each field to the capitalized
 * JSON key named in its annotation.
 */
package com.telriren.stickers.network

import com.google.gson.annotations.SerializedName

/**
 * Only nextDescriptor has a default, so Kotlin callers may omit it.
 */
data class Result(
    @SerializedName("SharedImageParts")
    val sharedImageParts: List<ImagePart>,
    @SerializedName("SharedTextParts")
    val sharedTextParts: List<TextPart>,
    @SerializedName("PartGroups")
    val partGroups: List<PartGroup>,
    @SerializedName("NextDescriptor")
    val nextDescriptor: NextDescriptor? = null,
    @SerializedName("NextUrl")
    val nextUrl: String
)
