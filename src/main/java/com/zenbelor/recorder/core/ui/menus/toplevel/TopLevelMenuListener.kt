/*
 * These are the callbacks a menu host implements for item clicks and toggles, on top of the
 * inherited navigation callbacks.
 */
package com.zenbelor.recorder.core.ui.menus.toplevel

import com.zenbelor.recorder.core.ui.menus.MenuNavigationListener

interface TopLevelMenuListener : MenuNavigationListener {
    fun onItemToggled(itemType: TopLevelMenuItem, isChecked: Boolean)
    fun onItemClicked(itemType: TopLevelMenuItem)
}
