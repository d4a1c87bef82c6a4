/*
 * Holds the theme map keyed by category in the base class; Empty keeps the initial empty map,
 * while Loaded stores the map it is given.
 */
package com.zenbelor.core.group

import com.zenbelor.model.GroupTheme

sealed class GroupThemeState {

    private var themes: Map<String, List<GroupTheme>> = mapOf()

    class Empty : GroupThemeState()

    class Loaded(themes: Map<String, List<GroupTheme>>) : GroupThemeState() {
        init { this.themes = themes }
    }

    fun getThemes() = themes

    fun setThemes(themes: Map<String, List<GroupTheme>>) {
        this.themes = themes
    }
}
