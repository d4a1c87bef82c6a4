/*
 * Two-method listener: onEvent takes a string event and a flag, and onComplete takes no arguments.
 */
package com.zenbelor.recorder.core.view

public interface ViewCallback {
    public fun onEvent(event: String, attemptNumber: Boolean)
    public fun onComplete()
}
