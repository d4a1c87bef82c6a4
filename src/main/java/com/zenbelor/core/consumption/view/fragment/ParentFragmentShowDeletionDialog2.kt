/*
 * A single shared callback that accepts a ResponseV5 and ignores it.
 */
package com.zenbelor.core.consumption.view.fragment

import com.zenbelor.model.ResponseV5

internal object ParentFragmentShowDeletionDialog2 : (ResponseV5) -> Unit {
    override fun invoke(p1: ResponseV5) { }
}
