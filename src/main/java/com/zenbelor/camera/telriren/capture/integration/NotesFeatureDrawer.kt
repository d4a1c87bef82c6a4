/*
 * Forwards any drawer content it receives to the capture view model's showDrawer method.
 */
package com.zenbelor.camera.telriren.capture.integration

import drawer.DrawerContent

internal class NotesFeatureDrawer(
  private val receiver: CaptureViewModel,
) : (DrawerContent) -> Unit {
  override fun invoke(drawerContent: DrawerContent) {
    receiver.showDrawer(drawerContent)
  }
}
