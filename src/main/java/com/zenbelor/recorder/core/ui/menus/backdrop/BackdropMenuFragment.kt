/*
 * Shows the backdrop choices as a menu grid and wires its view model to three collaborators found
 * up the fragment hierarchy or on the host activity. A BackdropMenuListener receives lens changes,
 * and the MenuNavigationListener handles back and handle events. RecorderFlows supplies the lens
 * stream that drives the selected item. The grid reads its state from the view model's lenses
 * LiveData, and taps go back to selectItem.
 */
package com.zenbelor.recorder.core.ui.menus.backdrop

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import app.res.R
import com.zenbelor.recorder.core.model.Lens
import com.zenbelor.recorder.core.ui.FgrViewModel
import com.zenbelor.recorder.core.ui.RecorderFlows
import com.zenbelor.recorder.core.ui.menus.grid.BaseMenuGridFragment
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridItem
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridViewState
import com.zenbelor.recorder.core.view.MenuHeaderView

class BackdropMenuFragment : BaseMenuGridFragment(R.layout.fgr_fragment_menu) {

    /**
     * Lazy and backed by requireView, so the first read must come after the view is created, or
     * requireView throws IllegalStateException.
     */
    override val menuHeader: MenuHeaderView by lazy {
        requireView().findViewById(R.id.fgr_header_view)
    }

    override val viewModel: BackdropMenuViewModel by viewModels()

    override val titleResId: Int = R.string.fgr_please_select_background

    /**
     * Replaces the base setup entirely, so the navigation listener reaches the view model through
     * initialize instead of attachNavigationListener.
     */
    override fun setupViewModel(fgrViewModel: FgrViewModel) {
        val model = viewModel
        val context = requireContext()
        val lensProvider = fgrViewModel.sessionController.getLensProvider()

        // Nearest listeners up the fragment hierarchy, falling back to the host activity
        var listenerParent: Fragment? = parentFragment
        while (listenerParent != null && listenerParent !is BackdropMenuListener) {
            listenerParent = listenerParent.parentFragment
        }
        // Throws if neither an ancestor nor the activity implements BackdropMenuListener, which
        // stops setup before initialize runs.
        val backdropMenuListener = (listenerParent as? BackdropMenuListener ?: activity as? BackdropMenuListener)
            ?: throw IllegalStateException(
                "The parent fragment or activity must be a ${BackdropMenuListener::class.simpleName}"
            )

        val navigationListener = menuNavigationListener

        var monitorParent: Fragment? = parentFragment
        while (monitorParent != null && monitorParent !is RecorderFlows) {
            monitorParent = monitorParent.parentFragment
        }
        val recorderFlows = (monitorParent as? RecorderFlows ?: activity as? RecorderFlows)
            ?: throw IllegalStateException(
                "The parent fragment or activity must be a ${RecorderFlows::class.simpleName}"
            )

        model.initialize(
            context,
            lensProvider,
            backdropMenuListener = backdropMenuListener,
            menuNavigationListener = navigationListener,
            activeDecorationsMonitor = recorderFlows
        )
    }

    override fun getViewStateData(): LiveData<MenuGridViewState<Lens>> = viewModel.lensesLiveData

    override fun onItemClicked(item: MenuGridItem<Lens>) {
        viewModel.selectItem(item)
    }
}
