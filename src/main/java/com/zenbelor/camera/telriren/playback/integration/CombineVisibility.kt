/*
 * Combines two visibility flags, giving true only when both are true.
 */
package com.zenbelor.camera.telriren.playback.integration

private suspend fun combineVisibility(
    first: Boolean,
    second: Boolean,
): Boolean = first && second
