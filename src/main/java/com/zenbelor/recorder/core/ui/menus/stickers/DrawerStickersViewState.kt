/*
 * Immutable snapshot of what the sticker drawer shows. The view model never mutates it: it
 * publishes a modified copy() on each change.
 */
package com.zenbelor.recorder.core.ui.menus.stickers

import com.zenbelor.recorder.core.sticker.provider.StickerSection

data class DrawerStickersViewState(val showRecents: Boolean,
                                   val loadingState: LoadingState?,
                                   val sections: List<StickerSection>,
                                   val showSectionTabs: Boolean,
                                   val showSearchBar: Boolean,
                                   val showResultsType: StickerResultsType)
