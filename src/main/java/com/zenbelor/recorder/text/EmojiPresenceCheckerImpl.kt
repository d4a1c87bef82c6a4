/*
 * Reports whether text contains any d_2 span after running it through a_2.a().o over its full
 * range, and returns false outright when a_2.a().c() is not 1.
 */
package com.zenbelor.recorder.text

import android.text.Spannable
import com.zenbelor.recorder.core.dynamic.EmojiPresenceChecker
import v0.a_2
import v0.d_2

class EmojiPresenceCheckerImpl : EmojiPresenceChecker {

    override fun hasEmojis(text: CharSequence): Boolean {
        // Only look for emoji spans once emoji support has finished loading
        if (a_2.a().c() != 1) {
            return false
        }

        // If the result is not a Spannable, the cast throws ClassCastException.
        val emojisifiedCharSequence = a_2.a().o(text, 0, text.length, Int.MAX_VALUE, 1) as Spannable

        val emojiSpans = emojisifiedCharSequence
            .getSpans(0, emojisifiedCharSequence.lastIndex, d_2::class.java)

        return emojiSpans.isNotEmpty()
    }
}
