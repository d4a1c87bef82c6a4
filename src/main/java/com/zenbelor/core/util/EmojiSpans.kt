/*
 * Lists the start and end offsets of every d_2 span in a Spannable, in the order getSpans returns
 * them.
 */
package com.zenbelor.core.util

import android.text.Spannable
import android.text.Spanned
import v0.d_2

fun Spannable.getEmojiRanges() = getSpans(0, length, d_2::class.java).collectEmojiRanges(this)

private fun Array<out d_2>.collectEmojiRanges(spanned: Spanned): List<Pair<Int, Int>> = map {
    spanned.getSpanStart(it) to spanned.getSpanEnd(it)
}
