/*
 * Exposes BoardState's visible property as a reusable getter reference.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.BoardState

internal val EffectsDockVisibleReference = BoardState::visible
