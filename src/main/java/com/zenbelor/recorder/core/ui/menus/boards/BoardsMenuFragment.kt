/*
 * Hosts the boards menu grid. Before the grid is shown it wires the board view model to the
 * configuration, to a selection listener and to the recorder decoration flows, finding the last
 * two by walking up the fragment hierarchy. The grid draws the model's item states and sends
 * clicks back to the model.
 */
package com.zenbelor.recorder.core.ui.menus.boards

import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import app.res.StringRes
import app.res.ViewIds
import com.zenbelor.recorder.core.api.model.BoardDecoration
import com.zenbelor.recorder.core.ui.FgrViewModel
import com.zenbelor.recorder.core.ui.RecorderFlows
import com.zenbelor.recorder.core.ui.menus.grid.BaseMenuGridFragment
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridItem
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridViewState
import com.zenbelor.recorder.core.view.MenuHeaderView

class BoardsMenuFragment : BaseMenuGridFragment() {

    /**
     * Resolved on first access, so the fragment's view must exist; reading it before the view is
     * created or after it is destroyed throws.
     */
    override val menuHeader: MenuHeaderView by lazy {
        requireView().findViewById(ViewIds.MENU_HEADER)
    }
    override val viewModel: BoardsMenuViewModel by viewModels()

    override val layoutId: Int = StringRes.MENU_FRAGMENT_BOARDS

    override fun setupViewModel(fgrViewModel: FgrViewModel) {
        val model = viewModel
        val context = requireContext()
        val config = fgrViewModel.config
        // Nearest parent fragment implementing the listener, else the activity
        var listenerParent = parentFragment
        // If no ancestor implements the listener, the loop ends at null; if the activity is not a
        // listener either, the exception below is thrown.
        while (listenerParent != null && listenerParent !is BoardsMenuListener) {
            listenerParent = listenerParent.parentFragment
        }
        val parentAsListener = (listenerParent ?: activity) as? BoardsMenuListener
            ?: throw IllegalStateException("The parent fragment or activity must be a " + BoardsMenuListener::class.simpleName)
        val navigationListener = menuNavigationListener
        var flowsParent = parentFragment
        // The same ancestor search as above, done here for the decoration flows.
        while (flowsParent != null && flowsParent !is RecorderFlows) {
            flowsParent = flowsParent.parentFragment
        }
        val recorderFlows = (flowsParent ?: activity) as? RecorderFlows
            ?: throw IllegalStateException("The parent fragment or activity must be a " + RecorderFlows::class.simpleName)
        model.initialize(context, config, parentAsListener, navigationListener, recorderFlows)
    }

    override fun getViewStateData(): LiveData<MenuGridViewState<BoardDecoration>> = viewModel.getItems()

    override fun onItemClicked(item: MenuGridItem<BoardDecoration>) {
        viewModel.selectItem(item)
    }
}
