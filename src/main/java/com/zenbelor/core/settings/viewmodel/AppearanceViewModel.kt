/*
 * Maps a stored theme choice onto AppCompat's app-wide night mode, and passes reads and writes of
 * that choice straight to the preferences store.
 */
package com.zenbelor.core.settings.viewmodel

import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode
import androidx.lifecycle.ViewModel
import com.zenbelor.core.repository.ZenbelorPreferences

class AppearanceViewModel(
    private val preferences: ZenbelorPreferences
) : ViewModel() {

    fun applyNightMode() {
        // "system" follows the device and "light" forces day, while any other string forces night;
        // setThemeMode does not reapply, so this must be called again after a change.
        when (preferences.getThemeMode()) {
            "system" -> setDefaultNightMode(MODE_NIGHT_FOLLOW_SYSTEM)
            "light" -> setDefaultNightMode(MODE_NIGHT_NO)
            else -> setDefaultNightMode(MODE_NIGHT_YES)
        }
    }

    fun getThemeMode() = preferences.getThemeMode()

    fun setThemeMode(choice: String) = preferences.setThemeMode(choice)

}
