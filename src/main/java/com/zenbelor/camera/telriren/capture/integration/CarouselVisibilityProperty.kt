/*
 * Private object that delegates KProperty1 to the CaptureVisibilityState::carousel property
 * reference.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.reflect.KProperty1
import w9.CaptureVisibilityState

private object CarouselVisibilityProperty
    : KProperty1<CaptureVisibilityState, Boolean> by CaptureVisibilityState::carousel
