/*
 * Marks characters in an Editable when callers give positions that count each d_2 span as one
 * character, and emojiOffset turns such a position into a raw offset. Both span methods pass the
 * whole text through v0.a_2.a().o, copy it into a SpannableString, and read the d_2 ranges before
 * they remove other spans.
 */
package com.zenbelor.core.util

import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorInt
import com.vdurmont.emoji.EmojiParser

class EmojiTextUtils {
    companion object {
        /**
         * Puts one background highlight of the given colour from the logical index to the end of
         * the text, and removes any earlier BackgroundColorSpan first.
         */
        fun highlightFrom(editable: Editable, index: Int, @ColorInt color: Int): Spannable {
            val charSequence = v0.a_2.a().o(
                editable, 0,
                if (editable.isEmpty()) 0 else editable.lastIndex, Int.MAX_VALUE, 1
            )
            val spannable = SpannableString.valueOf(charSequence)
            val ranges = spannable.getEmojiRanges()
            spannable.getSpans(0, spannable.length, BackgroundColorSpan::class.java).forEach { spannable.removeSpan(it) }
            val emojiOffset = ranges.emojiOffset(index)
            spannable.setSpan(
                BackgroundColorSpan(color),
                index + emojiOffset,
                spannable.length,
                0
            )
            return spannable
        }

        fun censorCharacters(editable: Editable, censoredCharacters: List<Int>): Spannable {
            val charSequence = v0.a_2.a().o(
                editable, 0,
                if (editable.isEmpty()) 0 else editable.lastIndex, Int.MAX_VALUE, 1
            )
            val spannable = SpannableString.valueOf(charSequence)
            val ranges = spannable.getEmojiRanges()
            // The ranges were read on the line above, so removing every span here, d_2 ones
            // included, does not lose them.
            spannable.getSpans(0, spannable.length, Any::class.java).forEach { spannable.removeSpan(it) }
            censoredCharacters.forEach {
                if (it >= editable.length) return@forEach
                val emojiOffset = ranges.emojiOffset(it)
                // A d_2 span that starts at the mapped offset is marked whole. With ranges
                // [(2,4)], index 2 marks (2,4), while index 3 maps to 4 and marks (4,5).
                val range = ranges.find { r -> r.first == emojiOffset + it }
                    ?: (emojiOffset + it to emojiOffset + it + 1)
                spannable.setSpan(ForegroundColorSpan(Color.RED), range.first, range.second, 0)
                spannable.setSpan(UnderlineSpan(), range.first, range.second, 0)
            }
            return spannable
        }

        /**
         * Above API 23 the result is the code-point count of the text that o returns. Earlier
         * versions add the size of EmojiParser.a's result to the length of EmojiParser.f's result.
         */
        fun countEmojis(text: String) =
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    v0.a_2.a().o(
                        text,
                        0,
                        if (text.isEmpty()) 0 else text.lastIndex,
                        Int.MAX_VALUE, 1
                    ).codePoints().count().toInt()
                } else {
                    EmojiParser.a(text).size + EmojiParser.f(text).length
                }

        // Extra characters taken up by emoji spans before the given index
        private fun List<Pair<Int, Int>>.emojiOffset(index: Int): Int {
            var offset = 0
            // Each step looks for a range that starts at i plus the offset so far. With [(2,4)]
            // and index 3, step i=2 finds it and adds 4-2-1=1, so the method returns 1.
            repeat(index) { i ->
                val range = this.firstOrNull { it.first == i+offset }
                if (range != null) offset += range.second - range.first - 1
            }
            return offset
        }
    }
}
