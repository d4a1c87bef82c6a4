/*
 * Forwards a selected menu item to WelcomeActivity.onMenuItemSelected and returns its Boolean
 * result unchanged.
 */
package com.britebex.app.zenbelor.welcome.view

import android.view.MenuItem

class MenuItemReference(val activity: WelcomeActivity) : (MenuItem) -> Boolean {
    override fun invoke(menuItem: MenuItem): Boolean = WelcomeActivity.onMenuItemSelected(activity, menuItem)
}
