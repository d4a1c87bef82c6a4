/*
 * Listens to a view group for removed children, finds each removed view's live view type and
 * reports it to the view model. Drawing views are the one exception, and additions are ignored.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.view.View
import android.view.ViewGroup
import com.zenbelor.camera.core.live.events.LiveViewType
import k9.LiveViewTypeResolver

internal class LiveViewHierarchyListener(private val fragment: CaptureFragment) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewRemoved(parent: View?, child: View?) {
        child?.let { liveView ->
            val type = LiveViewTypeResolver.resolve(liveView)
            // Drawing removals are never reported.
            if (type != LiveViewType.DRAWING) {
                fragment.captureViewModel.onLiveViewRemoved(type)
            }
        }
    }

    override fun onChildViewAdded(parent: View?, child: View?) {
        // no-op
    }
}
