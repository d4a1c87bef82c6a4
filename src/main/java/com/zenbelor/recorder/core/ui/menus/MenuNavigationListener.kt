/*
 * Receiver for the back and handle events that menu view models forward.
 */
package com.zenbelor.recorder.core.ui.menus

interface MenuNavigationListener {

    fun onHandleClicked()

    fun onBackClicked()
}
