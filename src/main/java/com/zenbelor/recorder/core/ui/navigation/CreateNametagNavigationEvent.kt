/*
 * Navigation event carrying a name string; its base receives true.
 */
package com.zenbelor.recorder.core.ui.navigation

import navigation.NavigationEvent

class CreateNametagNavigationEvent(val name: String) : NavigationEvent(true) {}
