/*
 * Exposes the nullable selected segment state of a playback state as a second, separate property
 * reference.
 */
package com.zenbelor.camera.telriren.playback.integration

import kotlin.reflect.KProperty1
import unnamed.PlaybackState
import unnamed.SelectedSegmentState

private val ObservedSelectedSegmentStateProperty: KProperty1<PlaybackState, SelectedSegmentState?> =
    PlaybackState::selectedSegmentState
