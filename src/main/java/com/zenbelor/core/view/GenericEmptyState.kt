/*
 * Inflates a fixed layout holding an image, a header and a body text view, and fills them from XML
 * attributes. The properties then read and write those same views directly, so the views are the
 * only state. Header and body text are rendered as HTML through setHtmlText.
 */
package com.zenbelor.core.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenbelor.core.R
import com.zenbelor.core.extension.setHtmlText

class GenericEmptyState @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        View.inflate(getContext(), R.layout.genericEmptyState, this)
        context.obtainStyledAttributes(attrs, R.styleable.GenericEmptyState, 0, 0).apply {
            val bodyText = getString(R.styleable.GenericEmptyState_bodyText)
            val headerText = getString(R.styleable.GenericEmptyState_headerText)
            val image = getDrawable(R.styleable.GenericEmptyState_image)
            // Values are read before recycle, which frees the TypedArray; attributes left unset
            // stay null and leave the layout's defaults in place.
            recycle()
            headerText?.let { findViewById<TextView>(R.id.headerTextView).setHtmlText(headerText) }
            bodyText?.let { findViewById<TextView>(R.id.bodyTextView).setHtmlText(bodyText) }
            image?.let { findViewById<ImageView>(R.id.imageView).setImageDrawable(image) }
        }
    }

    var image: Drawable?
        get() = findViewById<ImageView>(R.id.imageView).drawable
        set(value) {
            findViewById<ImageView>(R.id.imageView).setImageDrawable(value)
        }

    /**
     * Reading returns the displayed plain text, so markup passed to the setter is not returned.
     */
    var headerText: String
        get() = findViewById<TextView>(R.id.headerTextView).text.toString()
        set(value) {
            findViewById<TextView>(R.id.headerTextView).setHtmlText(value)
        }

    var bodyText: String
        get() = findViewById<TextView>(R.id.bodyTextView).text.toString()
        set(value) {
            findViewById<TextView>(R.id.bodyTextView).setHtmlText(value)
        }

    var bodyTextClickListener: () -> Unit
        get() = {}
        set(value) {
            findViewById<TextView>(R.id.bodyTextView).setOnClickListener { value() }
        }
}
