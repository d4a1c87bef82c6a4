/*
 * Adapts GroupListViewModel.onFilterChanged, which returns a Job, to a callback that returns Unit
 * and takes a nullable FilterState.
 */
package com.zenbelor.core.home.fragment

import com.zenbelor.core.home.viewModel.GroupListViewModel
import com.zenbelor.model.FilterState
import kotlin.jvm.internal.AdaptedFunctionReference

internal class FilterChangedFunction(receiver: Any?) :
    AdaptedFunctionReference(
        1,
        receiver,
        GroupListViewModel::class.java,
        "onFilterChanged",
        "onFilterChanged(Lcom/zenbelor/model/FilterState;)Lkotlinx/coroutines/Job;",
        8
    ),
    Function1<FilterState?, Unit> {
    /**
     * The Job returned by onFilterChanged is dropped, so callers cannot wait for or cancel the
     * work it starts.
     */
    override fun invoke(state: FilterState?) {
        (this.receiver as GroupListViewModel).onFilterChanged(state)
    }
}
