package com.britebex.app.zenbelor.model

import com.bumptech.glide.load.model.GlideUrl
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * Keeps the original imageUrl from our API responses and uses the media id of a zenbelor
 * image url as the Glide cache key when it can be read
 */
data class ZenbelorImageUrl(val imageUrl: String?) : GlideUrl(imageUrl ?: "http://fakeurl") {
    override fun getCacheKey(): String? = when {
        imageUrl != null && imageUrl.contains("zenbelor") -> imageUrl.getMediaId() ?: super.getCacheKey()
        else -> super.getCacheKey()
    }

    constructor(imageUrl: GlideUrl) : this(imageUrl.toStringUrl())

    class Deserializer(): JsonDeserializer<ZenbelorImageUrl> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ZenbelorImageUrl {
            return ZenbelorImageUrl(json?.asString)
        }
    }
}
