package com.zenbelor.core.home.fragment

import com.zenbelor.core.home.viewModel.GroupListViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds GroupListViewModel.loadPage to a receiver as an (Int) -> Unit callback. invoke forwards
 * the page number unchanged.
 */
internal class LoadPageFunction(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        GroupListViewModel::class.java,
        "loadPage",
        "loadPage(I)V",
        0
    ),
    Function1<Int, Unit> {
    override fun invoke(page: Int) {
        (this.receiver as GroupListViewModel).loadPage(page)
    }
}
