/*
 * Menu screen that embeds a fragment supplied by the view model's provider. setupViewModel
 * configures the view model from the shared FgrViewModel config and the navigation listener.
 * onViewCreated then wires the header and places the provided fragment in gif_container through
 * the child fragment manager.
 */
package com.zenbelor.recorder.core.ui.menus.gif

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zenbelor.recorder.core.R
import com.zenbelor.recorder.core.ui.FgrViewModel
import com.zenbelor.recorder.core.ui.menus.BaseMenuFragment
import com.zenbelor.recorder.core.view.MenuHeaderView

class GifsMenuFragment : BaseMenuFragment<GifMenuViewModel>(R.layout.gif_menu) {

    override val menuViewModel: GifMenuViewModel by viewModels()

    /**
     * Looked up on first access, which needs the fragment's view to exist already.
     */
    private val menuHeader: MenuHeaderView by lazy { requireView().findViewById<MenuHeaderView>(R.id.menu_header) }

    override fun setupViewModel(fgrViewModel: FgrViewModel) {
        menuViewModel.configure(fgrViewModel.config, menuNavigationListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners(menuHeader)
        // Reads gifProvider, so setupViewModel must already have configured the view model; a
        // fragment is requested on every view creation.
        val gifFragment: Fragment = menuViewModel.gifProvider.getGifFragment()
        childFragmentManager.n().q(R.id.gif_container, gifFragment).i()
    }
}
