/*
 * Exposes the mute button field of the navigation buttons state as a property reference.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState

internal val muteButtonVisibility = NavigationButtonsState::muteButton
