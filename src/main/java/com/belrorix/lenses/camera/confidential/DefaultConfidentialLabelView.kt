/*
 * A text label that is gone after inflation and reacts to ComponentBase5 values. An EmptyResult2
 * puts it back in the gone state.
 */
package com.belrorix.lenses.camera.confidential

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.lens.ComponentBase5
import app.lens.EmptyResult2
import app.lens.TextResult
import app.lens.TypedResultListener

internal class DefaultConfidentialLabelView : AppCompatTextView, TypedResultListener<ComponentBase5> {
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Starts gone so nothing shows until a value is accepted.
        visibility = GONE
    }

    override fun accept(viewModel: ComponentBase5) {
        when (viewModel) {
            is TextResult -> {
                throw NullPointerException()
            }
            is EmptyResult2 -> {
                visibility = GONE
            }
        }
    }

    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
