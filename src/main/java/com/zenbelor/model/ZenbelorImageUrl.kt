package com.zenbelor.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import v2.g_2
import java.lang.reflect.Type

data class ZenbelorImageUrl(val imageUrl: String?) :
    g_2(imageUrl ?: "http://fakeurl") {

  constructor(imageUrl: g_2) : this(imageUrl.toStringUrl())

  class Deserializer : JsonDeserializer<ZenbelorImageUrl> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ) = ZenbelorImageUrl(json?.asString)
  }

  override fun getCacheKey(): String {
    return imageUrl?.let {
      if (it.contains("zenbelor")) it.getMediaId() ?: super.getCacheKey()
      else super.getCacheKey()
    } ?: super.getCacheKey()
  }
}
