/*
 * Describes the request body for creating an upload URL: a content type plus boolean flags that
 * all default to false.
 */
package com.zenbelor.model

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

data class CreateUploadUrlBody(
        val contentType: UploadContentType,
        val gridImage: Boolean = false,
        val topicImage: Boolean = false,
        val discoveryImage: Boolean = false,
        val `import`: Boolean = false
) {

    enum class UploadContentType(val contentType: String) {
        JPEG("image/jpeg"),
        PNG("image/png"),
        MP4("video/mp4"),
        WEBM("video/webm"),
        CLIP("video/clips");

        /**
         * When registered with Gson, writes each constant as its MIME string instead of the
         * constant name, e.g. PNG becomes "image/png".
         */
        class Serializer : JsonSerializer<UploadContentType> {
            override fun serialize(src: UploadContentType?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement = JsonPrimitive(src?.contentType)
        }
    }
}
