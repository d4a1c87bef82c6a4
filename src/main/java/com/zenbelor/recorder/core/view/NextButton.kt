/*
 * Builds a compound "next" button from its own layout. It then applies the optional icon,
 * background and background-icon drawables and the standard text attribute from XML. The label
 * property reads and writes the inner text view directly, so code can change the text after
 * inflation.
 */
package com.zenbelor.recorder.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.LayoutIds
import res.StyleableIds
import app.res.ViewIds

class NextButton(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Kotlin default arguments produce no two-argument JVM constructor without JvmOverloads. XML
     * inflation needs a (Context, AttributeSet) constructor, so this one is declared by hand.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    var label: CharSequence
        get() = findViewById<TextView>(ViewIds.nextButtonLabel).text
        set(value) { findViewById<TextView>(ViewIds.nextButtonLabel).text = value }

    init {
        // Inflation must come first, because the attribute handling below writes into the inflated
        // children.
        inflate(context, LayoutIds.nextButton, this)

        val a = context.obtainStyledAttributes(attrs, StyleableIds.NextButton)
        // Each drawable is applied only when the attribute is set, so missing attributes keep the
        // layout's own images.
        a.getDrawable(StyleableIds.NextButton_icon)?.let { icon ->
            findViewById<ImageView>(ViewIds.nextButtonIcon).setImageDrawable(icon)
        }
        a.getDrawable(StyleableIds.NextButton_background)?.let { background ->
            findViewById<FrameLayout>(ViewIds.nextButtonBackground).background = background
        }
        a.getDrawable(StyleableIds.NextButton_backgroundIcon)?.let { backgroundIcon ->
            findViewById<ImageView>(ViewIds.nextButtonBackgroundIcon).setImageDrawable(backgroundIcon)
        }
        a.recycle()

        // The text attribute is read on its own because it is not part of the custom styleable.
        // Index 0 matches the single attribute in the array.
        val textAttrs = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        textAttrs.getText(0)?.let { text -> label = text }
        textAttrs.recycle()
    }
}
