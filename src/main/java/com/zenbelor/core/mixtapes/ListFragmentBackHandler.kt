/*
 * Forwards each invocation to the view model's onBackPressed, bound at construction.
 */
package com.zenbelor.core.mixtapes

internal class ListFragmentBackHandler(
    private val viewModel: MixtapeViewModel
) : Function0<Unit> by viewModel::onBackPressed
