/*
 * Property reference to textEditor, used to select that flag from visibility state.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.CaptureVisibilityState

internal val TextEditorProperty = CaptureVisibilityState::textEditor
