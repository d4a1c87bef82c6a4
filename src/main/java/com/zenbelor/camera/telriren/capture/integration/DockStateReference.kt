/*
 * Exposes BoardState's dockState property as a reusable getter reference.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.BoardState

internal val DockStateReference = BoardState::dockState
