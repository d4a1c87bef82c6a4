/*
 * Keeps the navigation listener and forwards back and handle events to it; the methods are open so
 * subclasses can intercept them.
 */
package com.zenbelor.recorder.core.ui.menus

import app.res.Dispatchers
import com.zenbelor.recorder.core.ui.BaseViewModel

abstract class BaseMenuViewModel(dispatchers: Dispatchers? = null) : BaseViewModel(dispatchers) {

    /**
     * Must be set through attachNavigationListener before onPrepare or any click, or reading it
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var menuNavigationListener: MenuNavigationListener

    override fun onPrepare() {
        onBackClicked()
    }

    open fun onHandleClicked() {
        menuNavigationListener.onHandleClicked()
    }

    open fun onBackClicked() {
        menuNavigationListener.onBackClicked()
    }

    open fun attachNavigationListener(menuListener: MenuNavigationListener) {
        menuNavigationListener = menuListener
    }
}
