/*
 * Shows a menu of text overlay presets under a header whose title comes from the fragment's
 * arguments. The title is read when the view model is first requested and passed to it through a
 * factory. In onViewCreated the fragment sets up the list layout and observes the view model's
 * state, but the first state only arrives after setupViewModel calls initialize. A tapped preset
 * goes to the view model, which hands it to the nearest parent fragment or activity that
 * implements TextMenuListener.
 */
package com.zenbelor.recorder.core.ui.menus.text

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.recorder.core.extension.observeWith
import com.zenbelor.recorder.core.ui.FgrViewModel
import com.zenbelor.recorder.core.ui.menus.BaseMenuFragment
import com.zenbelor.recorder.core.view.LiveTextPresetAdapter
import com.zenbelor.recorder.core.view.MenuHeaderView
import com.google.android.flexbox.FlexboxLayoutManager
import app.res.LayoutIds
import app.res.ViewIds

/**
 * A [Fragment] that displays the menu for selecting a text overlay preset.
 *
 * Usage:
 * Create a new instance with [TextMenuFragment.Factory.newInstance].
 */
class TextMenuFragment : BaseMenuFragment<TextMenuViewModel>(LayoutIds.fragmentTextMenu) {
    /**
     * Built lazily, so the arguments are read on first use; requireArguments throws if the
     * fragment was created without arguments, for example not through newInstance. The provider is
     * scoped to this fragment, so the same view model is reused while the fragment's store lives.
     */
    protected val localViewModelProvider: ViewModelProvider by lazy {
        val title = requireArguments().getInt(TITLE_KEY)
        ViewModelProvider(this, TextMenuViewModel.ViewModelFactory(title))
    }

    /**
     * The first access here builds the provider, so it also reads the title argument.
     */
    override val viewModel: TextMenuViewModel by lazy { localViewModelProvider.get(TextMenuViewModel::class.java) }

    /**
     * requireView throws if this is read before the view exists; after that the found header is
     * cached.
     */
    private val menuHeader: MenuHeaderView by lazy { requireView().findViewById<MenuHeaderView>(ViewIds.menuHeader) }

    /**
     * Computed again on each read, nearest ancestor first: if the parent is not a listener but the
     * grandparent is, the grandparent is returned. If no parent fragment matches, the activity is
     * checked.
     */
    private val findMenuListener: TextMenuListener
        get() {
            var maybeMenuListener: Any? = parentFragment
            while (maybeMenuListener != null) {
                if (maybeMenuListener is TextMenuListener) {
                    return maybeMenuListener
                } else {
                    // The walk starts from parentFragment and only moves to further parentFragment
                    // values, so every value cast here is a Fragment.
                    maybeMenuListener = (maybeMenuListener as Fragment).parentFragment
                }
            }
            maybeMenuListener = activity
            return if (maybeMenuListener is TextMenuListener) {
                maybeMenuListener
            } else {
                // error throws IllegalStateException, so setupViewModel fails when no listener is
                // found.
                error("The parent fragment or activity must be a ${TextMenuListener::class.simpleName}")
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners(menuHeader)

        val optionsList = this.view?.findViewById<RecyclerView>(ViewIds.optionsList)
        val manager = FlexboxLayoutManager(requireContext())
        manager.b3(0)
        manager.d3(2)
        // The list must exist in the inflated layout, or the non-null assertion throws.
        optionsList!!.layoutManager = manager
        // Each new state is passed to render while this fragment is the observing owner.
        observeWith(viewModel.state, this, ::render)
    }

    private fun render(state: TextMenuViewState) {
        menuHeader.apply {
            setTitle(getString(state.title))
            setBackEnabled(true)
        }
        val optionsList = view?.findViewById<RecyclerView>(ViewIds.optionsList)
        // A new adapter is built on every render, and each tapped preset goes to the view model.
        optionsList!!.adapter = LiveTextPresetAdapter({ viewModel.selectPreset(it) }, state.presets)
    }

    override fun setupViewModel(fgrViewModel: FgrViewModel) {
        super.setupViewModel(fgrViewModel)
        // This call is what posts the first state, so nothing renders until it runs.
        viewModel.initialize(fgrViewModel.config, findMenuListener, menuNavigationListener)
    }

    companion object Factory {
        private const val TITLE_KEY = "TITLE_KEY"

        /**
         * Creates an instance of [TextMenuFragment].
         */
        fun newInstance(
            @StringRes
            title: Int,
        ): TextMenuFragment {
            // The title is stored in the arguments bundle, so a fragment that the framework
            // recreates still finds it under TITLE_KEY.
            return TextMenuFragment().apply {
                arguments = Bundle().apply {
                    putInt(TITLE_KEY, title)
                }
            }
        }
    }
}
