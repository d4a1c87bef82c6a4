/*
 * Carries a comment and its edit buffer through Java serialization, where the styled edit text
 * travels as an HTML string.
 */
package com.zenbelor.model

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

data class CommentState(
        val fromGridOwner: Boolean = false,
        val comment: ResponseV5,
        var editedText: Spannable,
        val editing: Boolean
) : Serializable {
    /**
     * Reads the HTML string back and rebuilds editedText as a SpannableString, using compact mode
     * on API 24 and later.
     */
    private fun readObject(stream: ObjectInputStream) {
        val text = stream.readObject() as String
        editedText = SpannableString(if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(text)
        })
    }

    /**
     * Writes exactly one String, which readObject reads back with a String cast.
     */
    private fun writeObject(stream: ObjectOutputStream) {
        stream.writeObject(if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.toHtml(editedText, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.toHtml(editedText)
        })
    }
}
