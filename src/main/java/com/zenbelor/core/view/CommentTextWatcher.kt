/*
 * Limits comment length in an EditText. onTextChanged refreshes an optional counter view with the
 * current count and the limit, and colors the count when the text is over the limit.
 * afterTextChanged highlights the overflowing tail, or strips that highlight once the text falls
 * back within the limit. All counts come from EmojiTextUtils.countEmojis rather than
 * String.length. Both rewrite paths call setText on the same EditText, which re-enters this
 * watcher; previousText lets that nested call return at once.
 */
package com.zenbelor.core.view

import android.content.res.Resources
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.TextView

import com.zenbelor.core.ColorResourceIds
import com.zenbelor.core.StringResourceIds
import com.zenbelor.core.util.EmojiTextUtils

import f0.f_2

/**
 * The counter view may be null, in which case only the highlighting in afterTextChanged takes
 * effect.
 */
open class CommentTextWatcher(
    private val maxLength: Int,
    private val counterView: TextView?,
    private val commentEditText: EditText,
    val resources: Resources
): TextWatcher {

    /**
     * Holds the last text handled by afterTextChanged; it is null until the first call.
     */
    private var previousText: String? = null

    override fun afterTextChanged(s: Editable) {
        // setText below fires this watcher again with identical characters, and previousText is
        // updated before setText, so that nested call stops here instead of looping.
        if (previousText == s.toString()) return
        val charCount = EmojiTextUtils.countEmojis(s.toString())
        // On the first call previousText is null, so the previous count is taken over an empty
        // string.
        val previousCharCount = EmojiTextUtils.countEmojis(previousText.orEmpty())
        previousText = s.toString()

        if (charCount > maxLength) {
            // Highlight the part of the text beyond the limit
            val spannable = EmojiTextUtils.highlightFrom(s, maxLength,
                f_2.c(resources, ColorResourceIds.comment_limit_highlight, null)
            )
            // setText moves the cursor, so the selection is saved and restored; the characters are
            // unchanged, so the saved positions still fit the text.
            val selectionStart = commentEditText.selectionStart
            val selectionEnd = commentEditText.selectionEnd
            commentEditText.setText(spannable)
            commentEditText.setSelection(selectionStart, selectionEnd)
        } else if (charCount <= maxLength && previousCharCount > maxLength) {
            // Back within the limit: clear the highlight
            val spannable = SpannableString.valueOf(s)
            // This runs only on the edit that crosses from over the limit to within it, so the
            // spans are not stripped on every edit; only BackgroundColorSpan instances are
            // removed, and all other spans stay.
            for (span in spannable.getSpans(0, spannable.length, BackgroundColorSpan::class.java)) {
                spannable.removeSpan(span)
            }
            val selectionStart = commentEditText.selectionStart
            val selectionEnd = commentEditText.selectionEnd
            commentEditText.setText(spannable)
            commentEditText.setSelection(selectionStart, selectionEnd)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val charCount = EmojiTextUtils.countEmojis(s.toString())
        counterView?.let {
            // This runs on every change before afterTextChanged; empty text shows a count of 0
            // without looking at charCount.
            it.text = if (s.isEmpty()) {
                resources.getString(StringResourceIds.add_a_comment_current_length, 0, maxLength)
            } else if (charCount > maxLength) {
                // The span covers as many leading characters as the count has digits, for example
                // 3 for a count of 205, so it colors the count only when the formatted string
                // starts with it.
                val warningText = resources.getString(StringResourceIds.add_a_comment_current_length, charCount, maxLength)
                SpannableString.valueOf(warningText).apply {
                    setSpan(
                        ForegroundColorSpan(f_2.c(resources, ColorResourceIds.comment_limit_counter, null)),
                        0,
                        charCount.toString().length,
                        0
                    )
                }
            } else {
                resources.getString(StringResourceIds.add_a_comment_current_length, charCount, maxLength)
            }
        }
    }
}
