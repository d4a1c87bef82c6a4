/*
 * Callback object that forwards each SettingViewState it receives to the given activity's
 * onViewStateChanged.
 */
package com.zenbelor.core.settings.view

import com.zenbelor.core.settings.SettingViewState

internal class SettingsActivityOnCreate2(private val activity: SettingsActivity) : (SettingViewState) -> Unit {
    override fun invoke(viewState: SettingViewState) {
        activity.onViewStateChanged(viewState)
    }
}
