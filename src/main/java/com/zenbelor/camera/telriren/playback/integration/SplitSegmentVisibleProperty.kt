/*
 * Property reference that reads the visible flag of a SplitSegmentButtonState.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.SplitSegmentButtonState

internal val splitSegmentVisibleProperty = SplitSegmentButtonState::visible
