/*
 * Singleton navigation event built with NavigationEvent's no-argument constructor.
 */
package com.zenbelor.recorder.core.ui.navigation

import navigation.NavigationEvent

object TerminateNavigationEvent : NavigationEvent() {}
