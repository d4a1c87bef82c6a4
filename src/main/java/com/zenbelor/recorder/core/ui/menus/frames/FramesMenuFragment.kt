/*
 * Shows the frame decorations as a grid menu and passes item clicks to its view model. The base
 * grid fragment reads the grid state from the view model's items. setupViewModel connects the view
 * model to a FramesMenuListener and a RecorderFlows, each found among ancestor fragments or the
 * activity.
 */
package com.zenbelor.recorder.core.ui.menus.frames

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.zenbelor.recorder.core.api.model.FrameDecoration
import com.zenbelor.recorder.core.ui.FgrViewModel
import com.zenbelor.recorder.core.ui.RecorderFlows
import com.zenbelor.recorder.core.ui.menus.grid.BaseMenuGridFragment
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridItem
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridViewState
import com.zenbelor.recorder.core.view.MenuHeaderView
import recorder.R

class FramesMenuFragment : BaseMenuGridFragment() {
    override val viewModel: FramesMenuViewModel by viewModels()
    override val viewStateData: LiveData<MenuGridViewState<FrameDecoration>> get() = viewModel.items
    /**
     * Resolved lazily from the fragment's root view, so it may only be read once the view exists,
     * since requireView throws otherwise.
     */
    override val menuHeader: MenuHeaderView by lazy { requireView().findViewById(R.id.menu_header) }
    override val titleResId = R.string.editing_menu_header_frames

    override fun setupViewModel(fgrViewModel: FgrViewModel) {
        viewModel.initialize(
            requireContext(),
            fgrViewModel.config,
            findParentListener<FramesMenuListener>(),
            menuNavigationListener,
            findParentListener<RecorderFlows>()
        )
    }

    // Walks up the parent fragments first and falls back to the hosting activity.
    private inline fun <reified T : Any> findParentListener(): T {
        var parent: Fragment? = parentFragment
        while (parent != null && parent !is T) {
            parent = parent.parentFragment
        }
        // When the loop runs out of ancestors, parent is null and the activity is tried instead;
        // if the activity is not a T either, the menu fails at once, naming the expected type.
        return parent as? T ?: activity as? T
            ?: throw IllegalStateException("The parent fragment or activity must be a ${T::class.simpleName}")
    }

    override fun onItemClicked(item: MenuGridItem<FrameDecoration>) {
        viewModel.selectItem(item)
    }
}
