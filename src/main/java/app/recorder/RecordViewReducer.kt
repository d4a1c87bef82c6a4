/*
 * Turns a RecordViewState and a RecordAction into a RecordStateResult that holds the next state
 * and at most one RecordEffect for the caller to carry out. Callers enter through reduce, which
 * hands off to the large dispatch in reduceEvent; a few small helpers share the alert, back and
 * import logic. Two fields set from outside, cameraState and transitionPending, gate some actions,
 * so their setters must be called before the actions they guard are reduced. SegmentManager and
 * StorageMonitor are only read. Some branches also act directly instead of returning an effect:
 * they log through RecorderLogger, delete a captured photo file, or write
 * micModeState.hasBeenEnabled on the incoming state's object.
 */
package app.recorder

import analytics.RecorderLogger
import com.zenbelor.camera.cameramanager.CameraManager
import com.zenbelor.recorder.core.configuration.CameraFacing
import com.zenbelor.recorder.core.drawing.Brush
import com.zenbelor.recorder.core.model.EffectType
import com.zenbelor.recorder.core.model.SessionStatisticEvent
import com.zenbelor.recorder.core.ui.menus.filters.provider.FilterProvider
import com.zenbelor.recorder.core.ui.recorders.state.CaptureMode
import com.zenbelor.recorder.core.ui.recorders.state.EffectsControlMenuState
import com.zenbelor.recorder.core.ui.recorders.state.ImportState
import com.zenbelor.recorder.core.ui.recorders.state.MicModeState
import com.zenbelor.recorder.core.ui.recorders.state.PhotoCaptureState
import com.zenbelor.recorder.core.ui.recorders.state.RecordAlert
import com.zenbelor.recorder.core.ui.recorders.state.RecordViewState
import com.zenbelor.recorder.core.ui.recorders.state.TextEditorMode
import com.zenbelor.recorder.core.utils.StorageMonitor
import com.zenbelor.recorder.core.video.SegmentManager
import com.zenbelor.recorder.core.view.live.LiveTextColor
import java.io.File

/**
 * Holds no recorder state of its own apart from the two gating fields. Every other value it needs
 * comes in with the RecordViewState argument and goes back out in the result.
 */
class RecordViewReducer(
    private val segmentManager: SegmentManager,
    private val storageMonitor: StorageMonitor
) {
    /**
     * Only the Finish branch reads this field. It starts as null, so camera flips are ignored
     * until setCameraState has been given OPENED.
     */
    private var cameraState: CameraManager.CameraState.State? = null
    /**
     * Marked volatile so that a write from one thread is seen by the thread that reduces. While it
     * is true, Retake and Finish return the state unchanged.
     */
    @Volatile private var transitionPending = false

    fun setTransitionPending(pending: Boolean) {
        this.transitionPending = pending
    }

    /**
     * This setter is the only writer of cameraState. Passing null or any state other than OPENED
     * blocks Finish again.
     */
    fun setCameraState(state: CameraManager.CameraState.State?) {
        cameraState = state
    }

    /**
     * Public entry point. It does nothing but delegate to reduceEvent, so all branching lives
     * there.
     */
    fun reduce(state: RecordViewState, event: RecordAction): RecordStateResult =
        reduceEvent(state, event)

    /**
     * Used by the Loading action. It drops whatever alert is showing and emits no effect.
     */
    private fun clearState(state: RecordViewState): RecordStateResult =
        withEffect(state.copy(alert = null))

    /**
     * Every alert kind is cleared the same way, with no effect. A null alert returns the state
     * untouched. The when has no else branch, so it must list every alert case.
     */
    private fun dismissAlert(state: RecordViewState): RecordStateResult =
        when (val alert = state.alert) {
            RecordAlert.ImportFailed -> withEffect(state.copy(alert = null))
            RecordAlert.PhotoCaptureFailed -> withEffect(state.copy(alert = null))
            is RecordAlert.OutOfStorage -> withEffect(state.copy(alert = null))
            is RecordAlert.ImportTooLong -> withEffect(state.copy(alert = null))
            RecordAlert.QuitWarning -> withEffect(state.copy(alert = null))
            RecordAlert.QuitPhotoWarning -> withEffect(state.copy(alert = null))
            is RecordAlert.RetakeConfirmation -> withEffect(state.copy(alert = null))
            is RecordAlert.AudioTranscodeIssue -> withEffect(state.copy(alert = null))
            null -> withEffect(state)
        }

    /**
     * Same shape as dismissAlert, but three cases do more than clear the alert. This function is
     * reached through the Pending action.
     */
    private fun handleBack(state: RecordViewState): RecordStateResult =
        when (val alert = state.alert) {
            RecordAlert.ImportFailed -> withEffect(state.copy(alert = null))
            // Backing out of a failed photo capture goes on to a selfie import, which also clears
            // the alert.
            RecordAlert.PhotoCaptureFailed -> startSelfieImport(state)
            // Clears the quit warning and asks the caller to act on it through QuitWarningEffect.
            RecordAlert.QuitWarning -> withEffect(state.copy(alert = null), RecordEffect.QuitWarningEffect)
            // Runs the Enable branch through reduceEvent with a default Enable action, so the
            // captured-photo teardown in that branch is reused here rather than copied.
            RecordAlert.QuitPhotoWarning -> reduceEvent(state, RecordAction.Enable())
            is RecordAlert.ImportTooLong -> withEffect(state.copy(alert = null))
            is RecordAlert.OutOfStorage -> withEffect(state.copy(alert = null))
            is RecordAlert.RetakeConfirmation -> withEffect(state.copy(alert = null))
            is RecordAlert.AudioTranscodeIssue -> withEffect(state.copy(alert = null))
            null -> withEffect(state)
        }

    /**
     * A single when over the action. Each branch builds its result with withEffect. Guard branches
     * use an early return withEffect(state), which leaves the state unchanged and emits no effect.
     */
    private fun reduceEvent(state: RecordViewState, event: RecordAction): RecordStateResult {
        return when (event) {
            is RecordAction.BooleanValue -> {
                // A quit is allowed only when nothing is recording, no segments exist and
                // event.value is false. Example: zero segments, not recording, value false gives
                // no alert plus QuitWarningEffect. One saved segment gives the QuitWarning alert
                // and no effect. Either way isRecording is forced to false.
                val requestQuit = !state.captureState.isRecording &&
                        segmentManager.segments.isEmpty() && !event.value
                withEffect(
                    state.copy(
                        captureState = state.captureState.copy(isRecording = false),
                        alert = if (requestQuit) null else RecordAlert.QuitWarning
                    ),
                    if (requestQuit) RecordEffect.QuitWarningEffect else null
                )
            }
            // Cancel reads the photo sub-state twice, once as a pending request and once as a
            // captured photo; at most one of the two casts can succeed.
            RecordAction.Cancel -> {
                val pendingPhotoCapture = state.captureState.photoCaptureState as? PhotoCaptureState.RequestCapture
                val capturedPhoto = state.captureState.photoCaptureState as? PhotoCaptureState.CapturedPhoto
                // A cancel counts as backing out of a selfie import when either the request was
                // made for an imported selfie or the captured photo came from an import.
                val cancellingSelfieImport = pendingPhotoCapture?.forImportedSelfie == true ||
                    capturedPhoto?.isImportedPhoto == true
                // QuitPhotoWarning is shown only when a photo request or a captured photo exists
                // and it is not an imported selfie. The effect is chosen in order: standalone
                // photo mode gives the cancel analytics event, otherwise no photo sub-state at all
                // ends the session, otherwise there is no effect.
                withEffect(
                    state.copy(
                        alert = if ((pendingPhotoCapture != null || capturedPhoto != null) && !cancellingSelfieImport)
                            RecordAlert.QuitPhotoWarning else null,
                        drawerState = state.drawerState.copy(closeDrawer = true)
                    ),
                    when {
                        (state.captureState.mode as? CaptureMode.Photo)?.isStandalone == true ->
                            RecordEffect.AnalyticsEffect(SessionStatisticEvent.StandalonePhotoCancelled)
                        pendingPhotoCapture == null && capturedPhoto == null -> RecordEffect.SessionEndEffect
                        else -> null
                    }
                )
            }
            // The RetakeConfirmation flag is true only with more than one segment. Two segments
            // give true; one or zero give false. Recording is turned off first.
            RecordAction.Dismiss -> withEffect(
                state.copy(
                    captureState = state.captureState.copy(isRecording = false),
                    alert = RecordAlert.RetakeConfirmation(segmentManager.segments.size > 1),
                    lensState = if (state.lensState.isAllowed) {
                        // The lens list is reopened only when lenses are allowed; otherwise
                        // lensState passes through unchanged.
                        state.lensState.copy(showList = true)
                    } else {
                        state.lensState
                    }
                )
            )
            // Retake is the capture button. Its handling depends on photo mode, on whether a
            // recording is running, and on storage.
            RecordAction.Retake -> {
                // Ignored during a transition, so a press cannot start or stop capture while one
                // is in progress.
                if (transitionPending) return withEffect(state)

                // In photo mode the press asks for a single photo instead of toggling a recording.
                if (state.captureState.mode is CaptureMode.Photo) {
                    val alreadyCapturing = state.captureState.photoCaptureState is PhotoCaptureState.CapturedPhoto
                    // A photo already on screen makes the press a no-op, so a second capture
                    // request cannot replace it.
                    if (alreadyCapturing) return withEffect(state)
                    return withEffect(
                        state.copy(
                            captureState = state.captureState.copy(
                                isRecording = false,
                                photoCaptureState = PhotoCaptureState.RequestCapture(false)
                            ),
                            hintState = state.hintState.copy(showTextHint = false),
                            lensState = state.lensState.copy(showCarousel = false, showList = false)
                        )
                    )
                }

                // True when nothing is recording, so this press starts a recording; false means it
                // stops one.
                val isCapturePhase = !state.captureState.isRecording
                if (isCapturePhase && state.micModeState.isEnabled) {
                    // This is set on the existing micModeState object rather than through copy, so
                    // the incoming state object also sees the change.
                    state.micModeState.hasBeenEnabled = true
                }

                // Storage is checked only when starting. A stop press always goes through, so a
                // running recording can still be ended when storage is full.
                if (isCapturePhase && storageMonitor.isStorageLimitReached()) {
                    return withEffect(
                        state.copy(
                            captureState = state.captureState.copy(isRecording = false),
                            alert = RecordAlert.OutOfStorage(false),
                            hintState = state.hintState.copy(showTextHint = false)
                        )
                    )
                }
                // Starting sets isRecording with no effect. Stopping clears it and emits
                // ToggleRecordEffect. Lens UI example: when stopping with the carousel shown, the
                // carousel stays and the list stays hidden; when stopping without the carousel,
                // the list opens. When starting, both are hidden. The uri is the selected lens's
                // uri only while that lens is applied, else null.
                withEffect(
                    state.copy(
                        captureState = state.captureState.copy(isRecording = isCapturePhase),
                        hintState = state.hintState.copy(
                            showTextHint = false,
                            showNextStepHint = if (isCapturePhase) false else state.hintState.showNextStepHint
                        ),
                        recordRequested = true,
                        lensState = state.lensState.copy(
                            showCarousel = state.lensState.showCarousel && !isCapturePhase,
                            showList = !state.lensState.showCarousel && !isCapturePhase,
                            uri = state.lensState.selectedLens?.takeIf { state.lensState.isSelectedLensApplied }?.uri
                        )
                    ),
                    if (isCapturePhase) null else RecordEffect.ToggleRecordEffect
                )
            }
            is RecordAction.PhotoCaptured -> withEffect(
                state.copy(
                    captureState = state.captureState.copy(
                        photoCaptureState = PhotoCaptureState.CapturedPhoto(
                            photo = event.photo,
                            mirrored = false,
                            isImportedPhoto = (state.captureState.photoCaptureState as? PhotoCaptureState.RequestCapture)?.forImportedSelfie == true,
                            wasRecorderEntryPoint = (state.captureState.photoCaptureState as? PhotoCaptureState.RequestCapture)?.wasRecorderEntryPoint == true,
                            previousFilter = (state.captureState.photoCaptureState as? PhotoCaptureState.RequestCapture)?.previousFilter
                        )
                    ),
                    lensState = state.lensState.copy(showCarousel = false, showList = false)
                )
            )
            // Reached when a photo capture fails. It drops the photo sub-state so no stale request
            // remains, and shows PhotoCaptureFailed.
            RecordAction.Pause -> withEffect(
                state.copy(
                    captureState = state.captureState.copy(photoCaptureState = null),
                    alert = RecordAlert.PhotoCaptureFailed
                )
            )
            is RecordAction.Enable -> {
                // Does nothing unless a captured photo is on screen.
                val capturedPhoto = state.captureState.photoCaptureState as? PhotoCaptureState.CapturedPhoto
                    ?: return withEffect(state)
                // When event.value is true, the photo file is deleted right here during reduction,
                // not through an effect.
                if (event.value) capturedPhoto.photo.delete()
                // Restores the filter that was active before the photo, except that Black becomes
                // null. backCamera is taken again from the throttled facing, and the lens list
                // reopens only when lenses are allowed.
                withEffect(
                    state.copy(
                        captureState = state.captureState.copy(photoCaptureState = null),
                        activeFilter = capturedPhoto.previousFilter.takeUnless { it == FilterProvider.FilterEffect.Black },
                        backCamera = state.throttledCameraFacing.facing == CameraFacing.BACK,
                        lensState = if (state.lensState.isAllowed) {
                            state.lensState.copy(showList = true)
                        } else {
                            state.lensState
                        }
                    )
                )
            }
            is RecordAction.CroppedBitmap -> {
                // Needs a captured photo; without one the cropped bitmap is ignored.
                val capturedPhoto = state.captureState.photoCaptureState as? PhotoCaptureState.CapturedPhoto
                    ?: return withEffect(state)
                val nextFilter = capturedPhoto.previousFilter
                // Saves next to the original with a millisecond suffix and always a .jpg
                // extension. Example: photo.png with a clock reading of 123 becomes photo_123.jpg
                // in the same folder.
                val resultFile = File(
                    capturedPhoto.photo.parent,
                    "${capturedPhoto.photo.nameWithoutExtension}_${System.currentTimeMillis()}.jpg"
                )
                // Only the filter changes here. The photo sub-state is kept, and the file is
                // written by the caller through SavePhotoEffect.
                withEffect(
                    state.copy(activeFilter = nextFilter),
                    RecordEffect.SavePhotoEffect(event.bitmap, resultFile)
                )
            }
            is RecordAction.NametagSaved -> withEffect(
                state.copy(activeFilter = (state.captureState.photoCaptureState as? PhotoCaptureState.Nametag)?.previousFilter),
                RecordEffect.SavePhotoEffect(event.bitmap, event.file)
            )
            is RecordAction.ApplyPreset -> {
                // Presets apply only while the photo sub-state is a Nametag; otherwise the action
                // is ignored.
                val nametag = state.captureState.photoCaptureState as? PhotoCaptureState.Nametag
                    ?: return withEffect(state)
                withEffect(
                    state.copy(captureState = state.captureState.copy(photoCaptureState = nametag.updatePreset(event.preset)))
                )
            }
            is RecordAction.Rotate -> {
                // Logs usage only when a lens is both selected and applied, choosing the backdrop
                // or lens log by isBackdrop. A lens with a null name is logged with an empty name.
                val selectedLens = state.lensState.selectedLens
                if (selectedLens != null && state.lensState.isSelectedLensApplied) {
                    val name = selectedLens.name ?: ""
                    if (state.lensState.isBackdrop) {
                        RecorderLogger.logBackdropUsed(name)
                    } else {
                        RecorderLogger.logLensUsed(name)
                    }
                }
                // Marks recording as started and stores the orientation. The OutputFile branch
                // later reads that orientation for RecordingStoppedEffect and then clears it.
                withEffect(
                    state.copy(
                        captureState = state.captureState.copy(
                            isRecording = true,
                            recordingOrientation = event.rotation
                        )
                    ),
                    RecordEffect.ApplyLensEffect
                )
            }
            is RecordAction.OutputFile -> withEffect(
                    state.copy(
                        captureState = state.captureState.copy(
                            isRecording = false,
                            recordingOrientation = null
                        ),
                        recording = false
                    ),
                    RecordEffect.RecordingStoppedEffect(event.file, state.captureState.recordingOrientation)
                )
            // Flips the flash flag on each call and hides the text hint.
            RecordAction.Initialize -> withEffect(
                state.copy(
                    hintState = state.hintState.copy(showTextHint = false),
                    isFlashOn = !state.isFlashOn
                )
            )
            // Stops the recording flag, clears any alert and both hints, then asks the caller to
            // dismiss text through TextDismissEffect.
            RecordAction.Close -> withEffect(
                state.copy(
                    captureState = state.captureState.copy(isRecording = false),
                    alert = null,
                    hintState = state.hintState.copy(showTextHint = false, showNextStepHint = false)
                ),
                RecordEffect.TextDismissEffect
            )
            // Same state changes as Close, but emits TextEditorEffect to open the editor instead.
            RecordAction.Start -> withEffect(
                state.copy(
                    captureState = state.captureState.copy(isRecording = false),
                    alert = null,
                    hintState = state.hintState.copy(showTextHint = false, showNextStepHint = false)
                ),
                RecordEffect.TextEditorEffect
            )
            // Flips the camera.
            RecordAction.Finish -> {
                // Ignored during a transition or unless the camera was last reported as OPENED.
                if (transitionPending || cameraState != CameraManager.CameraState.State.OPENED) {
                    return withEffect(state)
                }

                // afterAttemptedSwitch may return the same facing. didRequest compares facings, so
                // the flip analytics event fires only when the facing actually changed, while the
                // returned value is stored either way.
                val newFacing = state.throttledCameraFacing.afterAttemptedSwitch()
                val didRequest = newFacing.facing != state.throttledCameraFacing.facing
                withEffect(
                    state.copy(
                        throttledCameraFacing = newFacing,
                        backCamera = newFacing.facing == CameraFacing.BACK,
                        hintState = state.hintState.copy(showTextHint = false)
                    ),
                    if (didRequest) {
                        RecordEffect.AnalyticsEffect(
                            SessionStatisticEvent.RecorderCameraFlipped(newFacing.facing)
                        )
                    } else {
                        null
                    }
                )
            }
            // The effect is picked from isRecording before the copy: recording gives
            // StopRecordingEffect, otherwise StartRecordingEffect. In both cases the state's
            // isRecording is set to false and the drawer is closed.
            RecordAction.Reset -> withEffect(
                state.copy(
                    captureState = state.captureState.copy(isRecording = false),
                    hintState = state.hintState.copy(
                        showTextHint = false,
                        showNextStepHint = false
                    ),
                    drawerState = state.drawerState.copy(closeDrawer = true)
                ),
                if (state.captureState.isRecording) RecordEffect.StopRecordingEffect else RecordEffect.StartRecordingEffect
            )
            is RecordAction.ApplyFilter -> withEffect(
                state.copy(
                    activeFilter = if (state.activeFilter == event.filterEffect) null else event.filterEffect
                )
            )
            is RecordAction.TextConfigChanged -> {
                // Logs the font's readable name each time a new text config arrives.
                RecorderLogger.logFontSelected(event.textConfig.font.readableName)
                // A newly chosen preset starts text editing with all three changed-colour flags
                // reset. It also closes the drawer and the drawing tools, so only one editor is
                // open at a time.
                withEffect(
                    state.copy(
                        hintState = state.hintState.copy(showTextHint = false),
                        textState = state.textState.copy(
                            editing = true,
                            activePreset = event.textConfig,
                            hasChangedTextColor = false,
                            hasChangedStrokeColor = false,
                            hasChangedBackgroundColor = false
                        ),
                        drawerState = state.drawerState.copy(closeDrawer = true),
                        drawingState = state.drawingState.copy(isOpen = false)
                    )
                )
            }
            is RecordAction.TextConfigFlags -> withEffect(
                state.copy(
                    hintState = state.hintState.copy(showTextHint = false),
                    textState = state.textState.copy(
                        activePreset = event.textConfig,
                        hasChangedTextColor = event.first,
                        hasChangedStrokeColor = event.second,
                        hasChangedBackgroundColor = event.third,
                        showColorPicker = false
                    )
                )
            )
            // Ends text editing but keeps the active preset.
            RecordAction.Done -> withEffect(
                state.copy(
                    hintState = state.hintState.copy(showTextHint = false),
                    textState = state.textState.copy(editing = false)
                )
            )
            is RecordAction.ProgressState -> if (state.drawerState.isCurrentlyOpen) {
                // Progress updates are dropped while the drawer is open.
                withEffect(state)
            } else {
                // The flag drives both processing and the text state. When the flag is false, the
                // editor mode is cleared, which closes any open sub-panel.
                withEffect(
                    state.copy(
                        processing = event.flag,
                        textState = state.textState.copy(
                            flag = event.flag,
                            progress = event.progress,
                            textEditorMode = if (event.flag) state.textState.textEditorMode else null
                        )
                    )
                )
            }
            // The following five actions each toggle one editor mode. Pressing the mode already
            // open sets it to null; any other mode switches straight to it. Example: in TextColor,
            // Retry moves to Font; a second Retry clears the mode.
            RecordAction.Retry -> withEffect(
                state.copy(
                    textState = state.textState.copy(
                        textEditorMode = if (state.textState.textEditorMode == TextEditorMode.Font) null else TextEditorMode.Font
                    )
                )
            )
            // The colour modes also close the colour picker, so it never stays open across modes.
            RecordAction.Skip -> withEffect(
                state.copy(
                    textState = state.textState.copy(
                        textEditorMode = if (state.textState.textEditorMode == TextEditorMode.TextColor) null else TextEditorMode.TextColor,
                        showColorPicker = false
                    )
                )
            )
            RecordAction.Undo -> withEffect(
                state.copy(
                    textState = state.textState.copy(
                        textEditorMode = if (state.textState.textEditorMode == TextEditorMode.StrokeColor) null else TextEditorMode.StrokeColor,
                        showColorPicker = false
                    )
                )
            )
            RecordAction.Next -> withEffect(
                state.copy(
                    textState = state.textState.copy(
                        textEditorMode = if (state.textState.textEditorMode == TextEditorMode.BackgroundColor) null else TextEditorMode.BackgroundColor,
                        showColorPicker = false
                    )
                )
            )
            // Alignment, like Font, leaves showColorPicker as it is.
            RecordAction.Previous -> withEffect(
                state.copy(
                    textState = state.textState.copy(
                        textEditorMode = if (state.textState.textEditorMode == TextEditorMode.Alignment) null else TextEditorMode.Alignment
                    )
                )
            )
            is RecordAction.AlignText -> withEffect(
                state.copy(
                    textState = state.textState.copy(activePreset = state.textState.activePreset?.copy(alignment = event.alignment))
                )
            )
            is RecordAction.SetFont -> {
                // Logs every font pick before applying it. A null preset stays null, because the
                // copy is done with ?.
                RecorderLogger.logFontSelected(event.font.readableName)
                withEffect(
                    state.copy(
                        textState = state.textState.copy(activePreset = state.textState.activePreset?.copy(font = event.font))
                    )
                )
            }
            is RecordAction.IntFlag -> {
                // A colour index is applied only when a preset exists.
                val current = state.textState.activePreset ?: return withEffect(state)
                // The colour goes to the field that matches the open editor mode. In any other
                // mode the preset is left unchanged.
                val updated = when (state.textState.textEditorMode) {
                    TextEditorMode.TextColor -> current.copy(textColor = LiveTextColor.Hex(event.index))
                    TextEditorMode.StrokeColor -> current.copy(outlineColor = LiveTextColor.Hex(event.index))
                    TextEditorMode.BackgroundColor -> current.copy(backgroundColor = LiveTextColor.Hex(event.index))
                    else -> current
                }
                // The last outline and background colours are remembered whenever they are
                // non-null, so Record can put them back after they are switched off. Each changed
                // flag is sticky: it is ORed with whether this mode was the one edited.
                withEffect(
                    state.copy(
                        textState = state.textState.copy(
                            activePreset = updated,
                            showColorPicker = event.flag,
                            lastStrokeColor = updated.outlineColor ?: state.textState.lastStrokeColor,
                            lastBackgroundColor = updated.backgroundColor ?: state.textState.lastBackgroundColor,
                            hasChangedTextColor = state.textState.hasChangedTextColor || state.textState.textEditorMode == TextEditorMode.TextColor,
                            hasChangedStrokeColor = state.textState.hasChangedStrokeColor || state.textState.textEditorMode == TextEditorMode.StrokeColor,
                            hasChangedBackgroundColor = state.textState.hasChangedBackgroundColor || state.textState.textEditorMode == TextEditorMode.BackgroundColor
                        )
                    )
                )
            }
            // Toggles the outline or background on and off. It needs both a preset and an open
            // editor mode.
            RecordAction.Record -> {
                val current = state.textState.activePreset ?: return withEffect(state)
                val mode = state.textState.textEditorMode ?: return withEffect(state)
                val updated = when (mode) {
                    // Example: an outline of null restores lastStrokeColor; any outline set
                    // becomes null. The background follows the same rule. Other modes change
                    // nothing.
                    TextEditorMode.StrokeColor -> current.copy(
                        outlineColor = if (current.outlineColor == null) state.textState.lastStrokeColor else null
                    )
                    TextEditorMode.BackgroundColor -> current.copy(
                        backgroundColor = if (current.backgroundColor == null) state.textState.lastBackgroundColor else null
                    )
                    else -> current
                }
                withEffect(
                    state.copy(
                        textState = state.textState.copy(
                            activePreset = updated,
                            showColorPicker = false
                        )
                    )
                )
            }
            // Toggles the colour picker regardless of editor mode.
            RecordAction.Pick -> withEffect(
                state.copy(
                    textState = state.textState.copy(
                        showColorPicker = !state.textState.showColorPicker
                    )
                )
            )
            is RecordAction.SetAutoFlag -> withEffect(
                state.copy(
                    drawerState = state.drawerState.copy(isCurrentlyOpen = event.value),
                    hintState = state.hintState.copy(showTextHint = if (event.value) false else state.hintState.showTextHint)
                )
            )
            // The next four actions each set a single drawer flag.
            RecordAction.Reload -> withEffect(
                state.copy(drawerState = state.drawerState.copy(menuOpen = true))
            )
            RecordAction.Lift -> withEffect(
                state.copy(drawerState = state.drawerState.copy(menuOpen = false))
            )
            RecordAction.Drop -> withEffect(
                state.copy(drawerState = state.drawerState.copy(closeDrawer = false))
            )
            RecordAction.Hide -> withEffect(
                state.copy(drawerState = state.drawerState.copy(closeDrawer = true))
            )
            // Closes the drawer like Hide, and also hides the text hint.
            RecordAction.Open -> withEffect(
                state.copy(
                    hintState = state.hintState.copy(showTextHint = false),
                    drawerState = state.drawerState.copy(closeDrawer = true)
                )
            )
            is RecordAction.Toggle -> withEffect(
                state.copy(
                    processing = false,
                    textState = state.textState.copy(activePreset = null),
                    hintState = state.hintState.copy(showTextHint = false),
                    drawingState = state.drawingState.copy(isOpen = !event.value && !state.drawingState.isOpen)
                )
            )
            // Toggles mic mode.
            RecordAction.Share -> {
                if (state.captureState.isRecording) {
                    // As in Retake, this writes to the existing micModeState object before the
                    // copy below is built.
                    state.micModeState.hasBeenEnabled = true
                }

                // Mic mode is about to be switched on when it is currently off.
                val shouldMute = !state.micModeState.isEnabled
                // Switching on forces the White filter. Switching off restores the filter saved by
                // the previous toggle.
                val micModeEffectFilter = if (shouldMute) {
                    FilterProvider.FilterEffect.White
                } else {
                    state.micModeState.previousFilter
                }

                // The new MicModeState saves the filter active before this call, so a second call
                // can restore it. Turning on also closes the drawer. The caller applies the mute
                // through MicModeEffect.
                withEffect(
                    state.copy(
                        micModeState = MicModeState(
                            shouldMute,
                            state.micModeState.hasBeenEnabled,
                            state.activeFilter
                        ),
                        drawerState = state.drawerState.copy(
                            closeDrawer = if (shouldMute) true else state.drawerState.closeDrawer
                        ),
                        activeFilter = micModeEffectFilter
                    ),
                    RecordEffect.MicModeEffect(shouldMute)
                )
            }
            is RecordAction.SetIndex -> withEffect(
                state.copy(
                    drawingState = state.drawingState.copy(
                        brush = Brush.Color(event.index),
                        isRainbowPenSelected = false,
                        lastSelectedColor = event.index
                    )
                )
            )
            // Toggles between the rainbow pen and the last plain colour, and opens the drawing
            // tools.
            RecordAction.Switch2 -> {
                val selectedRainbow = state.drawingState.isRainbowPenSelected
                val newBrush =
                    if (selectedRainbow) Brush.Color(state.drawingState.lastSelectedColor) else Brush.Rainbow

                withEffect(
                    state.copy(
                        hintState = state.hintState.copy(showTextHint = false),
                        drawingState = state.drawingState.copy(
                            isRainbowPenSelected = !selectedRainbow,
                            isOpen = true,
                            brush = newBrush
                        )
                    )
                )
            }
            is RecordAction.ApplyBoard -> {
                // Picking the active board again removes it. Only a new selection sends the
                // DecorationStarted analytics event. Either way the text preset is cleared.
                val alreadySelected = state.activeBoard == event.boardDecoration
                withEffect(
                    state.copy(
                        textState = state.textState.copy(activePreset = null),
                        activeBoard = if (alreadySelected) null else event.boardDecoration
                    ),
                    if (alreadySelected) {
                        null
                    } else {
                        RecordEffect.AnalyticsEffect(SessionStatisticEvent.DecorationStarted(EffectType.BOARD))
                    }
                )
            }
            is RecordAction.ApplyFrame -> {
                // Same toggle and analytics rule as boards, applied to frames.
                val alreadySelected = state.activeFrame == event.frameDecoration
                withEffect(
                    state.copy(
                        textState = state.textState.copy(activePreset = null),
                        activeFrame = if (alreadySelected) null else event.frameDecoration
                    ),
                    if (alreadySelected) {
                        null
                    } else {
                        RecordEffect.AnalyticsEffect(SessionStatisticEvent.DecorationStarted(EffectType.FRAME))
                    }
                )
            }
            // Marks the import as finished and not importing. recording keeps whether capture was
            // running, and isRecording is then cleared.
            RecordAction.Discard -> withEffect(
                state.copy(
                    recording = state.captureState.isRecording,
                    importState = ImportState(importing = false, isFinished = true),
                    captureState = state.captureState.copy(isRecording = false),
                    hintState = state.hintState.copy(showTextHint = false)
                )
            )
            // Drops the import state and hands the import to the caller through ImportEffect.
            RecordAction.Lock2 -> withEffect(
                state.copy(
                    importState = null,
                    captureState = state.captureState.copy(isRecording = false),
                    hintState = state.hintState.copy(showTextHint = false)
                ),
                RecordEffect.ImportEffect
            )
            is RecordAction.ImportUri -> withEffect(
                state.copy(
                    hintState = state.hintState.copy(showTextHint = false),
                    drawerState = state.drawerState.copy(closeDrawer = true),
                    importState = ImportState(progress = 0f)
                ),
                RecordEffect.ImportSourceEffect(event.uri, event.resolver)
            )
            // Starts a normal import; see startImport.
            RecordAction.Back -> startImport(state)
            // Backs out of an import or a photo flow.
            RecordAction.Delete -> {
                val pendingPhotoCapture = state.captureState.photoCaptureState as? PhotoCaptureState.RequestCapture
                val capturedPhoto = state.captureState.photoCaptureState as? PhotoCaptureState.CapturedPhoto
                // True only when the pending request or the captured photo belongs to an imported
                // selfie.
                val backingOutOfImportedSelfie = pendingPhotoCapture?.forImportedSelfie == true ||
                    capturedPhoto?.isImportedPhoto == true
                // With no photo sub-state, the current filter is kept. Otherwise the filter saved
                // with the request or photo is restored, and that may be null.
                val selectedFilter = if (pendingPhotoCapture == null && capturedPhoto == null) {
                    state.activeFilter
                } else {
                    pendingPhotoCapture?.previousFilter ?: capturedPhoto?.previousFilter
                }
                withEffect(
                    state.copy(
                        captureState = state.captureState.copy(
                            photoCaptureState = if (backingOutOfImportedSelfie) {
                                null
                            } else {
                                state.captureState.photoCaptureState
                            }
                        ),
                        hintState = state.hintState.copy(showTextHint = false),
                        activeFilter = selectedFilter,
                        importState = null
                    ),
                    if (pendingPhotoCapture?.wasRecorderEntryPoint == true || capturedPhoto?.wasRecorderEntryPoint == true) {
                        RecordEffect.AnalyticsEffect(SessionStatisticEvent.ImportPhotoCancelled)
                    } else {
                        null
                    }
                )
            }
            // Requests a photo capture and passes the active filter along, while closing the
            // drawer and the drawing tools and clearing the import.
            RecordAction.Confirm -> withEffect(
                state.copy(
                    drawerState = state.drawerState.copy(closeDrawer = true),
                    drawingState = state.drawingState.copy(isOpen = false),
                    hintState = state.hintState.copy(showTextHint = false),
                    captureState = state.captureState.copy(
                        isRecording = false,
                        photoCaptureState = PhotoCaptureState.RequestCapture(true, true, state.activeFilter)
                    ),
                    importState = null
                )
            )
            // Starts a selfie import; see startSelfieImport.
            RecordAction.Submit -> startSelfieImport(state)
            // Unreachable: Discard is already matched above.
            RecordAction.Discard -> withEffect(
                state.copy(
                    captureState = state.captureState.copy(isRecording = false),
                    importState = ImportState(importing = false, isFinished = true),
                    recording = state.captureState.isRecording
                )
            )
            // Closes the drawer and the drawing tools and drops the import state without
            // requesting a capture.
            RecordAction.Continue -> withEffect(
                state.copy(
                    drawerState = state.drawerState.copy(closeDrawer = true),
                    drawingState = state.drawingState.copy(isOpen = false),
                    hintState = state.hintState.copy(showTextHint = false),
                    importState = null
                )
            )
            // Returns the state unchanged with no effect.
            RecordAction.Save -> withEffect(state)
            is RecordAction.SetEnabled -> withEffect(
                state.copy(captureState = state.captureState.copy(muted = event.value)),
                RecordEffect.AnalyticsEffect(SessionStatisticEvent.MuteStateChanged(event.value))
            )
            is RecordAction.SetOptional -> withEffect(
                state.copy(effectsControlMenuState = state.effectsControlMenuState?.copy(userCollapsedStack = event.value))
            )
            is RecordAction.SetFlags -> withEffect(
                state.copy(
                    effectsControlMenuState = EffectsControlMenuState(
                        state.effectsControlMenuState
                            ?.takeIf { !it.showStack || event.second || event.third }
                            ?.userCollapsedStack,
                        event.second || event.third,
                        event.first,
                        event.second,
                        event.third
                    )
                )
            )
            // Only hides the text hint.
            RecordAction.Clear -> withEffect(
                state.copy(
                    hintState = state.hintState.copy(showTextHint = false)
                )
            )
            // Mirrors the captured photo; it needs one to be on screen.
            RecordAction.Edit -> {
                val capturedPhoto = state.captureState.photoCaptureState as? PhotoCaptureState.CapturedPhoto
                    ?: return withEffect(state)
                // Only photo, mirrored and isImportedPhoto are passed. The other fields of the new
                // CapturedPhoto come from its constructor defaults rather than from capturedPhoto.
                withEffect(
                    state.copy(
                        captureState = state.captureState.copy(
                            photoCaptureState = PhotoCaptureState.CapturedPhoto(
                                photo = capturedPhoto.photo,
                                mirrored = !capturedPhoto.mirrored,
                                isImportedPhoto = capturedPhoto.isImportedPhoto
                            )
                        )
                    )
                )
            }
            // These three actions reuse the alert helpers defined above.
            RecordAction.Pending -> handleBack(state)
            RecordAction.Error -> dismissAlert(state)
            RecordAction.Loading -> clearState(state)
            // Marks processing and closes the drawer; Resume clears processing.
            RecordAction.Stop -> withEffect(
                state.copy(
                    processing = true,
                    drawerState = state.drawerState.copy(closeDrawer = true)
                )
            )
            RecordAction.Resume -> withEffect(state.copy(processing = false))
            is RecordAction.SelectLens -> {
                // Falls back from the event's lens to the selected lens, then to the first lens in
                // the list. It can still be null when the list is null or empty.
                val selectedLens = event.lens ?: state.lensState.selectedLens ?: state.lensState.lenses?.firstOrNull()
                withEffect(
                    state.copy(
                        lensState = state.lensState.copy(
                            selectedLens = selectedLens,
                            isSelectedLensApplied = true,
                            isBackdrop = false,
                            uri = null,
                            showCarousel = true,
                            showList = false
                        )
                    ),
                    RecordEffect.LensEffect(lens = selectedLens)
                )
            }
            // Hides the carousel. The list shows unless a captured photo is on screen. The uri is
            // kept only for an applied lens.
            RecordAction.Show -> withEffect(
                state.copy(
                    lensState = state.lensState.copy(
                        showCarousel = false,
                        showList = state.captureState.photoCaptureState !is PhotoCaptureState.CapturedPhoto,
                        uri = if (state.lensState.isSelectedLensApplied) state.lensState.selectedLens?.uri else null
                    )
                )
            )
            // Removes the lens. The state says it is not applied, and LensEffect with null tells
            // the caller to clear it.
            RecordAction.Flip -> withEffect(
                state.copy(
                    lensState = state.lensState.copy(
                        isSelectedLensApplied = false,
                        uri = null,
                        isBackdrop = false,
                        showCarousel = false,
                        showList = true
                    )
                ),
                RecordEffect.LensEffect(lens = null)
            )
            is RecordAction.SetLens -> withEffect(
                state.copy(
                    lensState = state.lensState.copy(
                        selectedLens = event.lens,
                        isSelectedLensApplied = true,
                        isBackdrop = false
                    )
                ),
                RecordEffect.LensEffect(lens = event.lens)
            )
            is RecordAction.ChangeLens -> {
                // A null lens is ignored while a normal, non-backdrop lens is applied. Otherwise
                // the lens, even null, is stored as an applied backdrop.
                if (state.lensState.isSelectedLensApplied && !state.lensState.isBackdrop && event.lens == null) {
                    withEffect(state)
                } else {
                    withEffect(
                        state.copy(
                            lensState = state.lensState.copy(
                                selectedLens = event.lens,
                                isSelectedLensApplied = true,
                                isBackdrop = true,
                                uri = event.lens?.uri
                            )
                        ),
                        RecordEffect.LensEffect(lens = event.lens)
                    )
                }
            }
            is RecordAction.LensList -> if (event.enabled && !event.lenses.isNullOrEmpty()) {
                // Stores the list only when lenses are enabled and the list is non-empty.
                withEffect(
                    state.copy(
                        lensState = state.lensState.copy(
                            lenses = event.lenses,
                            selecting = true
                        )
                    )
                )
            } else {
                // Otherwise resets the lens UI and drops the selection, but keeps the stored lens
                // list.
                withEffect(
                    state.copy(
                        lensState = state.lensState.copy(
                            selecting = false,
                            showCarousel = false,
                            showList = false,
                            selectedLens = null,
                            isSelectedLensApplied = false
                        )
                    )
                )
            }
            is RecordAction.SetMirror -> withEffect(
                state.copy(lensState = state.lensState.copy(mirror = event.value))
            )
            is RecordAction.SetVisible -> withEffect(
                state.copy(lensState = state.lensState.copy(visible = event.value))
            )
        }
    }

    /**
     * Keeps the importingSelfie flag from any earlier import state, defaulting to false. It copies
     * the old isRecording into recording before clearing it, and sets backCamera to false.
     */
    private fun startImport(state: RecordViewState): RecordStateResult =
        withEffect(
            state.copy(
                importState = ImportState(
                    importing = true,
                    importingSelfie = state.importState?.importingSelfie ?: false,
                    isFinished = false
                ),
                captureState = state.captureState.copy(isRecording = false),
                alert = null,
                hintState = state.hintState.copy(showTextHint = false),
                activeFilter = state.activeFilter,
                backCamera = false,
                recording = state.captureState.isRecording
            )
        )

    /**
     * Unlike startImport, it always sets importingSelfie to true and leaves captureState and the
     * filter untouched.
     */
    private fun startSelfieImport(state: RecordViewState): RecordStateResult =
        withEffect(
            state.copy(
                alert = null,
                hintState = state.hintState.copy(showTextHint = false),
                importState = ImportState(importing = true, importingSelfie = true, isFinished = false),
                backCamera = false,
                recording = state.captureState.isRecording
            )
        )

    /**
     * Wraps a state and an optional effect. The effect defaults to null, meaning the caller has
     * nothing to run.
     */
    private fun withEffect(
        state: RecordViewState,
        effect: RecordEffect? = null
    ): RecordStateResult =
        RecordStateResult(
            state = state,
            effect = effect
        )

}
