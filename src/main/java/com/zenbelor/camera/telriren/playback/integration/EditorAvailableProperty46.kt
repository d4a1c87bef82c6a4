/*
 * Keeps a reference to EditorAvailabilityState's editorAvailable property, usable as a getter
 * function.
 */
package com.zenbelor.camera.telriren.playback.integration

import qa.EditorAvailabilityState

private val editorAvailableProperty46 = EditorAvailabilityState::editorAvailable
