/*
 * Keeps one colour effect as two matching GL filters: one drawn on the camera preview and one
 * applied to the recorded video. It also holds an optional external filter that only the recorder
 * path receives. Every public call follows the same order. It first changes the held filters, then
 * recomputes rotation from the display rotation and camera facing and pushes it into those filters
 * and the camera manager. Last, it hands the filters to the preview view and the recorder.
 */
package com.zenbelor.recorder.core.utils

import android.content.Context
import android.view.Surface
import android.view.WindowManager
import com.zenbelor.camera.internals.render.GlFilter
import com.zenbelor.camera.internals.render.GlFilterGroup
import com.zenbelor.camera.internals.render.Rotation
import com.zenbelor.recorder.core.configuration.CameraFacing
import com.zenbelor.recorder.core.ui.menus.filters.provider.FilterProvider
import g6.BlocksFilter
import g6.BlueGreenFilter
import g6.BlackFilter
import g6.CinematicFilter
import g6.DuotoneFilter
import g6.GrayscaleFilter
import g6.LutFilter
import g6.LutParams
import g6.NightModeFilter
import g6.PixelFilter
import g6.RainbowFilter
import g6.SunsetFilter
import g6.VaporwaveFilter
import g6.VintageFilter
import g6.WhiteFilter
import ij.ErrorLogger
import cameraRecorder.CameraVideoRecorder
import app.camera.CameraPreviewView2

/**
 * All three filter fields start null, so this class supplies no filter until setEffect or
 * setExternalFilter gives it one.
 */
internal class EffectFilterManager(
        private val context: Context,
        private val previewCameraView: CameraPreviewView2,
        private val fgVideoRecorder: CameraVideoRecorder) {
    /**
     * The window manager is looked up on the first rotation read, not at construction.
     */
    private val windowManagerLazy = lazy {
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
    /**
     * Drawn by the preview view, and replaced with a fresh instance on every setEffect call.
     */
    private var primaryFilter: GlFilter? = null
    /**
     * A separate instance of the same effect for the recorder, so the preview and the recording
     * never share one filter object.
     */
    private var secondaryFilter: GlFilter? = null
    /**
     * Set only through setExternalFilter and kept across setEffect and clearEffect calls.
     */
    private var externalFilter: GlFilter? = null

    // Display rotation is mapped one step ahead onto the render rotation
    private val currentRotation: Rotation
        get() =
                when (windowManager.defaultDisplay.rotation) {
                    // Example: a display at ROTATION_0 yields ROTATION_90, while ROTATION_270
                    // falls to the else branch and yields NORMAL.
                    Surface.ROTATION_0 -> Rotation.ROTATION_90
                    Surface.ROTATION_90 -> Rotation.ROTATION_180
                    Surface.ROTATION_180 -> Rotation.ROTATION_270
                    else -> Rotation.NORMAL
                }

    private val windowManager: WindowManager
        get() = windowManagerLazy.value

    /**
     * Must run after any filter field is replaced, because setRotation reaches only the instances
     * held at the time of the call.
     */
    private fun updateRotation(facing: CameraFacing) {
        val rotation = currentRotation
        // Traced through currentRotation, display rotations 0 and 180 end at ROTATION_90, and 90
        // and 270 end at ROTATION_180, so NORMAL never comes out of this mapping.
        val resultRotation =
                when (rotation) {
                    Rotation.NORMAL -> Rotation.ROTATION_180
                    Rotation.ROTATION_90 -> Rotation.ROTATION_90
                    Rotation.ROTATION_180 -> Rotation.ROTATION_180
                    Rotation.ROTATION_270 -> Rotation.ROTATION_90
                }

        val baseRotation = previewCameraView.cameraManager.getCameraRotation(true)

        // Given the mapping above, this is true exactly for display rotations 90 and 270.
        val isTextureRotated =
                resultRotation == Rotation.NORMAL || resultRotation == Rotation.ROTATION_180

        val rotationAddition = if (isTextureRotated) 90 else 0

        // Example: a camera rotation of 90 with display rotation 90 gives 90 + 90 = 180 degrees,
        // so ROTATION_180.
        val newRotation = Rotation.fromDegrees(baseRotation + rotationAddition)

        // When rotated, the recorder filter gets ROTATION_270 if newRotation is ROTATION_180 and
        // ROTATION_90 otherwise; in the other case it shares newRotation with the preview.
        val secondaryRotation =
                if (isTextureRotated) {
                    when (newRotation) {
                        Rotation.ROTATION_180 -> Rotation.ROTATION_270
                        else -> Rotation.ROTATION_90
                    }
                } else {
                    newRotation
                }

        // The third argument is false only for the front camera while the texture is not rotated,
        // that is at display rotation 0 or 180; every other case passes true.
        secondaryFilter?.setRotation(
                secondaryRotation, isTextureRotated, facing != CameraFacing.FRONT || isTextureRotated
        )

        primaryFilter?.setRotation(
                newRotation, isTextureRotated, facing != CameraFacing.FRONT || isTextureRotated
        )

        // The camera manager gets the preview rotation and the facing as a boolean, plus the
        // external filter, which receives no setRotation call here.
        previewCameraView.cameraManager.setCameraRotation(
                facing == CameraFacing.FRONT,
                newRotation,
                externalFilter
        )
    }

    private fun publishFilters() {
        // The recorder gets its copy of the effect and the external filter grouped together;
        // either entry may be null in this list.
        val external = GlFilterGroup(listOf(secondaryFilter, externalFilter))

        // The preview gets only primaryFilter, so the external filter reaches recordings but not
        // the preview.
        previewCameraView.setRenderOptions(primaryFilter)
        // The emitted value is discarded, and failures are passed to ErrorLogger::d.
        fgVideoRecorder.setCameraFilter(external).subscribe(::ignoreResult, ErrorLogger::d)
    }

    /**
     * Each branch creates two fresh instances of one filter class, then the rotation is recomputed
     * so that both new instances receive it before being published.
     */
    fun setEffect(effect: FilterProvider.FilterEffect?, cameraFacing: CameraFacing) {
        when {
            effect is FilterProvider.FilterEffect.Grayscale -> {
                primaryFilter = GrayscaleFilter(context)
                secondaryFilter = GrayscaleFilter(context)
            }
            effect is FilterProvider.FilterEffect.NightMode -> {
                primaryFilter = NightModeFilter(context)
                secondaryFilter = NightModeFilter(context)
            }
            effect is FilterProvider.FilterEffect.Sunset -> {
                primaryFilter = SunsetFilter(context)
                secondaryFilter = SunsetFilter(context)
            }
            effect is FilterProvider.FilterEffect.Vaporwave -> {
                primaryFilter = VaporwaveFilter(context)
                secondaryFilter = VaporwaveFilter(context)
            }
            effect is FilterProvider.FilterEffect.BlueGreen -> {
                primaryFilter = BlueGreenFilter(context)
                secondaryFilter = BlueGreenFilter(context)
            }
            effect is FilterProvider.FilterEffect.Cinematic -> {
                primaryFilter = CinematicFilter(context)
                secondaryFilter = CinematicFilter(context)
            }
            effect is FilterProvider.FilterEffect.Rainbow -> {
                primaryFilter = RainbowFilter(context)
                secondaryFilter = RainbowFilter(context)
            }
            effect is FilterProvider.FilterEffect.Vintage -> {
                primaryFilter = VintageFilter(context)
                secondaryFilter = VintageFilter(context)
            }
            effect is FilterProvider.FilterEffect.Pixel -> {
                primaryFilter = PixelFilter(context)
                secondaryFilter = PixelFilter(context)
            }
            effect is FilterProvider.FilterEffect.Blocks -> {
                primaryFilter = BlocksFilter(context)
                secondaryFilter = BlocksFilter(context)
            }
            effect is FilterProvider.FilterEffect.Duotone -> {
                primaryFilter = DuotoneFilter()
                secondaryFilter = DuotoneFilter()
            }
            effect is FilterProvider.FilterEffect.Black -> {
                primaryFilter = BlackFilter(context)
                secondaryFilter = BlackFilter(context)
            }
            effect is FilterProvider.FilterEffect.White -> {
                primaryFilter = WhiteFilter(context)
                secondaryFilter = WhiteFilter(context)
            }
            // LutParams is tested as the effect's type, and the same params object is passed to
            // both filters.
            effect is LutParams -> {
                primaryFilter = LutFilter(context, effect)
                secondaryFilter = LutFilter(context, effect)
            }
            else -> {
                // A null effect, or any type not matched above, clears both effect filters;
                // externalFilter is left untouched.
                primaryFilter = null
                secondaryFilter = null
            }
        }
        updateRotation(cameraFacing)
        publishFilters()
    }

    /**
     * Passing null removes the external filter while the current effect stays.
     */
    fun setExternalFilter(filter: GlFilter?, cameraFacing: CameraFacing) {
        externalFilter = filter
        updateRotation(cameraFacing)
        publishFilters()
    }

    /**
     * Same as setEffect with null, so the external filter survives.
     */
    fun clearEffect(cameraFacing: CameraFacing) {
        setEffect(null, cameraFacing)
    }

    /**
     * Rebuilds no filters; it only reapplies rotation for the given facing and republishes the
     * current ones.
     */
    fun applyCameraFacing(cameraFacing: CameraFacing) {
        updateRotation(cameraFacing)
        publishFilters()
    }

    /**
     * No-op success handler for the recorder subscription.
     */
    private fun ignoreResult(v: Any?) {}
}
