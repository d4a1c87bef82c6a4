/*
 * Describes a live-text color as either a color resource or a raw ARGB int, each with an optional
 * string-resource name. Both kinds resolve through a Context to a color int and a display name,
 * and the class is Parcelable so it can be passed in bundles.
 */
package com.zenbelor.recorder.core.view.live

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import com.zenbelor.recorder.core.R
import kotlinx.parcelize.Parcelize

sealed class LiveTextColor : Parcelable {

    @ColorInt
    fun getColor(context: Context): Int {
        // Resource colors are looked up with a null theme, so theme attributes are not applied;
        // Hex returns its stored int unchanged.
        return when (this) {
            is Resource -> ResourcesCompat.getColor(context.resources, colorResource, null)
            is Hex -> color
        }
    }

    fun getName(context: Context): String {

        // Both subclasses keep a nullable name, and a null falls back to the generic unnamed-color
        // string.
        val name = when (this) {
            is Resource -> name
            is Hex -> name
        } ?: R.string.live_text_unnamed_color

        return context.getString(name)
    }

    fun isAccessibleOnBlackBackground(context: Context): Boolean {

        val textColor = getColor(context)

        return try {
            ColorUtils.calculateContrast(textColor, Color.BLACK) < 3.4
        } catch(e: IllegalArgumentException) {
            false
        }
    }

    @Parcelize
    class Resource(
        @ColorRes val colorResource: Int,
        @StringRes val name: Int? = null
    ) : LiveTextColor()

    @Parcelize
    class Hex(
        @ColorInt val color: Int,
        @StringRes val name: Int? = null
    ) : LiveTextColor()
}
