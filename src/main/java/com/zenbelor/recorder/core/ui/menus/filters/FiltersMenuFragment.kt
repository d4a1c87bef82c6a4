/*
 * Shows the filter effects in a menu grid and hands both its grid state and its item clicks to
 * FiltersMenuViewModel. In setupViewModel, the fragment finds the nearest ancestor fragment that
 * is a FilterMenuListener and the nearest that is RecorderFlows, using the activity when no
 * ancestor matches. It then passes both, together with the inherited navigationListener, to
 * viewModel.initialize. The view model needs this setup before it handles clicks, because its
 * listener is set only there.
 */
package com.zenbelor.recorder.core.ui.menus.filters

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import app.res.StringRes
import app.res.ViewIds
import com.zenbelor.recorder.core.ui.FgrViewModel
import com.zenbelor.recorder.core.ui.RecorderFlows
import com.zenbelor.recorder.core.ui.menus.filters.provider.FilterProvider.FilterEffect
import com.zenbelor.recorder.core.ui.menus.grid.BaseMenuGridFragment
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridItem
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridViewState
import com.zenbelor.recorder.core.view.MenuHeaderView

internal class FiltersMenuFragment : BaseMenuGridFragment<FiltersMenuViewModel, FilterEffect>() {

    /**
     * Lazy because requireView throws until the fragment has a view, so this must not be read
     * before the view is created.
     */
    override val menuHeader by lazy { requireView().findViewById<MenuHeaderView>(ViewIds.menuHeader) }
    override val viewModel by viewModels<FiltersMenuViewModel>()
    override val titleResId = StringRes.filtersMenuTitle

    override fun getViewStateData(): LiveData<MenuGridViewState<FilterEffect>> =
        viewModel.getGridState()

    override fun onItemClicked(item: MenuGridItem<FilterEffect>) {
        viewModel.handleItem(item)
    }

    override fun setupViewModel(fgrViewModel: FgrViewModel) {
        // Walk up the parent fragments until one implements the listener, then fall back to the activity
        var listenerParent: Fragment? = parentFragment
        // The nearest matching ancestor wins; once parentFragment returns null at the top, the
        // activity is the last candidate.
        while (listenerParent != null && listenerParent !is FilterMenuListener) {
            listenerParent = listenerParent.parentFragment
        }
        // Fails with IllegalStateException when neither an ancestor nor the activity implements
        // the listener.
        val filterMenuListener = listenerParent as? FilterMenuListener ?: activity as? FilterMenuListener
            ?: throw IllegalStateException("The parent fragment or activity must be a ${FilterMenuListener::class.qualifiedName}")

        // A separate search from the listener lookup, so the listener and RecorderFlows may come
        // from different hosts.
        var flowsParent: Fragment? = parentFragment
        while (flowsParent != null && flowsParent !is RecorderFlows) {
            flowsParent = flowsParent.parentFragment
        }
        val recorderFlows = flowsParent as? RecorderFlows ?: activity as? RecorderFlows
            ?: throw IllegalStateException("The parent fragment or activity must be a ${RecorderFlows::class.qualifiedName}")

        viewModel.initialize(
            filterMenuListener,
            navigationListener,
            recorderFlows
        )
    }
}
