/*
 * Tracks which recorder drawer menu is open and builds the button layouts for the options and
 * effects drawers. The open menu and a pending restore menu are stored in a SavedStateHandle under
 * two keys, so they come back when saved state is restored. The two configurations live only in
 * fields, and configure must build them before their getters are used. Callers record a menu with
 * openDrawer and ask a resolve method which menu a top-level drawer should show. They step back up
 * with popCurrentParentMenu, and prepareRestore turns an open submenu into a pending restore.
 * Submenus are tied to their drawer through parentDrawerType.
 */
package com.zenbelor.recorder.core.ui.recorders.drawer

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import res.DrawableRes
import app.res.StringRes
import com.zenbelor.recorder.core.configuration.RecorderConfig
import com.zenbelor.recorder.core.dynamic.LensProvider
import com.zenbelor.recorder.core.ui.BaseViewModel
import com.zenbelor.recorder.core.ui.menus.toplevel.TopLevelMenuConfiguration
import com.zenbelor.recorder.core.ui.menus.toplevel.TopLevelMenuConfiguration.ButtonState
import com.zenbelor.recorder.core.ui.menus.toplevel.TopLevelMenuItem
import com.zenbelor.recorder.core.ui.recorders.RecordFlavor

class RecordDrawerViewModel constructor(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Each entry names the drawer it opens inside. Null marks a top-level drawer (OPTIONS,
     * EFFECTS, NAMETAG), and every other entry's parent is top-level, so the hierarchy is at most
     * two deep. resolveMenuType and prepareRestore only ever check this direct parent.
     */
    enum class RecordMenuType(val parentDrawerType: RecordMenuType?) {
        OPTIONS(null),
        EFFECTS(null),
        BOARDS(EFFECTS),
        FILTERS(EFFECTS),
        FRAMES(EFFECTS),
        GIFS(EFFECTS),
        LIVETEXT(EFFECTS),
        NAMETAG(null),
        STICKERS(EFFECTS),
        NOTES(OPTIONS),
        BACKDROPS(EFFECTS)
    }

    /**
     * Set only by configure; reading either through its getter before then throws
     * UninitializedPropertyAccessException. Neither is written to savedStateHandle, so configure
     * has to run again for a new instance.
     */
    private lateinit var optionsMenuConfiguration: TopLevelMenuConfiguration
    private lateinit var effectsDrawerConfiguration: TopLevelMenuConfiguration

    /**
     * Null means no menu is recorded as open, either because none was opened or because
     * prepareRestore cleared it.
     */
    private fun getSavedCurrentMenu() = savedStateHandle.get<RecordMenuType>(CURRENT_MENU_SAVED_STATE_KEY)

    /**
     * Holds a submenu left by prepareRestore, to be reopened the next time its parent drawer is
     * resolved.
     */
    private fun getSavedRestoreMenu() = savedStateHandle.get<RecordMenuType>(RESTORE_MENU_SAVED_STATE_KEY)

    /**
     * Menu to open for [type]: null if [type] or one of its submenus is already open,
     * otherwise a saved submenu of [type] to restore, or [type] itself.
     */
    private fun resolveMenuType(type: RecordMenuType): RecordMenuType? {
        // Examples: with FILTERS current, resolving EFFECTS gives null. With NOTES current,
        // resolving EFFECTS gives EFFECTS, because NOTES belongs to OPTIONS. With nothing current
        // and FILTERS to restore, resolving EFFECTS gives FILTERS, while resolving OPTIONS gives
        // OPTIONS.
        var restoreShallow: RecordMenuType? = type

        getSavedCurrentMenu().let { savedMenu ->
            if (savedMenu != null) {
                if (savedMenu == type || savedMenu.parentDrawerType == type) {
                    restoreShallow = null
                }
            } else {
                // The restore menu is consulted only when no menu is current. It is not cleared
                // here; openDrawer and popCurrentParentMenu clear it.
                getSavedRestoreMenu()?.let { restoreMenu ->
                    restoreShallow = if (restoreMenu.parentDrawerType == type) {
                        restoreMenu
                    } else {
                        type
                    }
                }
            }
        }

        return restoreShallow
    }

    /**
     * Storing null makes the next getSavedCurrentMenu return null, which resolveMenuType treats as
     * no open menu.
     */
    private fun saveCurrentMenu(type: RecordMenuType?) = savedStateHandle.set(CURRENT_MENU_SAVED_STATE_KEY, type)

    private fun saveRestoreMenu(type: RecordMenuType?) = savedStateHandle.set(RESTORE_MENU_SAVED_STATE_KEY, type)

    /**
     * MIC_MODE and MUTE are always present. IMPORT_VIDEO is added first only when video import is
     * allowed, and NOTES is added last only when notes are allowed, so with both flags off the
     * menu holds just two buttons.
     */
    private fun buildOptionsMenuConfiguration(config: RecorderConfig): TopLevelMenuConfiguration {
        val menuButtons = mutableListOf<ButtonState>()

        if (config.allowVideoImport) {
            menuButtons.add(ButtonState(
                type = TopLevelMenuItem.IMPORT_VIDEO,
                enabledLabelId = StringRes.import_video_button_label,
                disabledLabelId = StringRes.import_video_button_label,
                iconId = DrawableRes.ic_import_video
            ))
        }

        menuButtons.add(ButtonState(
            type = TopLevelMenuItem.MIC_MODE,
            enabledLabelId = StringRes.mic_mode_button_label,
            disabledLabelId = StringRes.mic_mode_button_label,
            iconId = DrawableRes.ic_mic_mode,
            showAsDisabled = true
        ))

        // MUTE is the only options button whose enabled and disabled labels differ.
        menuButtons.add(ButtonState(
            type = TopLevelMenuItem.MUTE,
            enabledLabelId = StringRes.mute_enabled_button_label,
            disabledLabelId = StringRes.mute_disabled_button_label,
            iconId = DrawableRes.ic_mute
        ))

        if (config.allowNotes) {
            menuButtons.add(
                ButtonState(
                    type = TopLevelMenuItem.NOTES,
                    enabledLabelId = StringRes.notes_button_label,
                    disabledLabelId = StringRes.notes_button_label,
                    iconId = DrawableRes.ic_notes
                )
            )
        }

        return TopLevelMenuConfiguration(StringRes.options_menu_title, false, menuButtons)
    }

    /**
     * The order is TEXT, PEN, PHOTO, STICKERS, GIF, FILTER, FRAME, BOARD, BACKDROP. PEN, PHOTO and
     * FILTER are always added; each of the others depends on its provider being present.
     */
    private fun buildEffectsButtons(lensProvider: LensProvider?, config: RecorderConfig): List<ButtonState> {
        val buttons = mutableListOf<ButtonState>()

        // TEXT needs both the preset and the font provider class; if either is null, the button is
        // dropped.
        if (config.textPresetProviderClass != null && config.textFontProviderClass != null) {
            buttons.add(
                ButtonState(
                    type = TopLevelMenuItem.TEXT,
                    enabledLabelId = StringRes.text_button_label,
                    disabledLabelId = StringRes.text_button_label,
                    iconId = DrawableRes.ic_text,
                    isEssential = config.allowEssentials
                )
            )
        }

        buttons.add(
            ButtonState(
                type = TopLevelMenuItem.PEN,
                enabledLabelId = StringRes.pen_button_label,
                disabledLabelId = StringRes.pen_button_label,
                iconId = DrawableRes.ic_pen,
                showAsDisabled = true,
                isEssential = config.allowEssentials
            )
        )

        buttons.add(
            ButtonState(
                type = TopLevelMenuItem.PHOTO,
                enabledLabelId = StringRes.photo_button_label,
                disabledLabelId = StringRes.photo_button_label,
                iconId = DrawableRes.ic_photo,
                isEssential = config.allowEssentials
            )
        )

        if (config.stickerProviderClass != null) {
            buttons.add(
                ButtonState(
                    type = TopLevelMenuItem.STICKERS,
                    enabledLabelId = StringRes.stickers_button_label,
                    disabledLabelId = StringRes.stickers_button_label,
                    iconId = DrawableRes.ic_stickers,
                    isEssential = config.allowEssentials
                )
            )
        }

        // GIF, FILTER and BACKDROP take isEssential from allowExpressions, while the other effects
        // buttons take it from allowEssentials.
        if (config.gifFragmentProviderClass != null) {
            buttons.add(
                ButtonState(
                    type = TopLevelMenuItem.GIF,
                    enabledLabelId = StringRes.gif_button_label,
                    disabledLabelId = StringRes.gif_button_label,
                    iconId = DrawableRes.ic_gif,
                    isEssential = config.allowExpressions
                )
            )
        }

        buttons.add(ButtonState(
            type = TopLevelMenuItem.FILTER,
            enabledLabelId = StringRes.filter_button_label,
            disabledLabelId = StringRes.filter_button_label,
            iconId = DrawableRes.ic_filter,
            showAsDisabled = true,
            isEssential = config.allowExpressions
        ))

        if (config.frameProviderClass != null) {
            buttons.add(ButtonState(
                type = TopLevelMenuItem.FRAME,
                enabledLabelId = StringRes.frame_button_label,
                disabledLabelId = StringRes.frame_button_label,
                iconId = DrawableRes.ic_frame,
                showAsDisabled = true,
                isEssential = config.allowEssentials
            ))
        }

        if (config.boardProviderClass != null) {
            buttons.add(ButtonState(
                type = TopLevelMenuItem.BOARD,
                enabledLabelId = StringRes.board_button_label,
                disabledLabelId = StringRes.board_button_label,
                iconId = DrawableRes.ic_board,
                showAsDisabled = true,
                isEssential = config.allowEssentials
            ))
        }

        // BACKDROP depends on the lensProvider argument rather than on a config class, so passing
        // null removes it.
        lensProvider?.let {
            buttons.add(ButtonState(
                type = TopLevelMenuItem.BACKDROP,
                enabledLabelId = StringRes.backdrop_button_label,
                disabledLabelId = StringRes.backdrop_button_label,
                iconId = DrawableRes.ic_backdrop,
                showAsDisabled = true,
                isEssential = config.allowExpressions
            ))
        }

        return buttons
    }

    private fun createEffectsConfiguration(
            lensProvider: LensProvider?,
            recorderConfig: RecorderConfig,
            recordFlavor: RecordFlavor,
    ): TopLevelMenuConfiguration {
        // Only IMPORT_PHOTO gets the photo-import set; every other flavor gets the full effects
        // set and its lens provider.
        val items: List<ButtonState> = when (recordFlavor) {
            RecordFlavor.IMPORT_PHOTO -> buildPhotoImportButtons(recorderConfig)
            else -> buildEffectsButtons(lensProvider, recorderConfig)
        }

        return TopLevelMenuConfiguration(StringRes.effects_menu_title, false, items)
    }

    /**
     * Produces a shorter list in its own order (TEXT, PEN, BOARD, STICKERS, PHOTO, FRAME), with no
     * GIF, FILTER or BACKDROP. FRAME uses a separate icon here, and no lens provider is involved.
     */
    private fun buildPhotoImportButtons(config: RecorderConfig): List<ButtonState> {
        val buttons = mutableListOf<ButtonState>()

        if (config.textPresetProviderClass != null && config.textFontProviderClass != null) {
            buttons.add(ButtonState(
                type = TopLevelMenuItem.TEXT,
                enabledLabelId = StringRes.text_button_label,
                disabledLabelId = StringRes.text_button_label,
                iconId = DrawableRes.ic_text,
                isEssential = config.allowEssentials
            ))
        }

        buttons.add(ButtonState(
            type = TopLevelMenuItem.PEN,
            enabledLabelId = StringRes.pen_button_label,
            disabledLabelId = StringRes.pen_button_label,
            iconId = DrawableRes.ic_pen,
            showAsDisabled = true,
            isEssential = config.allowEssentials
        ))

        if (config.boardProviderClass != null) {
            buttons.add(ButtonState(
                type = TopLevelMenuItem.BOARD,
                enabledLabelId = StringRes.board_button_label,
                disabledLabelId = StringRes.board_button_label,
                iconId = DrawableRes.ic_board,
                showAsDisabled = true,
                isEssential = config.allowEssentials
            ))
        }

        if (config.stickerProviderClass != null) {
            buttons.add(ButtonState(
                type = TopLevelMenuItem.STICKERS,
                enabledLabelId = StringRes.stickers_button_label,
                disabledLabelId = StringRes.stickers_button_label,
                iconId = DrawableRes.ic_stickers,
                isEssential = config.allowEssentials
            ))
        }

        buttons.add(ButtonState(
            type = TopLevelMenuItem.PHOTO,
            enabledLabelId = StringRes.photo_button_label,
            disabledLabelId = StringRes.photo_button_label,
            iconId = DrawableRes.ic_photo,
            isEssential = config.allowEssentials
        ))

        if (config.frameProviderClass != null) {
            buttons.add(ButtonState(
                type = TopLevelMenuItem.FRAME,
                enabledLabelId = StringRes.frame_button_label,
                disabledLabelId = StringRes.frame_button_label,
                iconId = DrawableRes.ic_frame_import_photo,
                showAsDisabled = true,
                isEssential = config.allowEssentials
            ))
        }

        return buttons
    }

    /**
     * Must run before getEffectsDrawerConfiguration or getOptionsMenuConfiguration. Calling it
     * again rebuilds both configurations from the new arguments but leaves the saved current and
     * restore menus untouched.
     */
    fun configure(
            recordFlavor: RecordFlavor,
            recorderConfig: RecorderConfig,
            lensProvider: LensProvider?
    ) {

        optionsMenuConfiguration = buildOptionsMenuConfiguration(recorderConfig)

        effectsDrawerConfiguration = createEffectsConfiguration(lensProvider, recorderConfig, recordFlavor)
    }

    /**
     * Turns the current menu into a pending restore. A current submenu such as STICKERS becomes
     * the restore menu, so the next resolveEffectsMenu returns STICKERS, while a current top-level
     * drawer leaves no restore menu. In both cases the current menu is then cleared. With no
     * current menu, nothing changes and any older restore menu stays.
     */
    fun prepareRestore() {
        getSavedCurrentMenu()?.let { menuType ->
            saveRestoreMenu(menuType.parentDrawerType?.let {
                // This second read still yields menuType, since nothing has been written to the
                // handle yet.
                getSavedCurrentMenu()
            })

            saveCurrentMenu(null)
        }
    }

    /**
     * Drops any pending restore and returns the current menu's parent without changing the current
     * menu. FILTERS gives EFFECTS, while a top-level menu or no current menu gives null.
     */
    fun popCurrentParentMenu(): RecordMenuType? {
        saveRestoreMenu(null)
        return getSavedCurrentMenu()?.parentDrawerType
    }

    /**
     * Clearing the restore menu first keeps a later resolve from reopening a submenu saved before
     * this drawer was opened.
     */
    fun openDrawer(drawerType: RecordMenuType) {
        saveRestoreMenu(null)
        saveCurrentMenu(drawerType)
    }

    /**
     * Each resolve method applies resolveMenuType to one top-level drawer. A null result means
     * that drawer, or one of its submenus, is already open.
     */
    fun resolveEffectsMenu() = resolveMenuType(RecordMenuType.EFFECTS)

    fun resolveOptionsMenu() = resolveMenuType(RecordMenuType.OPTIONS)

    fun resolveNametagMenu() = resolveMenuType(RecordMenuType.NAMETAG)

    fun getEffectsDrawerConfiguration() = effectsDrawerConfiguration

    fun getOptionsMenuConfiguration() = optionsMenuConfiguration

    /**
     * Keys into savedStateHandle; menus stored under one key are read back only under the same
     * key.
     */
    companion object {
        const val CURRENT_MENU_SAVED_STATE_KEY = "CURRENT_MENU_SAVED_STATE_KEY"
        const val RESTORE_MENU_SAVED_STATE_KEY = "RESTORE_MENU_SAVED_STATE_KEY"
    }

    /**
     * Passes null default arguments. create ignores the key and requested class, wrapping the
     * handle tied to the owner's saved-state registry in a RecordDrawerViewModel.
     */
    class ViewModelFactory(owner: SavedStateRegistryOwner) : AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel?> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            return RecordDrawerViewModel(handle) as T
        }
    }
}
