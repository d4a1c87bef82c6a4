/*
 * Passes each selected GroupTheme to the ViewModel's onThemeSelected.
 */
package com.zenbelor.core.group

import com.zenbelor.model.GroupTheme
import kotlin.jvm.functions.Function1

internal class GroupThemeSelectionListener(
    private val viewModel: GroupThemesViewModel
) : Function1<GroupTheme, Unit> {

    override fun invoke(theme: GroupTheme) {
        this.viewModel.onThemeSelected(theme)
    }
}
