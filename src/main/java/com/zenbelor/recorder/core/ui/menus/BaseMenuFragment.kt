/*
 * Base for menu screens: setupViewModel gives the view model a MenuNavigationListener found up the
 * parent-fragment chain or on the host activity, and header back and handle clicks go through the
 * view model to that listener.
 */
package com.zenbelor.recorder.core.ui.menus

import com.zenbelor.recorder.core.ui.BaseChildFragment
import com.zenbelor.recorder.core.ui.FgrViewModel
import com.zenbelor.recorder.core.view.MenuHeaderView

abstract class BaseMenuFragment<T : BaseMenuViewModel>(
    contentLayoutId: Int
) : BaseChildFragment<T>(contentLayoutId) {

    override fun setupViewModel(fgrViewModel: FgrViewModel) {
        viewModel.attachNavigationListener(menuNavigationListener)
    }

    protected open fun MenuHeaderView.initializeListeners() {
        onBackClicked = {
            viewModel.onBackClicked()
        }
        onHandleClicked = {
            viewModel.onHandleClicked()
        }
    }

    protected val menuNavigationListener: MenuNavigationListener
        get() {
            // Nearest listener up the fragment hierarchy, falling back to the host activity
            var parent = parentFragment
            while (parent != null && parent !is MenuNavigationListener) {
                parent = parent.parentFragment
            }
            // Fails at setup, not on the first click, when neither an ancestor fragment nor the
            // activity implements the interface.
            return (parent as? MenuNavigationListener ?: activity as? MenuNavigationListener)
                ?: throw IllegalStateException(
                    "The parent fragment or activity must be a ${MenuNavigationListener::class.simpleName}"
                )
        }
}
