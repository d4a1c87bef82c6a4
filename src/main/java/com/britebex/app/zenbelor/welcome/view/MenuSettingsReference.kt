/*
 * Forwards a selected settings menu item and its userFlag, with the held activity, to
 * WelcomeActivity.onMenuSettingsItemSelected.
 */
package com.britebex.app.zenbelor.welcome.view

import android.view.MenuItem

class MenuSettingsReference(val activity: WelcomeActivity) : (MenuItem, Int) -> Unit {
    override fun invoke(item: MenuItem, userFlag: Int) {
        WelcomeActivity.onMenuSettingsItemSelected(activity, item, userFlag)
    }
}
