/*
 * Keeps a reference to NavigationButtonsState's downloadButton property, usable as a getter
 * function.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState

private val downloadButtonProperty42 = NavigationButtonsState::downloadButton
