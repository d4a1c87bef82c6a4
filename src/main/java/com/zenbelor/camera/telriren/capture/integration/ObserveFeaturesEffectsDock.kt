/*
 * Property reference that selects the effects dock out of a BoardState.
 */
package com.zenbelor.camera.telriren.capture.integration

import states.BoardState

internal val observeFeaturesEffectsDock = BoardState::effectsDock
