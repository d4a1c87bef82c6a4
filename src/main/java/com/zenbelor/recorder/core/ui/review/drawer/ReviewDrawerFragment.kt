/*
 * Shows one review menu at a time in a bottom sheet, as a child fragment swapped into the sheet's
 * container, and keeps the open menu in a saved-state view model. Opening records the menu,
 * replaces the child fragment, expands the sheet and tells the host the drawer is open. Hiding
 * clears the record, removes the child fragment and tells the host it is closed. The sheet
 * collapsing or hiding, the handle, back, and a restore with nothing pending all end in hideMenu.
 */
package com.zenbelor.recorder.core.ui.review.drawer

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import com.zenbelor.recorder.core.ui.BaseChildFragment
import com.zenbelor.recorder.core.ui.FgrViewModel
import com.zenbelor.recorder.core.ui.menus.BaseMenuFragment
import com.zenbelor.recorder.core.ui.menus.MenuNavigationListener
import com.zenbelor.recorder.core.ui.menus.music.MusicMenuFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ReviewDrawerFragment : BaseChildFragment<ReviewDrawerViewModel>(LayoutIds.reviewDrawer), MenuNavigationListener {

    companion object {
        private const val MENU_FRAGMENT_TAG = "MENU_FRAGMENT_TAG"
    }

    override val viewModel by lazy {
        localViewModelProvider[ReviewDrawerViewModel::class.java]
    }

    /**
     * Built on first use, the first opened menu, from the view present then; the callback closes
     * the menu whenever the sheet reaches collapsed or hidden, keeping view model and host in
     * step.
     */
    private val drawerBottomSheetBehavior by lazy {
        BottomSheetBehavior.from(view?.findViewById<FrameLayout>(ViewIds.drawerBottomSheet)!!).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        hideMenu()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    /**
     * Scoped to this fragment, which is also the saved-state owner, so the view model's menu keys
     * survive recreation.
     */
    override val localViewModelProvider by lazy {
        ViewModelProvider(this, ReviewDrawerViewModel.SavedStateFactory(this))
    }

    override fun onViewModelChanged(viewModel: FgrViewModel) {}

    // Walks up the parent fragments first, then falls back to the activity.
    private fun findDrawerHost(): ReviewDrawerHost {
        return (generateSequence(parentFragment as Fragment?) { it.parentFragment }
            .firstOrNull { it is ReviewDrawerHost } ?: activity) as? ReviewDrawerHost
            ?: error("The parent fragment or activity must be a ${ReviewDrawerHost::class.simpleName}")
    }

    /**
     * Only MUSIC has a menu fragment; any other type leaves the drawer as it is.
     */
    private fun showMenu(menuType: ReviewDrawerViewModel.ReviewMenuType) {
        when (menuType) {
            ReviewDrawerViewModel.ReviewMenuType.MUSIC -> {
                openMenuFragment(menuType, MusicMenuFragment())
            }

            else -> {}
        }
    }

    private fun openMenuFragment(menuType: ReviewDrawerViewModel.ReviewMenuType, menu: BaseMenuFragment<*>) {
        // Recorded before the transaction; this also clears any saved restore menu.
        viewModel.openMenu(menuType)

        childFragmentManager.commit {
            replace(ViewIds.drawerBottomSheet, menu, MENU_FRAGMENT_TAG)
        }

        drawerBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        findDrawerHost().setDrawerOpen(isDrawerOpen = true)
    }

    override fun onHandleClicked() {
        hideMenu()
    }

    fun hideMenu() {
        viewModel.clearCurrentMenu()

        childFragmentManager.findFragmentByTag(MENU_FRAGMENT_TAG)?.let { menuFragment ->
            childFragmentManager.commit {
                remove(menuFragment)
            }
        }

        findDrawerHost().setDrawerOpen(isDrawerOpen = false)
    }

    fun restoreMenu() {
        // Without a view the sheet cannot be reached, so the request is dropped.
        if (view == null) return

        // Acts as a toggle: pendingMenu is null while MUSIC is current, so this hides it, and with
        // no current menu it resolves to MUSIC and shows it.
        viewModel.pendingMenu?.let { showMenu(it) } ?: hideMenu()
    }

    override fun onBackClicked() {
        // The restore slot is cleared first; the empty let yields Unit, so hideMenu runs only when
        // the current menu has no parent, which for MUSIC is every time.
        viewModel.consumeRestoreMenu()?.let {
        } ?: hideMenu()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView()
            .findViewById<FrameLayout>(ViewIds.drawerBottomSheet)
            .setBackgroundResource(DrawableIds.drawerBackground)
    }
}
