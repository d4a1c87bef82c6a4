/*
 * Placeholder states for the drawer; a null loadingState means none.
 */
package com.zenbelor.recorder.core.ui.menus.stickers

enum class LoadingState {
    Loading, Error, NoResults
}
