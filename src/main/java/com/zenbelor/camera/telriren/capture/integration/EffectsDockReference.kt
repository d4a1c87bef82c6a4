/*
 * Exposes BoardState's effectsDock property as a reusable getter reference.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.BoardState

internal val EffectsDockReference = BoardState::effectsDock
