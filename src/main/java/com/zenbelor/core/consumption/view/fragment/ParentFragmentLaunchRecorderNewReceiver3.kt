/*
 * Adapts a Throwable callback to the view model by passing each error to onUploadError.
 */
package com.zenbelor.core.consumption.view.fragment

import com.zenbelor.core.consumption.viewmodel.ParentViewModel

internal class ParentFragmentLaunchRecorderNewReceiver3(private val model: ParentViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        model.onUploadError(p1)
    }
}
