/*
 * Singleton navigation event whose NavigationEvent base is constructed with true.
 */
package com.zenbelor.recorder.core.ui.navigation

import navigation.NavigationEvent

object ImportPhotoNavigationEvent : NavigationEvent(true) {}
