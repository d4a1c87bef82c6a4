/*
 * Exposes the effect duration trim handles field of the navigation buttons state as a property
 * reference.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState

internal val effectDurationTrimHandlesVisibility = NavigationButtonsState::effectDurationTrimHandles
