/*
 * Calling a MusicViewState with a flag yields true only when it is not suppressed and the flag is
 * true.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.MusicViewState

private suspend operator fun MusicViewState.invoke(visible: Boolean): Boolean =
  !isSuppressed && visible
