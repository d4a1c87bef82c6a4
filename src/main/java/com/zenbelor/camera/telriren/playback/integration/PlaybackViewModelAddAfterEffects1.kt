/*
 * Completion callback for an export that receives the output file and either runs after effects on
 * it or passes it straight to onSuccess. When the session's effects provider has after effects
 * enabled, applyEffects gets the view model's audio editor, the segment delegate's audio track
 * editor and asset manager, the view model scope, the output file and the session's output
 * options. The finished file is reported to telemetry and then given to onSuccess. Progress
 * updates are scaled and shown as a cancellable loading state.
 */
package com.zenbelor.camera.telriren.playback.integration

import androidx.lifecycle.viewModelScope
import com.zenbelor.camera.commonktx.extension.scaled
import com.zenbelor.camera.telriren.playback.session.PlaybackSession
import effects.EffectsProvider
import java.io.File
import unnamed.LoadingState

private class PlaybackViewModelAddAfterEffects1(
    private val playbackSession: PlaybackSession,
    private val model: PlaybackViewModel,
    private val onSuccess: (File) -> Unit,
) : (File) -> Unit {
    override fun invoke(outputFile: File) {
        val segmentController = playbackSession.effectsProvider
        // A null provider, or a null or false flag, falls through to the else branch.
        if (segmentController?.afterEffectsEnabled?.value == true) {
            val audioTrackEditor = model.segmentInteractionDelegate.audioTrackEditor
            val assetManager = model.segmentInteractionDelegate.assetManager

            segmentController.applyEffects(
                model.audioEditor,
                audioTrackEditor,
                assetManager,
                model.viewModelScope,
                outputFile,
                model.playbackSession.currentState.settings.outputOptions,
                { complete ->
                    model.playbackTelemetryDelegate.setAfterEffectsApplied(true)
                    onSuccess(complete)
                },
                { progress ->
                    // Progress is only shown while a loading state is active
                    if (model.playbackState.currentState.loadingState != null) {
                        model.playbackState.launchSetState {
                            copy(
                                loadingState = LoadingState(
                                    scaled(
                                        progress,
                                        EffectsProvider.defaultInstance(),
                                    ),
                                    isCancellable = true,
                                ),
                            )
                        }
                    }
                },
            )
        } else {
            // Without after effects, the original output file is handed on unchanged.
            onSuccess(outputFile)
        }
    }
}
