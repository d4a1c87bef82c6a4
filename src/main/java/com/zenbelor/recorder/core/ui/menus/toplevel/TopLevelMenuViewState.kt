/*
 * An immutable snapshot of the menu: its configuration plus which items are selected or disabled.
 */
package com.zenbelor.recorder.core.ui.menus.toplevel

data class TopLevelMenuViewState(
    val menuConfiguration: TopLevelMenuConfiguration,
    val selectedItems: Set<TopLevelMenuItem>,
    val disabledItems: Set<TopLevelMenuItem>
)
