/*
 * Property reference to inkingColorPicker, used to pick that field out of the visibility state.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.CaptureVisibilityState

internal val InkingColorPickerProperty = CaptureVisibilityState::inkingColorPicker
