/*
 * Runs a bottom-sheet drawer that shows one menu fragment at a time in the sheet container, with a
 * view model that tracks which menu type is open. Each entry point (initial nametag menu, saved
 * effects menu, options menu after recreation) asks the view model for a menu type and shows it,
 * or hides the drawer when there is none. Top-level menu clicks open sub-menus. Back navigation
 * returns to the effects or options parent that the view model pops, and any other result closes
 * the drawer. Open, close and toggle events go to the nearest ancestor fragment, or the activity,
 * that implements RecordDrawerCallbacks.
 */
package com.zenbelor.recorder.core.ui.recorders.drawer

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.res.LayoutIds
import app.res.StringRes
import app.res.ViewIds
import com.zenbelor.recorder.core.ui.BaseChildFragment
import com.zenbelor.recorder.core.ui.FgrViewModel
import com.zenbelor.recorder.core.ui.menus.BaseMenuFragment
import com.zenbelor.recorder.core.ui.menus.MenuNavigationListener
import com.zenbelor.recorder.core.ui.menus.backdrop.BackdropMenuFragment
import com.zenbelor.recorder.core.ui.menus.boards.BoardsMenuFragment
import com.zenbelor.recorder.core.ui.menus.filters.FiltersMenuFragment
import com.zenbelor.recorder.core.ui.menus.frames.FramesMenuFragment
import com.zenbelor.recorder.core.ui.menus.gif.GifsMenuFragment
import com.zenbelor.recorder.core.ui.menus.notes.NotesMenuFragment
import com.zenbelor.recorder.core.ui.menus.stickers.StickersMenuFragment
import com.zenbelor.recorder.core.ui.menus.text.TextMenuFragment
import com.zenbelor.recorder.core.ui.menus.toplevel.TopLevelMenuFragment
import com.zenbelor.recorder.core.ui.menus.toplevel.TopLevelMenuItem
import com.zenbelor.recorder.core.ui.menus.toplevel.TopLevelMenuListener
import com.zenbelor.recorder.core.ui.recorders.RecordFlavor
import com.zenbelor.recorder.core.ui.recorders.drawer.RecordDrawerViewModel.RecordMenuType
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class RecordDrawerFragment :
    BaseChildFragment<RecordDrawerViewModel>(LayoutIds.recordDrawer),
    TopLevelMenuListener,
    MenuNavigationListener {

    companion object {
        private const val FLAVOR_KEY = "FLAVOR_KEY"
        /**
         * hideMenu finds the menu fragment that is currently shown by looking it up under this
         * tag.
         */
        private const val MENU_FRAGMENT_TAG = "MENU_FRAGMENT_TAG"

        /**
         * The flavor is stored in the arguments bundle, which Android keeps across fragment
         * recreation, so the flavor getter can always read it back.
         */
        fun newInstance(flavor: RecordFlavor) = RecordDrawerFragment().apply {
            arguments = Bundle().apply {
                putSerializable(FLAVOR_KEY, flavor)
            }
        }
    }

    /**
     * It is read again on every access. requireArguments throws when there are no arguments, and a
     * missing key makes the null result fail the non-null cast.
     */
    private val flavor: RecordFlavor
        get() = requireArguments().getSerializable(FLAVOR_KEY) as RecordFlavor

    protected val localViewModelProvider: ViewModelProvider by lazy {
        ViewModelProvider(this, RecordDrawerViewModel.ViewModelFactory(this))
    }

    override val viewModel: RecordDrawerViewModel by lazy {
        localViewModelProvider[RecordDrawerViewModel::class.java]
    }

    /**
     * This is lazy, so the first access must happen after the view exists, because requireView
     * throws otherwise. The DrawerSheetCallback bound here is the one that calls hideMenu on
     * hidden or collapsed states.
     */
    private val drawerBottomSheetBehavior: BottomSheetBehavior<FrameLayout> by lazy {
        BottomSheetBehavior.from<FrameLayout>(
            requireView().findViewById(ViewIds.drawerBottomSheet)
        ).apply {
            i(DrawerSheetCallback(this@RecordDrawerFragment))
        }
    }

    // Nearest parent fragment implementing the callbacks, otherwise the activity
    private val drawerHost: RecordDrawerCallbacks
        get() {
            // The host is found again on every access, never cached. For activity > A (callbacks)
            // > B > this, the loop checks B and then returns A.
            var parent = parentFragment
            while (parent != null) {
                if (parent is RecordDrawerCallbacks) {
                    return parent
                }
                parent = parent.parentFragment
            }
            // It throws instead of returning null, so callers never need a null check.
            return activity as? RecordDrawerCallbacks
                ?: throw IllegalStateException("The parent fragment or activity must be a ${RecordDrawerCallbacks::class.simpleName}")
        }

    override fun setupViewModel(fgrViewModel: FgrViewModel) {
        // The lens provider is passed only when it supports this device; otherwise the view model
        // is configured with null.
        val selectedLensProvider = fgrViewModel.sessionController.getLensProvider()
            ?.takeIf { it.supportsDevice(requireContext()) }
        viewModel.configure(flavor, fgrViewModel.config, selectedLensProvider)
    }

    /**
     * It is called from onViewCreated for the NAMETAG flavor. A null type from resolveNametagMenu
     * closes the drawer instead of showing a menu.
     */
    fun openInitialMenu() {
        viewModel.resolveNametagMenu()?.let { showMenu(it) }
            ?: hideMenu()
    }

    fun restoreSavedMenu() {
        // It may be called when there is no view. showMenu reaches the lazy sheet behavior, whose
        // first access calls requireView and would throw.
        if (view == null) {
            return
        }

        viewModel.resolveEffectsMenu()?.let { showMenu(it) }
            ?: hideMenu()
    }

    fun restoreMenuAfterRecreate() {
        if (view == null) {
            return
        }

        viewModel.resolveOptionsMenu()?.let { showMenu(it) }
            ?: hideMenu()
    }

    private fun showMenu(type: RecordMenuType) {
        // EFFECTS and OPTIONS both use TopLevelMenuFragment with different configurations, and
        // LIVETEXT and NAMETAG share TextMenuFragment with only the title changed. Other types
        // fall to else and change nothing.
        when (type) {
            RecordMenuType.EFFECTS -> showMenuFragment(
                type,
                TopLevelMenuFragment.newInstance(viewModel.effectsMenuConfiguration)
            )
            RecordMenuType.OPTIONS -> showMenuFragment(
                type,
                TopLevelMenuFragment.newInstance(viewModel.optionsMenuConfiguration)
            )

            RecordMenuType.BOARDS -> showMenuFragment(type, BoardsMenuFragment())
            RecordMenuType.FILTERS -> showMenuFragment(type, FiltersMenuFragment())
            RecordMenuType.FRAMES -> showMenuFragment(type, FramesMenuFragment())
            RecordMenuType.GIFS -> showMenuFragment(type, GifsMenuFragment())
            RecordMenuType.LIVETEXT -> showMenuFragment(type, TextMenuFragment.newInstance(StringRes.liveTextTitle))
            RecordMenuType.NAMETAG -> showMenuFragment(type, TextMenuFragment.newInstance(StringRes.nametagTitle))
            RecordMenuType.STICKERS -> showMenuFragment(type, StickersMenuFragment())
            RecordMenuType.NOTES -> showMenuFragment(type, NotesMenuFragment())
            RecordMenuType.BACKDROPS -> showMenuFragment(type, BackdropMenuFragment())
            else -> {
            }
        }
    }

    private fun showMenuFragment(type: RecordMenuType, fragment: BaseMenuFragment<*>) {
        // The view model records the open type before the fragment and the sheet are touched.
        viewModel.openDrawer(type)
        with(childFragmentManager.beginTransaction()) {
            r(ViewIds.drawerBottomSheet, fragment, MENU_FRAGMENT_TAG)
            i()
        }
        drawerBottomSheetBehavior.M(BottomSheetBehavior.STATE_EXPANDED)
        // The host is told the drawer is open only after the menu fragment and the sheet state
        // have been handled.
        drawerHost.setDrawerOpen(true)
    }

    /**
     * It is called by DrawerSheetCallback as well as by back and handle taps, and it does not
     * change the sheet state itself.
     */
    fun hideMenu() {
        // prepareRestore runs on every call, even when no menu fragment is shown.
        viewModel.prepareRestore()

        val menuFragment = childFragmentManager.findFragmentByTag(MENU_FRAGMENT_TAG)
        // The fragment is null when no menu is in the container, for example on a repeated
        // hideMenu call. Then only the view model and the host are updated.
        if (menuFragment != null) {
            with(childFragmentManager.beginTransaction()) {
                p(menuFragment)
                i()
            }
        }
        drawerHost.setDrawerOpen(false)
    }

    override fun onBackClicked() {
        // Only an EFFECTS or OPTIONS parent is shown again; any other value closes the drawer.
        when (viewModel.popCurrentParentMenu()) {
            RecordMenuType.EFFECTS -> {
                showMenu(RecordMenuType.EFFECTS)
            }
            RecordMenuType.OPTIONS -> {
                showMenu(RecordMenuType.OPTIONS)
            }
            else -> hideMenu()
        }
    }

    override fun onItemToggled(item: TopLevelMenuItem, isChecked: Boolean) {
        // Each toggle item forwards its checked flag unchanged to one host setter, so checking
        // MUTE calls setMicEnabled(true). Unlisted items are ignored.
        when (item) {
            TopLevelMenuItem.MIC_MODE -> drawerHost.setNotesVisible(isChecked)
            TopLevelMenuItem.MUTE -> drawerHost.setMicEnabled(isChecked)
            TopLevelMenuItem.PEN -> drawerHost.setEssentialsEnabled(isChecked)
            else -> {
            }
        }
    }

    override fun onItemClicked(item: TopLevelMenuItem) {
        // Sub-menu items go through showMenu, so the view model, the fragment and the host are all
        // updated. IMPORT_VIDEO and PHOTO are handed to the host, and other items do nothing.
        when (item) {
            TopLevelMenuItem.IMPORT_VIDEO -> drawerHost.onImportVideoClicked()
            TopLevelMenuItem.PHOTO -> drawerHost.onDrawerClosed()
            TopLevelMenuItem.NOTES -> showMenu(RecordMenuType.NOTES)
            TopLevelMenuItem.FILTER -> showMenu(RecordMenuType.FILTERS)
            TopLevelMenuItem.TEXT -> showMenu(RecordMenuType.LIVETEXT)
            TopLevelMenuItem.BOARD -> showMenu(RecordMenuType.BOARDS)
            TopLevelMenuItem.STICKERS -> showMenu(RecordMenuType.STICKERS)
            TopLevelMenuItem.GIF -> showMenu(RecordMenuType.GIFS)
            TopLevelMenuItem.FRAME -> showMenu(RecordMenuType.FRAMES)
            TopLevelMenuItem.BACKDROP -> showMenu(RecordMenuType.BACKDROPS)
            else -> {
            }
        }
    }

    override fun onHandleClicked() {
        hideMenu()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the NAMETAG flavor opens a menu when its view is created; other flavors open
        // nothing here.
        if (flavor == RecordFlavor.NAMETAG) {
            openInitialMenu()
        }
    }
}
