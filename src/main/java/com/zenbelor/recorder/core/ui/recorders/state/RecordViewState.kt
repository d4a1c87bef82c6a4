/*
 * Holds the recorder screen's full UI state as one immutable-style snapshot and moves it through
 * an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle fields in exactly the
 * same order, because the parcel carries no field names. Nullable nested states are written behind
 * a 1/0 presence flag, which the reader checks before calling the nested CREATOR. fromConfig
 * builds the starting snapshot from a RecorderConfig, turning its flags and optional provider
 * classes into enabled features, hints, text resources and drawing defaults.
 */
package com.zenbelor.recorder.core.ui.recorders.state

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.recorder.core.api.model.BoardDecoration
import com.zenbelor.recorder.core.api.model.FrameDecoration
import com.zenbelor.recorder.core.configuration.CameraFacing
import com.zenbelor.recorder.core.configuration.RecorderConfig
import com.zenbelor.recorder.core.configuration.RecorderMode
import com.zenbelor.recorder.core.drawing.Brush
import com.zenbelor.recorder.core.dynamic.DynamicClassProvider
import com.zenbelor.recorder.core.ui.menus.filters.provider.FilterProvider
import fonts.DefaultTextFontProvider
import java.io.File

/**
 * Every property is val except timeRemaining, which is a var and can be reassigned on an existing
 * instance.
 */
data class RecordViewState(
    val captureState: CaptureState,
    var timeRemaining: RecordingTimeRemaining,
    val alert: RecordAlert? = null,
    val throttledCameraFacing: ThrottledCameraFacing,
    val featuresEnabledState: FeaturesEnabledState,
    val isUiHidden: Boolean = false,
    val micModeState: MicModeState = MicModeState(false),
    val hintState: RecordHintState,
    val activeFilter: FilterProvider.FilterEffect? = null,
    val textState: TextState,
    val drawerState: DrawerState,
    val drawingState: DrawingState,
    val activeBoard: BoardDecoration? = null,
    val activeFrame: FrameDecoration? = null,
    val importState: ImportState? = null,
    val isFlashAllowed: Boolean,
    val canReviewVideo: Boolean,
    val filesInVideo: List<File>,
    val isFlashOn: Boolean,
    val isRecordingFinalizing: Boolean = false,
    val effectsControlMenuState: EffectsControlMenuState? = null,
    val lensState: LensState,
) : Parcelable {
    /**
     * Adding, removing or reordering a write here needs the matching change in createFromParcel,
     * or every field read after that point is misaligned.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        captureState.writeToParcel(out, flags)
        timeRemaining.writeToParcel(out, flags)
        // writeParcelable stores the class name with the value and handles null itself, so alert
        // and activeFilter need no separate presence flag.
        out.writeParcelable(alert, flags)
        throttledCameraFacing.writeToParcel(out, flags)
        featuresEnabledState.writeToParcel(out, flags)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any nonzero
        // int as true.
        out.writeInt(if (isUiHidden) 1 else 0)
        micModeState.writeToParcel(out, flags)
        hintState.writeToParcel(out, flags)
        out.writeParcelable(activeFilter, flags)
        textState.writeToParcel(out, flags)
        drawerState.writeToParcel(out, flags)
        drawingState.writeToParcel(out, flags)

        // run only executes for a non-null value, so a present board writes 1 and then its own
        // data, while null falls through the elvis to write just 0.
        activeBoard?.run {
            out.writeInt(1)
            writeToParcel(out, flags)
        } ?: out.writeInt(0)

        activeFrame?.run {
            out.writeInt(1)
            writeToParcel(out, flags)
        } ?: out.writeInt(0)

        importState?.run {
            out.writeInt(1)
            writeToParcel(out, flags)
        } ?: out.writeInt(0)

        out.writeInt(if (isFlashAllowed) 1 else 0)
        out.writeInt(if (canReviewVideo) 1 else 0)
        // The list is stored as its length followed by each File as a Serializable, so two files
        // give the count 2 and then two serialized entries.
        out.writeInt(filesInVideo.size)
        filesInVideo.forEach { out.writeSerializable(it) }
        out.writeInt(if (isFlashOn) 1 else 0)
        out.writeInt(if (isRecordingFinalizing) 1 else 0)

        // This uses the same 1/0 flag scheme as the other optional states; the reader tests the
        // flag with != 0 instead of == 0, which gives the same result.
        effectsControlMenuState?.run {
            out.writeInt(1)
            writeToParcel(out, flags)
        } ?: out.writeInt(0)

        // lensState is written last and must also be read last.
        lensState.writeToParcel(out, flags)
    }

    /**
     * Returns 0, so the Parcelable contract flags no file descriptors in this object's contents.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecordViewState> = object : Parcelable.Creator<RecordViewState> {
            // Each argument is evaluated in source order and consumes its bytes from the parcel,
            // so the argument order here must mirror writeToParcel.
            override fun createFromParcel(parcel: Parcel): RecordViewState {
                // The suppression covers the cast of the ArrayList<Any?> of deserialized objects
                // to List<File>; that cast is not checked element by element at runtime.
                @Suppress("UNCHECKED_CAST")
                return RecordViewState(
                    captureState = CaptureState.CREATOR.createFromParcel(parcel),
                    timeRemaining = RecordingTimeRemaining.CREATOR.createFromParcel(parcel),
                    alert = parcel.readParcelable(RecordViewState::class.java.classLoader),
                    throttledCameraFacing = ThrottledCameraFacing.CREATOR.createFromParcel(parcel),
                    featuresEnabledState = FeaturesEnabledState.CREATOR.createFromParcel(parcel),
                    isUiHidden = parcel.readInt() != 0,
                    micModeState = MicModeState.CREATOR.createFromParcel(parcel),
                    hintState = RecordHintState.CREATOR.createFromParcel(parcel),
                    activeFilter = parcel.readParcelable(RecordViewState::class.java.classLoader),
                    textState = TextState.CREATOR.createFromParcel(parcel),
                    drawerState = DrawerState.CREATOR.createFromParcel(parcel),
                    drawingState = DrawingState.CREATOR.createFromParcel(parcel),
                    activeBoard = if (parcel.readInt() == 0) null else BoardDecoration.CREATOR.createFromParcel(parcel),
                    activeFrame = if (parcel.readInt() == 0) null else FrameDecoration.CREATOR.createFromParcel(parcel),
                    importState = if (parcel.readInt() == 0) null else ImportState.CREATOR.createFromParcel(parcel),
                    isFlashAllowed = parcel.readInt() != 0,
                    canReviewVideo = parcel.readInt() != 0,
                    filesInVideo = (0 until parcel.readInt())
                        .mapTo(ArrayList<Any?>()) { parcel.readSerializable() } as List<File>,
                    isFlashOn = parcel.readInt() != 0,
                    isRecordingFinalizing = parcel.readInt() != 0,
                    effectsControlMenuState = if (parcel.readInt() != 0) EffectsControlMenuState.CREATOR.createFromParcel(parcel) else null,
                    lensState = LensState.CREATOR.createFromParcel(parcel),
                )
            }

            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int) = arrayOfNulls<RecordViewState?>(size)
        }

        /** Builds the initial recorder state from the given configuration. */
        fun fromConfig(
            configuration: RecorderConfig,
        ): RecordViewState {
            // When no text preset provider class is configured, this stays null and textPresets
            // later becomes an empty list.
            val textPresetProvider = configuration.textPresetProviderClass
                ?.let { DynamicClassProvider.getTextPresetProvider(it) }
            // Fonts always have a provider, because a missing or unresolved class falls back to
            // DefaultTextFontProvider.
            val textFontProvider = configuration.textFontProviderClass
                ?.let { DynamicClassProvider.getFontProvider(it) }
                ?: DefaultTextFontProvider()

            // PhotoOnly takes photoHint and both video modes take recordHint; a missing
            // hintConfiguration or a missing chosen hint leaves all three parts null.
            val (hintGuideText, hintTitle, hintBody) = when (configuration.recorderMode) {
                RecorderMode.PhotoOnly -> configuration.hintConfiguration?.photoHint
                RecorderMode.VideoWithPhoto,
                RecorderMode.VideoOnly -> configuration.hintConfiguration?.recordHint
            }.run {
                // Safe calls on this turn a null hint into Triple(null, null, null) instead of
                // throwing.
                Triple(
                    first = this?.hintStepText,
                    second = this?.hintHeader,
                    third = this?.hintBody,
                )
            }

            // With maxVideoDurationMs of 60000, time remaining starts at 60000 and the fourth flag
            // is false; null gives 0 with the flag true, and -1 keeps -1 with the flag true. The
            // hint list keeps only non-null parts, so a hint with a header and body but no step
            // text yields two entries. The mode selector is enabled for every mode except
            // PhotoOnly.
            return RecordViewState(
                captureState = CaptureState(
                    false,
                    when (configuration.recorderMode) {
                        // A photo-only recorder starts in photo capture, and both video modes
                        // start in video capture.
                        RecorderMode.PhotoOnly -> CaptureMode.Photo(true)
                        RecorderMode.VideoWithPhoto,
                        RecorderMode.VideoOnly -> CaptureMode.Video
                    },
                    false,
                ),
                timeRemaining = RecordingTimeRemaining(
                    configuration.maxVideoDurationMs ?: 0L,
                    false,
                    false,
                    configuration.maxVideoDurationMs == null ||
                        configuration.maxVideoDurationMs < 0,
                ),
                throttledCameraFacing = ThrottledCameraFacing(configuration.initialCameraFacing),
                featuresEnabledState = FeaturesEnabledState(
                    isWhiteboardingEnabled = configuration.allowWhiteboard,
                    isTextEnabled = configuration.textPresetProviderClass != null,
                    areStickersEnabled = configuration.stickerProviderClass != null,
                    isVideoImportEnabled = configuration.allowVideoImport,
                    areEssentialsEnabled = configuration.allowExpressions || configuration.allowEssentials,
                    isRecordingModeSelectorEnabled = configuration.recorderMode != RecorderMode.PhotoOnly,
                    areVideoEditingControlsEnabled = configuration.allowVideoEditing,
                    showHint = configuration.hintConfiguration != null,
                    isMenuAccessAvailable = !configuration.hideMenuButton,
                    areNotesEnabled = configuration.allowNotes,
                ),
                hintState = RecordHintState(
                    listOf(hintGuideText, hintTitle, hintBody).filterNotNull(),
                    false,
                    guideTextResource = hintGuideText,
                    titleResource = hintTitle,
                    bodyTextResource = hintBody,
                    clipTimerMs = configuration.maxVideoDurationMs ?: 0L,
                ),
                textState = TextState(
                    textFonts = textFontProvider.getFonts(),
                    textPresets = textPresetProvider?.getTextPresets() ?: listOf(),
                ),
                drawerState = DrawerState(false, false),
                drawingState = DrawingState(
                    false,
                    configuration.allowRainbowBrush,
                    configuration.allowRainbowBrush,
                    Color.WHITE,
                    if (!configuration.allowRainbowBrush) {
                        // Without the rainbow brush, the default brush is solid white, matching
                        // the initial color; the two preceding booleans both follow
                        // allowRainbowBrush.
                        Brush.Color(Color.WHITE)
                    } else Brush.Rainbow,
                ),
                // Flash is only offered when starting on the back camera
                isFlashAllowed = configuration.initialCameraFacing == CameraFacing.BACK,
                canReviewVideo = false,
                filesInVideo = listOf(),
                isFlashOn = false,
                effectsControlMenuState = EffectsControlMenuState(null, false, false, false, false),
                lensState = LensState(false, true, false, null, null, false, null, false, false, false)
            )
        }
    }
}
