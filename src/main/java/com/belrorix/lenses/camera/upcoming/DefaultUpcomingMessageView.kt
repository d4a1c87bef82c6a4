/*
 * Shows a release-date line, formatted through a string resource, when given a labeled item. It is
 * hidden for any other settings item and after inflation, before an item arrives.
 */
package com.belrorix.lenses.camera.upcoming

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.belrorix.camerakit.LayoutResourceIds
import com.belrorix.camerakit.StringResourceIds
import app.lens.AbstractSettingsBase
import app.lens.ItemConsumer
import app.lens.LabeledItem

class DefaultUpcomingMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ItemConsumer {

    lateinit var releaseDateView: TextView

    /**
     * The cast throws for anything that is not an AbstractSettingsBase; other settings items only
     * hide the view.
     */
    override fun accept(model: Any?) {
        val viewModel = model as AbstractSettingsBase
        if (viewModel is LabeledItem) {
            setReleaseDate(viewModel.label)
        } else {
            visibility = View.GONE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        visibility = View.GONE
        // releaseDateView is assigned here, so calling setReleaseDate before inflation finishes
        // fails on the uninitialized lateinit.
        releaseDateView = findViewById(LayoutResourceIds.U)
    }

    fun setReleaseDate(date: String) {
        releaseDateView.text = resources.getString(StringResourceIds.g, date)
        visibility = View.VISIBLE
    }
}
