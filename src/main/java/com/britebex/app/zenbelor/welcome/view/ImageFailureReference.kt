/*
 * Forwards a grid item whose image failed to load to the held RecentAdapter's onImageLoadFailure;
 * it wraps an adapter, not the activity.
 */
package com.britebex.app.zenbelor.welcome.view

import com.britebex.app.zenbelor.welcome.model.RecentAdapter
import com.britebex.app.zenbelor.welcome.model.RecentAdapterItem

class ImageFailureReference(val adapter: RecentAdapter) : (RecentAdapterItem.Grid) -> Unit {
    override fun invoke(grid: RecentAdapterItem.Grid) {
        adapter.onImageLoadFailure(grid)
    }
}
