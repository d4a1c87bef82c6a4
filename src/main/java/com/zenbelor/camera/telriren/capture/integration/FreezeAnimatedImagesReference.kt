/*
 * Exposes CaptureTypeControlState's freezeAnimatedImages property as a reusable getter reference.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureTypeControlState

internal val FreezeAnimatedImagesReference = CaptureTypeControlState::freezeAnimatedImages
