/*
 * Holds one piece of text and its category, read from the TextCategory and Text keys.
 */
package com.telriren.stickers.network

import com.google.gson.annotations.SerializedName

data class TextPart(
    @SerializedName("TextCategory")
    val textCategory: String,
    @SerializedName("Text")
    val text: String
)
