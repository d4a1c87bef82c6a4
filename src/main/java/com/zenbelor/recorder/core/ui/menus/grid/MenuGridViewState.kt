/*
 * Pairs the grid's items with the selected value, which is a `V`, not a `MenuGridItem`.
 */
package com.zenbelor.recorder.core.ui.menus.grid

data class MenuGridViewState<V>(
    val items: List<MenuGridItem<V>>,
    val selectedItem: V
)
