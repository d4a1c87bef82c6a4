/*
 * Keeps a reference to NavigationButtonsState's addMoreButton property, usable as a getter
 * function.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState

private val addMoreButtonProperty38 = NavigationButtonsState::addMoreButton
