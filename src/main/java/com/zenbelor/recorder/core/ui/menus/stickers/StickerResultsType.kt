/*
 * Whether the drawer lists search results or all sections.
 */
package com.zenbelor.recorder.core.ui.menus.stickers

enum class StickerResultsType {
    Search, All
}
