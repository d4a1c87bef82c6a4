/*
 * Forwards every emitted MixtapeViewState to the activity's updateViewState method.
 */
package com.zenbelor.core.mixtapes

internal class MixtapeActivityViewStateHandler(private val activity: MixtapeActivity) : (MixtapeViewState) -> Unit by activity::updateViewState
