/*
 * Settings row holding an image, a text, a tinted icon and a switch, all configured from XML
 * attributes at inflation. Afterwards callers can flip the switch, set it to a given state or
 * replace the text. These later changes assign isChecked directly, while the initial value goes
 * through setSwitchCheckedSilently.
 */
package com.britebex.app.zenbelor.topic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.britebex.app.zenbelor.R
import com.britebex.app.zenbelor.Styleable
import com.britebex.app.zenbelor.ViewIds
import com.britebex.app.zenbelor.extensions.setSwitchCheckedSilently
import de.hdodenhof.circleimageview.CircleImageView

class ResponseSettingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    val inflater =
      context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // attachToRoot is true, so the returned view is this row itself, and lookups through view or
    // through this find the same children.
    val view = inflater.inflate(R.layout.view_response_setting, this, true)

    // Index 3 is the image, 4 the text, 1 the icon, 2 its tint and 0 the starting switch state. A
    // missing drawable leaves its image empty, and a missing state means unchecked.
    context.obtainStyledAttributes(attrs, Styleable.ResponseSettingView, 0, 0)
        .apply {
          view.findViewById<CircleImageView>(ViewIds.settingImage).setImageDrawable(getDrawable(3))
          view.findViewById<TextView>(ViewIds.settingText).text = getString(4)
          view.findViewById<CircleImageView>(ViewIds.settingIcon)
              .setImageDrawable(getDrawable(1))
          // The tint falls back to black when index 2 is absent.
          view.findViewById<CircleImageView>(ViewIds.settingIcon)
              .setColorFilter(
                  getColor(
                      2,
                      ResourcesCompat.getColor(this@ResponseSettingView.resources, R.color.black, null)
                  )
              )
          view.findViewById<SwitchCompat>(ViewIds.settingSwitch)
              .setSwitchCheckedSilently(getBoolean(0, false))
          recycle()
        }
  }

  fun toggleSwitch() {
    // Reads the current state and assigns its opposite, so a checked-change listener on the switch
    // fires on every toggle.
    findViewById<SwitchCompat>(ViewIds.settingSwitch)
        .also { it.isChecked = !findViewById<SwitchCompat>(ViewIds.settingSwitch).isChecked }
  }

  fun setBooleanState(state : Boolean){
    findViewById<SwitchCompat>(ViewIds.settingSwitch).isChecked = state
  }

  fun setText(text : String){
    findViewById<TextView>(ViewIds.settingText).text = text
  }

}
