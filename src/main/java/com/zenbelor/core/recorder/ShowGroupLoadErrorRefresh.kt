/*
 * Adapts GroupViewModel.refresh, which returns a Job, into a plain no-argument callback that
 * returns Unit.
 */
package com.zenbelor.core.recorder

import com.zenbelor.core.group.GroupViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

internal class ShowGroupLoadErrorRefresh(viewModel: GroupViewModel) :
    AdaptedFunctionReference(
        0,
        viewModel,
        GroupViewModel::class.java,
        "refresh",
        "refresh()Lkotlinx/coroutines/Job;",
        8
    ), () -> Unit {
    /**
     * The returned Job is dropped, so callers cannot await or cancel the refresh through this
     * callback.
     */
    override fun invoke() {
        (receiver as GroupViewModel).refresh()
    }
}
