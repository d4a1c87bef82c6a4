/*
 * Returns a new PagerSnapHelper on every call and never reuses one.
 */
package com.zenbelor.core.group.feed

import androidx.recyclerview.widget.PagerSnapHelper

internal object PagerSnapHelperSupplier : () -> PagerSnapHelper {
    override fun invoke() = PagerSnapHelper()
}
