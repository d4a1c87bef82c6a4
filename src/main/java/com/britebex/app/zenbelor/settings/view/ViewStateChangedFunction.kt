/*
 * Function object that passes each SettingViewState it receives straight to
 * SettingsActivity.onViewStateChanged.
 */
package com.britebex.app.zenbelor.settings.view

import com.britebex.app.zenbelor.settings.SettingViewState

internal class ViewStateChangedFunction(private val activity: SettingsActivity) :
  (SettingViewState) -> (Unit) {
  override fun invoke(viewState: SettingViewState) {
    activity.onViewStateChanged(viewState)
  }
}
