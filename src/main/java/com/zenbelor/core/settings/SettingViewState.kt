/*
 * Sealed base for setting view states, each carrying a string resource label; a Wrapper holds
 * another state.
 */
package com.zenbelor.core.settings

import androidx.annotation.StringRes
import com.zenbelor.core.StringResourceIds

sealed class SettingViewState(
    @StringRes val labelResId: Int
) {
    class Wrapper(val state: SettingViewState) : SettingViewState(StringResourceIds.wrapped_setting_label)
}
