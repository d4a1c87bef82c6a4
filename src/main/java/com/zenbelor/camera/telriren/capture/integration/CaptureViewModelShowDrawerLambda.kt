/*
 * Reducer that opens the drawer by setting the content, the dismiss-on-select behaviour and the
 * feature attribution given at construction, and by forcing isVisible to true in one copy.
 */
package com.zenbelor.camera.telriren.capture.integration

import attribution.FeatureAttribution
import drawer.DrawerContent
import drawer.DrawerState

private class CaptureViewModelShowDrawerLambda(
    private val drawerData: DrawerContent,
    private val dismissOnSelect: Boolean,
    private val featureAttribution: FeatureAttribution
) : (DrawerState) -> DrawerState {

    override fun invoke(launchSetState: DrawerState): DrawerState {
        return launchSetState.copy(
            content = drawerData,
            isVisible = true,
            dismissOnSelect = dismissOnSelect,
            featureAttribution = featureAttribution)
    }
}
