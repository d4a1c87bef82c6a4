/*
 * Renders a menu header from a layout that holds a title and a handle, where the title doubles as
 * a back button. Clicking the title fires onBackClicked and clicking the handle fires
 * onHandleClicked. The constructor inflates the layout, records the title's start drawable as the
 * back icon, then applies the XML attributes. These may replace that icon, set the handle
 * background, switch back support on or off and set the title. Subclasses can pass their own
 * layout, which needs the same ids, through the five-argument constructor and override
 * setBackEnabled.
 */
package com.zenbelor.recorder.core.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.LayoutIds
import app.res.StyleableRes
import app.res.ViewIds
import com.zenbelor.recorder.core.extension.setStartDrawable

open class MenuHeaderView : ConstraintLayout {

    /**
     * Kept separately so setBackEnabled can restore the icon after it has been removed from the
     * title.
     */
    protected var backButtonIcon: Drawable? = null

    var onHandleClicked = { }
    var onBackClicked = { }

    var title: CharSequence
        get() = findViewById<TextView>(ViewIds.titleView).text.toString()
        set(value) {
            findViewById<TextView>(ViewIds.titleView).text = value
        }

    fun setText(@StringRes resId: Int) {
        title = context.getString(resId)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int, @LayoutRes menuHeaderLayout: Int)
        : super(context, attrs, defStyleAttr, defStyleRes) {
        inflate(context, menuHeaderLayout, this)

        // Index 0 is the left compound drawable from the layout; it is the fallback when no
        // backIcon attribute is given.
        backButtonIcon = findViewById<TextView>(ViewIds.titleView).compoundDrawables[0]

        applyAttributes(attrs)

        findViewById<ImageView>(ViewIds.handleView).setOnClickListener(::handleHandleClick)

        findViewById<TextView>(ViewIds.titleView).setOnClickListener(::handleBackClick)
    }

    constructor(context: Context, attrs: AttributeSet?)
        : this(context, attrs, 0, 0, LayoutIds.menuHeader)

    private fun handleHandleClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onHandleClicked()
    }

    private fun handleBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackClicked()
    }

    private fun applyAttributes(attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet, StyleableRes.MenuHeaderView)

        typedArray.getDrawable(StyleableRes.MenuHeaderView_backIcon)?.let {
            backButtonIcon = it
            findViewById<TextView>(ViewIds.titleView).setStartDrawable(it)
        }

        typedArray.getDrawable(StyleableRes.MenuHeaderView_handleBackground)?.let {
            findViewById<ImageView>(ViewIds.handleView).background = it
        }

        // Back support defaults to on when the attribute is absent.
        setBackEnabled(typedArray.getBoolean(StyleableRes.MenuHeaderView_backEnabled, true))

        typedArray.recycle()

        // A second styled-attributes lookup reads android:text; a missing value leaves the
        // layout's title as it is.
        val textArray = context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.text))

        textArray.getText(0)?.let {
            title = it
        }

        textArray.recycle()
    }

    open fun setBackEnabled(value: Boolean) {
        findViewById<TextView>(ViewIds.titleView).run {
            isClickable = value
            setCompoundDrawablesRelative(if (value) backButtonIcon else null, null, null, null)
        }
    }

}
