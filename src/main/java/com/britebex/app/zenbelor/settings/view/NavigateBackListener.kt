/*
 * Forwards any click on the attached view to the settings activity's onBackPressed.
 */
package com.britebex.app.zenbelor.settings.view

import android.view.View

internal class NavigateBackListener(private val activity: SettingsActivity) : View.OnClickListener {
  override fun onClick(view: View?) {
    activity.onBackPressed()
  }
}
