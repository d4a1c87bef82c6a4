package com.zenbelor.recorder.core.view.live

/**
 * A listener that allows implementing classes to listen for visibility changes.
 */
interface VisibilityListener {
    /**
     * isVisible is the visibility state being changed to.
     */
    fun onVisibilityChanged(isVisible: Boolean)
}
