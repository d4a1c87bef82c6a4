/*
 * Exposes the timer flag of the navigation buttons state as a property reference for reading it.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState
import kotlin.reflect.KProperty1

private val NavigationTimerProperty: KProperty1<NavigationButtonsState, Boolean> =
    NavigationButtonsState::timer
