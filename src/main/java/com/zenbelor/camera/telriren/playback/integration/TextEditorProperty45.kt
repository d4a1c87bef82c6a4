/*
 * Keeps a reference to NavigationButtonsState's textEditor property, usable as a getter function.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState

private val textEditorProperty45 = NavigationButtonsState::textEditor
