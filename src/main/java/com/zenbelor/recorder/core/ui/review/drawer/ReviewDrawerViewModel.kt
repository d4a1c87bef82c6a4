/*
 * Keeps the open review menu and a menu to restore as enum values in a SavedStateHandle, so both
 * survive recreation. The fragment calls openMenu when showing, clearCurrentMenu when hiding,
 * reads pendingMenu for restores and calls consumeRestoreMenu on back. Only menus with a parent
 * type are kept as restore targets.
 */
package com.zenbelor.recorder.core.ui.review.drawer

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.zenbelor.recorder.core.ui.BaseViewModel

class ReviewDrawerViewModel(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    companion object {
        private const val CURRENT_MENU_SAVED_STATE_KEY = "CURRENT_MENU_SAVED_STATE_KEY"
        private const val RESTORE_MENU_SAVED_STATE_KEY = "RESTORE_MENU_SAVED_STATE_KEY"
    }

    private val currentMenu: ReviewMenuType?
        get() = savedStateHandle.get(CURRENT_MENU_SAVED_STATE_KEY)

    private val restoreMenu: ReviewMenuType?
        get() = savedStateHandle.get(RESTORE_MENU_SAVED_STATE_KEY)

    private fun saveCurrentMenu(menuType: ReviewMenuType?) {
        savedStateHandle[CURRENT_MENU_SAVED_STATE_KEY] = menuType
    }

    private fun saveRestoreMenu(menuType: ReviewMenuType?) {
        savedStateHandle[RESTORE_MENU_SAVED_STATE_KEY] = menuType
    }

    /**
     * Null means nothing to open: the requested menu or its child is already current. With nothing
     * open, a saved child of the request wins; MUSIC has no parent, so a MUSIC request with
     * nothing open yields MUSIC.
     */
    private fun resolveMenu(menuType: ReviewMenuType): ReviewMenuType? {
        val currentMenu = currentMenu

        return if (currentMenu != null) {
            if (
                currentMenu == menuType ||
                currentMenu.parentDrawerType == menuType
            ) {
                null
            } else {
                menuType
            }
        } else {
            restoreMenu
                ?.takeIf { it.parentDrawerType == menuType }
                ?: menuType
        }
    }

    /**
     * With no menu open this does nothing, leaving any earlier restore value in place.
     */
    fun clearCurrentMenu() {
        currentMenu?.let {
            val restoreMenu = if (it.parentDrawerType != null) currentMenu else null

            saveRestoreMenu(restoreMenu)
            saveCurrentMenu(null)
        }
    }

    /**
     * The return is the open menu's parent, null with nothing open or for MUSIC.
     */
    fun consumeRestoreMenu(): ReviewMenuType? {
        saveRestoreMenu(null)
        return currentMenu?.parentDrawerType
    }

    fun openMenu(menuType: ReviewMenuType) {
        saveRestoreMenu(null)
        saveCurrentMenu(menuType)
    }

    val pendingMenu: ReviewMenuType? get() = resolveMenu(ReviewMenuType.MUSIC)

    enum class ReviewMenuType(val parentDrawerType: ReviewMenuType?) {
        MUSIC(null)
    }

    class SavedStateFactory(
        owner: SavedStateRegistryOwner
    ) : AbstractSavedStateViewModelFactory(owner, null) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            return ReviewDrawerViewModel(handle) as T
        }
    }
}
