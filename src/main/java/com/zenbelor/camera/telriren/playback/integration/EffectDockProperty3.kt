/*
 * Keeps a reference to NavigationButtonsState's effectDock property, usable as a getter function.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState

private val effectDockProperty3 = NavigationButtonsState::effectDock
