/*
 * Returns a reflective reference to EditorAvailabilityState's isVisible property; the receiver
 * instance is not read.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.reflect.KProperty1
import textstate.EditorAvailabilityState

val EditorAvailabilityState.editorIsVisibleProperty: KProperty1<out EditorAvailabilityState, *>
    get() = EditorAvailabilityState::isVisible
