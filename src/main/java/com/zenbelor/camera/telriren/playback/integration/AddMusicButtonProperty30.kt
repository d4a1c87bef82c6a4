/*
 * Keeps a reference to NavigationButtonsState's addMusicButton property, usable as a getter
 * function.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState

private val addMusicButtonProperty30 = NavigationButtonsState::addMusicButton
