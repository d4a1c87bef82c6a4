/*
 * Exposes the edit button flag of the navigation buttons state as a property reference for reading
 * it.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState
import kotlin.reflect.KProperty1

private val NavigationEditButtonProperty: KProperty1<NavigationButtonsState, Boolean> =
    NavigationButtonsState::editButton
