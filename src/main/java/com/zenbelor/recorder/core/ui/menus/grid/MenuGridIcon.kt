package com.zenbelor.recorder.core.ui.menus.grid

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.res.ColorRes
import app.res.DimenRes

/**
 * Defines the different icon sources a menu grid item can use.
 */
sealed class MenuGridIcon {
    /**
     * A remote icon resource which is loaded via a URL.
     */
    class UrlIcon(val url: String) : MenuGridIcon()

    /**
     * An icon backed by application resources.
     * [padding] - Distance between icon and parent.
     * [tint] - Color applied to the icon resource.
     * [scaleType] - Enum value which maps to the android:scaleType attribute to specify how to resize/move the drawable to match the
     * bounds of the ImageView.
     */
    class ResourceIcon(
        val size: Int,
        val padding: Int = ColorRes.gridIconPadding,
        val tint: Int = DimenRes.gridIconTint,
        val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
    ) : MenuGridIcon()

    /**
     * A drawable icon type, this can simply be backed by any implementation of [Drawable].
     */
    class DrawableIcon(val drawable: Drawable) : MenuGridIcon()
}
