/*
 * Callback through which the filters menu reports the chosen filter effect, or null.
 */
package com.zenbelor.recorder.core.ui.menus.filters

import com.zenbelor.recorder.core.ui.menus.filters.provider.FilterProvider.FilterEffect

interface FilterMenuListener {
    fun onFilterSelected(filterEffect: FilterEffect?)
}
