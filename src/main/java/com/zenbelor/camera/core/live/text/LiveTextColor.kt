package com.zenbelor.camera.core.live.text

import accessibility.AccessibilityText
import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import logging.Logger

/**
 * Represents a text color either as an Android color resource or as a literal color int, each with
 * an optional string resource for its spoken name. getColor resolves either form to an int.
 * getName formats that name, or a caller-supplied fallback, through the shared accessibility
 * formatter. isAccessibleOnBlackBackground compares the resolved color against black. Both
 * subclasses parcel themselves as the color int followed by a presence flag and the optional name.
 */
sealed class LiveTextColor : Parcelable {
    /**
     * Resource colors are looked up in the context's resources with no theme; Hex colors are
     * returned as stored.
     */
    @ColorInt
    fun getColor(context: Context): Int = when (this) {
        is Resource -> ResourcesCompat.getColor(context.resources, colorResource, null)
        is Hex -> color
    }

    fun getName(context: Context, @StringRes defaultName: Int): String =
        AccessibilityText.stringFormatter.format(
            context,
            when (this) {
                is Resource -> name
                is Hex -> name
            } ?: defaultName
        )

    /**
     * Yields true when the contrast ratio against black is below 3.4, so a ratio of 2.0 gives true
     * and 5.0 gives false; an IllegalArgumentException is logged and reported as false.
     */
    fun isAccessibleOnBlackBackground(context: Context): Boolean =
        try {
            ColorUtils.calculateContrast(getColor(context), Color.BLACK) < 3.4
        } catch (exception: IllegalArgumentException) {
            Logger.log.error(exception.message.toString())
            false
        }

    class Resource(@ColorRes val colorResource: Int, @StringRes val name: Int? = null) :
        LiveTextColor() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(colorResource)
            // Presence flag followed by the value, as read back by the creator
            if (name == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(name)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Resource> = ResourceCreator()

            class ResourceCreator() : Parcelable.Creator<Resource> {
                override fun newArray(size: Int): Array<Resource?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): Resource {
                    // Reads the color, then the flag; the name int is read only when the flag is
                    // non-zero, mirroring writeToParcel.
                    return Resource(source.readInt(), if (source.readInt() == 0) null else source.readInt())
                }
            }
        }
    }

    /**
     * Holds a literal color int, so getColor needs no resource lookup.
     */
    class Hex(@ColorInt val color: Int, @StringRes val name: Int? = null) : LiveTextColor() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(color)
            // Presence flag followed by the value, as read back by the creator
            if (name == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(name)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {


            @JvmField
            val CREATOR: Parcelable.Creator<Hex> = HexCreator()

            class HexCreator() : Parcelable.Creator<Hex> {
                override fun newArray(size: Int): Array<Hex?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): Hex {
                    return Hex(source.readInt(), if (source.readInt() == 0) null else source.readInt())

                }
            }

        }
    }
}
