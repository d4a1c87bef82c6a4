/*
 * Property reference to editorAvailable, used to read that flag from the editor availability
 * state.
 */
package com.zenbelor.camera.telriren.capture.integration

import qa.EditorAvailabilityState

internal val EditorAvailableProperty = EditorAvailabilityState::editorAvailable
