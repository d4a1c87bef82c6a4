/*
 * Keeps a reference to NavigationButtonsState's closeButton property, usable as a getter function.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState

private val closeButtonProperty34 = NavigationButtonsState::closeButton
