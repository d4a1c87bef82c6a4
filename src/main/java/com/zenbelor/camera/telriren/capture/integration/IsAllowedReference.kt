/*
 * Exposes BoardSelectionState's isAllowed property as a reusable getter reference.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.BoardSelectionState

internal val IsAllowedReference = BoardSelectionState::isAllowed
