@file:JvmName("ZenbelorImageUrlKt")

package com.britebex.app.zenbelor.model

import android.util.Base64

import com.google.gson.Gson

fun String.decodeBase64() = String(Base64.decode(this, Base64.URL_SAFE))

/**
 * We try to extract a media id from a zenbelor image url, returns null if the url
 * doesn't contain a readable media token
 */
fun String.getMediaId(): String? = try {
    split('.').first().split('.')[1].decodeBase64().let {
        Gson().fromJson(it, MediaToken::class.java).id
    }
}catch (e: Throwable) {
    null
}
