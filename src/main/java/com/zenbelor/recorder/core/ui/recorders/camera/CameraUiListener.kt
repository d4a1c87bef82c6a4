/*
 * Events that the camera view model passes on to each registered UI component.
 */
package com.zenbelor.recorder.core.ui.recorders.camera

interface CameraUiListener {
    fun onPreviewRefresh()
    fun showAllButtons(showAll: Boolean = false)
}
