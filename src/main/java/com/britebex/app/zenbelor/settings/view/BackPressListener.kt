/*
 * Turns a click on the attached view into onBackPressed on the settings activity.
 */
package com.britebex.app.zenbelor.settings.view

import android.view.View

internal class BackPressListener(private val activity: SettingsActivity) : View.OnClickListener {
  override fun onClick(view: View?) {
    activity.onBackPressed()
  }
}
