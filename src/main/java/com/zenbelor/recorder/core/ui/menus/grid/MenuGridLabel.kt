package com.zenbelor.recorder.core.ui.menus.grid

import android.content.Context

/**
 * Sealed base class that defines the type of text resource a client wants to define for a [MenuGridItem]'s label.
 */
sealed class MenuGridLabel {
    class TextLabel(val text: String) : MenuGridLabel()

    class ResourceLabel(val resId: Int) : MenuGridLabel()

    /**
     * Resolve the content of the label.
     */
    fun resolveText(context: Context): String {
        /**
         * Exhaustive without else because the class is sealed, so any new label subclass must add
         * a branch here.
         */
        return when (this) {
            is TextLabel -> text
            is ResourceLabel -> context.getString(resId)
        }
    }
}
