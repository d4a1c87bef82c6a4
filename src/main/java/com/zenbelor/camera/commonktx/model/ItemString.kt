/*
 * Wraps a string as either a resource id or a literal, so both kinds can be parcelled and resolved
 * later against a Context.
 */
package com.zenbelor.camera.commonktx.model

import accessibility.AccessibilityText
import android.content.Context
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Provides an interface to work with either a [Resource] or [Literal] when
 * accessing a string value.
 */
sealed class ItemString : Parcelable {

    /**
     * Gets the actual string value for this object.
     * e.g. for a [Resource], gets the string with [Resource.resId].
     */
    fun getString(context: Context, vararg arguments: Any?): String =
        when (this) {
            is Resource -> AccessibilityText.formatString(context, resId, *arguments)
            is Literal -> text
        }

    /**
     * Resolved through AccessibilityText.formatString, which receives the caller's format
     * arguments.
     */
    @Parcelize
    data class Resource(@StringRes val resId: Int) : ItemString()

    /**
     * Any arguments passed to getString are ignored here, and the text is returned unchanged.
     */
    @Parcelize
    data class Literal(val text: String) : ItemString()
}
