/*
 * A two-argument callback object that forwards drawer content and a visibility flag to the view
 * model's drawer toggle.
 */
package com.zenbelor.camera.telriren.capture.integration

import qa.DrawerContent

private class CaptureViewModelStickersFeature(
    private val model: CaptureViewModel,
) : (DrawerContent, Boolean) -> Unit {
    override fun invoke(p0: DrawerContent, p1: Boolean) {
        model.showDrawer(contentType = p0, show = p1)
    }
}
