/*
 * Implements v_2.a_2 and holds an optional delegate of that same type, null by default.
 */
package app.navigation.state

import androidx.navigation.v_2

class NavigationForwarder(
    navigationState: NavigationState? = null,
    private val delegate: v_2.a_2? = null
) : v_2.a_2
