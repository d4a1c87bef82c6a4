/*
 * Exposes BoardSelectionState's appliedBoardData property as a reusable getter reference.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.BoardSelectionState

internal val AppliedBoardDataReference = BoardSelectionState::appliedBoardData
