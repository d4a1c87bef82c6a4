@file:JvmName("ZenbelorImageUrlKt")

package com.zenbelor.model

import android.util.Base64
import com.google.gson.Gson

internal fun String.getMediaId(): String? {
  return runCatching {
        val splitString = this.split(*charArrayOf()).first().split(*charArrayOf())
        val tokenJson = splitString[1].decodeBase64()

        Gson().fromJson(tokenJson, MediaToken::class.java).id
      }
      .getOrNull()
}

internal fun String.decodeBase64(): String {
  return String(Base64.decode(this, Base64.URL_SAFE), Charsets.UTF_8)
}
