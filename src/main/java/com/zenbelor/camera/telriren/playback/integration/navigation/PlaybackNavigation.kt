/*
 * Keeps a stack of navigation button states for playback and publishes whichever state ends up on
 * top to a shared state flow. navigateTo pushes a state, popVisibilityMode drops one,
 * navigateBackTo drops a state along with any transient states left under it, and
 * resetNavigationStackTo replaces the whole stack with a single entry. navigateTo and
 * navigateBackTo peek at the top, so the stack must hold at least one entry before they are
 * called.
 */
package com.zenbelor.camera.telriren.playback.integration.navigation

import com.zenbelor.camera.commonktx.state.MutableSubStateFlow
import com.zenbelor.camera.telriren.common.model.TransientSilhouetteVisibility
import java.util.Stack
import logging.Logger

class PlaybackNavigation(
    private val silhouetteVisibilityStack: Stack<NavigationButtonsState>,
    private val silhouetteVisibilityControlState: MutableSubStateFlow<NavigationButtonsState>
) {

    private fun logCurrentStack() {
        // Joins the class simple names with ", ", and uses an empty name when a class has no
        // simple name.
        Logger.log("PlaybackStack", silhouetteVisibilityStack.joinToString { it::class.simpleName ?: "" })
    }

    /**
     * Navigates to a new visibility state, communicates this to the rest of the app and pushes the new state on the mode stack.
     * Returns false if the state is already on top of the stack.
     */
    fun navigateTo(silhouetteVisibility: NavigationButtonsState): Boolean {
        // Compares with equals, so the same state is never pushed twice in a row, though it can
        // still appear deeper in the stack.
        if (silhouetteVisibilityStack.peek() == silhouetteVisibility) return false
        silhouetteVisibilityStack.push(silhouetteVisibility)
        logCurrentStack()
        silhouetteVisibilityControlState.launchSetState { silhouetteVisibility }
        return true
    }

    /**
     * Pops navigation to the previous state, communicates this to the app and removes the popped state from the mode stack.
     */
    fun popVisibilityMode(): Boolean {
        // Keeps the last entry so a later peek always has a value; with stack [A] this returns
        // false and publishes nothing.
        if (silhouetteVisibilityStack.size <= 1) return false
        silhouetteVisibilityStack.pop()
        logCurrentStack()
        // Publishes the entry that is on top after the pop.
        silhouetteVisibilityControlState.launchSetState { silhouetteVisibilityStack.peek() }
        return true
    }

    /**
     * Pops the given visibility state off the top of the stack, together with any transient visibility states beneath it.
     * Returns false if the given state is not on top of the stack.
     */
    fun navigateBackTo(silhouetteVisibility: NavigationButtonsState): Boolean {
        if (silhouetteVisibilityStack.peek() != silhouetteVisibility) return false
        // pop the given state and don't leave any transient visibilities on top of the stack
        do {
            // Each pop publishes its own new top; with stack [A, T, B] and T transient, calling
            // with B pops B and then T, and leaves A on top.
            popVisibilityMode()
        } while (silhouetteVisibilityStack.peek() is TransientSilhouetteVisibility)
        return true
    }

    /**
     * Forcefully reset the navigation stack to just have one state, [silhouetteVisibility].
     */
    fun resetNavigationStackTo(silhouetteVisibility: NavigationButtonsState) {
        // Unlike navigateTo, this pushes and publishes even when the state already equals the
        // current top.
        silhouetteVisibilityStack.clear()
        silhouetteVisibilityStack.push(silhouetteVisibility)
        silhouetteVisibilityControlState.launchSetState { silhouetteVisibility }
    }

}
