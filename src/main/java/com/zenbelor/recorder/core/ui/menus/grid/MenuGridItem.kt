/*
 * Three kinds of grid entry; only IconItem carries a value, icon and label.
 */
package com.zenbelor.recorder.core.ui.menus.grid

sealed class MenuGridItem<out T> {

    class ImageItem<out T> : MenuGridItem<T>()

    class IconItem<out T>(val value: T, val icon: MenuGridIcon, val name: MenuGridLabel) : MenuGridItem<T>()

    class NoneItem<out T> : MenuGridItem<T>()
}
