/*
 * Maps each upload kind to a media type string and supplies a Gson serializer that writes an enum
 * value as that string rather than as its constant name. The serializer must be registered with
 * Gson for this to apply.
 */
package com.zenbelor.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public enum UploadContentType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    MP4("video/mp4"),
    WEBM("video/webm"),
    CLIP("video/clips");

    /**
     * Fixed per constant at declaration; CLIP, for example, always holds "video/clips".
     */
    private final String contentType;

    UploadContentType(String str) {
        this.contentType = str;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public static final class Serializer implements JsonSerializer<UploadContentType> {
        @Override
        public JsonElement serialize(UploadContentType uploadContentType, Type type, JsonSerializationContext jsonSerializationContext) {
            // Writes the stored string, so PNG becomes the JSON string "image/png" instead of
            // "PNG".
            return new JsonPrimitive(uploadContentType != null ? uploadContentType.getContentType() : null);
        }
    }
}
