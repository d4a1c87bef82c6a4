/*
 * Drives a CameraX preview for one lens facing, bound to a weakly held lifecycle owner, and
 * reports progress through state flows for camera state, errors and the current face.
 * prepareCamera and setPreviewTexture both lead into startCameraPreview, which launches a
 * coroutine that unbinds old use cases, creates two CompletableDeferreds and calls bindPreview.
 * The provider listener completes the Camera deferred and the surface provider completes the
 * PreviewSettings deferred; only once both resolve is a SegmentController stored in previewState.
 * With a SurfaceTextureTransformer the camera renders into a detached texture that feeds the
 * transformer, and the caller's texture receives the transformer's output. Without one, the camera
 * renders straight into the caller's texture, and previewState serves as the running flag checked
 * by pauseCamera and resumeCamera.
 */
package com.zenbelor.camera.capture.cameramanager.camerax

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.util.Size
import android.util.SizeF
import android.view.Surface
import android.view.WindowManager
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.ZoomState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zenbelor.camera.capture.utils.CameraUtils
import com.zenbelor.camera.commonktx.extension.completedOrNull
import com.zenbelor.camera.core.capture.CameraFace
import com.zenbelor.camera.core.capture.CameraManager
import com.zenbelor.camera.core.capture.SurfaceTextureTransformer
import com.zenbelor.camera.core.render.PreviewRenderer
import com.zenbelor.camera.core.render.Rotation
import java.io.Closeable
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Implements CameraManager and is also a CoroutineScope whose context is the injected scope's, so
 * collectors started with launchIn(this) live exactly as long as that scope.
 */
class CameraXManager(
    coroutineScope: CoroutineScope,
    private val cameraHardwareControls: CameraXSettings,
    cameraFace: CameraFace,
    context: Context,
    lifecycleOwner: LifecycleOwner,
    cameraDispatcher: CoroutineContext = Dispatchers.Main,
    private val cameraSurfaceTextureTransformer: SurfaceTextureTransformer? = null
) : CoroutineScope, CameraManager {

    override val scope: CoroutineScope = coroutineScope
    override val dispatcher: CoroutineContext = cameraDispatcher

    /**
     * Only the application context and a weak lifecycle owner are held, so the manager keeps no
     * strong reference to the caller's context or owner; bindPreview returns without binding once
     * the owner has been collected.
     */
    private val appContext = context.applicationContext
    private val lifecycleOwnerRef = WeakReference(lifecycleOwner)
    /**
     * Runs the provider-ready listener and the surface release callback, so both touch manager
     * fields on the main thread.
     */
    private val mainExecutor: Executor = ContextCompat.getMainExecutor(appContext)
    private val faceState = MutableStateFlow(cameraFace)
    private val _cameraState = MutableStateFlow<CameraManager.CameraState?>(null)
    private val _errors = MutableStateFlow<Throwable?>(null)
    private val _busy = MutableStateFlow(false)

    // Declared before the init block, which validates the face against this set
    private val faceSet: HashSet<CameraFace> by lazy {
        // Built on first access from the camera2 service: each camera's LENS_FACING maps through
        // toFace, so a missing key or any non-front facing counts as BACK. Any failure, including
        // the empty case thrown below, is logged and posted to errors, and the set stays empty,
        // after which validateFace's first() throws NoSuchElementException.
        hashSetOf<CameraFace>().also {
            try {
                val cameraManager =
                    appContext.getSystemService(Context.CAMERA_SERVICE) as android.hardware.camera2.CameraManager
                val cameraList = cameraManager.cameraIdList

                for (cameraId in cameraList) {
                    val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                    it += characteristics.get(CameraCharacteristics.LENS_FACING)
                        ?.let { lensFacing -> toFace(lensFacing) }
                        ?: CameraFace.BACK
                }

                if (it.isEmpty()) {
                    throw IllegalStateException("No Camera Available")
                }
            } catch (cause: Throwable) {
                Logger.error("Failed fetching camera facing hardware availability", cause)
                _errors.tryEmit(cause)
            }
        }
    }

    // runtime camera resources
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Non-null only after a preview has been fully bound; pauseCamera and resumeCamera use it to
     * tell whether the camera is running.
     */
    private var previewState: SegmentController? = null
    /**
     * Holds the latest ZoomState observed from CameraX; until the first observation it is null and
     * adjustFov returns its input unchanged.
     */
    private var camera: ZoomState? = null
    // Preview texture handed in by the caller
    private var previewTexture: SurfaceTexture? = null

    // Job sync to signal that rebinding to the lifecycle is in progress
    private var previewJob: Job? = null
    /**
     * Completed by the surface provider with the texture, resolution, rotation and field of view
     * the transformer needs.
     */
    private var preferences: CompletableDeferred<PreviewSettings>? = null

    // Deferred camera bound to the lifecycle
    var cameraDeferred: CompletableDeferred<Camera>? = null

    // Detached texture the camera renders into until a preview texture is used
    private var downStream: SurfaceTexture? = null

    // Output handle of the transformer, closed when the camera pauses
    private var transformerOutput: Closeable? = null

    /**
     * Fixed at construction; it picks between the transformer path and the direct-to-texture path
     * in every branch below.
     */
    private val usesTransformer = cameraSurfaceTextureTransformer != null

    override val cameraState: MutableStateFlow<CameraManager.CameraState?> = _cameraState
    override val errors: MutableStateFlow<Throwable?> = _errors
    private val busy: MutableStateFlow<Boolean> = _busy
    override val faceFlow: StateFlow<CameraFace> = faceState
    override val cameraControls: CameraXControls = CameraXControls(this, context)

    init {
        Logger.log(
            "CameraXManager",
            "$this instantiated in memory with cameraSurfaceTextureTransformer ($cameraSurfaceTextureTransformer)"
        )
        // If faceSet is empty the lookup throws, the error lands in errors and the face stays as
        // passed in.
        try {
            (faceFlow as MutableStateFlow<CameraFace>).value = validateFace(faceFlow.value)
        } catch (cause: Throwable) {
            _errors.value = cause
        }
    }

    override fun tearDown() {
        cameraSurfaceTextureTransformer?.tearDown()
    }

    /**
     * Returns false both when the face is absent and when building the set throws.
     */
    override fun isCameraAvailable(cameraFace: CameraFace): Boolean = try {
        faceSet.contains(cameraFace)
    } catch (cause: Throwable) {
        _errors.tryEmit(cause)
        false
    }

    /**
     * The transformer path handles orientation itself, so it gets 0; otherwise the display
     * orientation comes from CameraUtils using the current face's id.
     */
    override fun getPreviewOrientation(preview: Boolean): Int =
        if (cameraSurfaceTextureTransformer != null) {
            0
        } else {
            CameraUtils.getDisplayOrientation(CameraUtils.getFaceOrientation(faceFlow.value.id), preview)
        }

    /**
     * With a transformer, a display rotation of 90, 180 or 270 yields -90 and 0 yields 0; without
     * one, a rotation of 180 or 270 yields 180, while 0 or 90 yields 0.
     */
    override fun getPreviewRotation(context: Context) =
        if (usesTransformer) {
            Rotation.fromContext(context).asInt().let { rotation ->
                if (rotation != 0 && rotation == 90 || rotation == 180 || rotation == 270) {
                    -90
                } else {
                    0
                }
            }
        } else {
            getSensorRotation(context).let { rotation ->
                if (rotation == 180 || rotation == 270) {
                    180
                } else {
                    0
                }
            }
        }

    override fun getSensorRotation(context: Context): Int =
        if (cameraSurfaceTextureTransformer != null) 0 else Rotation.fromContext(context).asInt()

    /**
     * Only FRONT selects the front lens; every other face asks CameraX for the back lens.
     */
    fun CameraFace.toSensorId(): Int =
        if (this == CameraFace.FRONT) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK

    private fun calculateFieldOfView(
        sensorSizeMillimeters: SizeF,
        focalLengthMillimeters: Float,
        default: SizeF
    ): SizeF {
        // Uses fov = 2·atan((size/2)/focal). Example: a 6.4 by 4.8 mm sensor with a 4 mm lens
        // gives 2·atan(0.8) ≈ 77.3° horizontally and 2·atan(0.6) ≈ 61.9° vertically.
        return if (focalLengthMillimeters <= 0 ||
                sensorSizeMillimeters.width <= 0 ||
                sensorSizeMillimeters.height <= 0
        ) {
            // Focal length and sensor size must be positive and known
            default
        } else {
            val horizontalFov = Math.toDegrees(2 * Math.atan2(
                sensorSizeMillimeters.width.toDouble() / 2,
                focalLengthMillimeters.toDouble()
            ))

            val verticalFov = Math.toDegrees(2 * Math.atan2(
                sensorSizeMillimeters.height.toDouble() / 2,
                focalLengthMillimeters.toDouble()
            ))

            SizeF(horizontalFov.toFloat(), verticalFov.toFloat())
        }
    }

    /**
     * Takes the first listed focal length and falls back to the default when focal lengths or
     * physical size are missing.
     */
    private fun getSensorFieldOfView(
        characteristics: CameraCharacteristics,
        default: SizeF
    ): SizeF {
        val focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
        val physicalSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
        return if (focalLengths == null || focalLengths.isEmpty() || physicalSize == null) {
            default
        } else {
            calculateFieldOfView(
                SizeF(physicalSize.width, physicalSize.height),
                focalLengths[0],
                default
            )
        }
    }

    /**
     * Narrows the field by the current zoom ratio: fov' = 2·atan(tan(fov/2)/zoom). Example: 60° at
     * zoom 2 gives tan 30° ≈ 0.577, halved to 0.289, so about 32.2°.
     */
    private fun adjustFov(fov: Float): Float {
        // How much the camera in use has been forcefully zoomed into by CameraX
        val zoomState = camera ?: return fov
        val cameraZoom = zoomState.zoomRatio
        val v = Math.tan(Math.toRadians(fov / 2.0))
        return (2 * Math.toDegrees(Math.atan(v / cameraZoom))).toFloat()
    }

    private fun toFace(sensorId: Int) =
        when (sensorId) {
            CameraCharacteristics.LENS_FACING_FRONT -> CameraFace.FRONT
            else -> CameraFace.BACK
        }

    /**
     * Yields 0 when there is no window manager or default display.
     */
    private val Context.displayRotation: Int
        get() = (getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.rotation ?: 0

    // upstream bindings to lifecycle setup, preview target surface injected afterwards
    private fun bindPreview(face: CameraFace, texture: SurfaceTexture) {
        // getInstance returns a future, and the listener runs on the main executor once the
        // provider is ready.
        val openCamera = ProcessCameraProvider.getInstance(appContext)
        openCamera.addListener({
            // When the owner has been collected, the listener returns without binding and leaves
            // both deferreds pending.
            val lifecycleOwner = lifecycleOwnerRef.get() ?: return@addListener
            if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                val provider = openCamera.get()
                if (provider != null) {
                    Logger.debug("Created surface provider for $texture")
                    cameraProvider = provider

                    val cameraSelector = CameraSelector.Builder()
                        .requireLensFacing(face.toSensorId())
                        .build()

                    val preview = Preview.Builder()
                        .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                        .build()

                    // CameraX calls this provider with a SurfaceRequest once the preview is bound,
                    // and that call completes preferences.
                    preview.setSurfaceProvider(createSurfaceProvider(texture))

                    // Binding happens only when startCameraPreview has already created
                    // cameraDeferred, so the bound Camera always has a deferred to complete.
                    cameraDeferred?.let { cameraSession ->
                        val camera = provider.bindToLifecycle(lifecycleOwner, cameraSelector, preview)
                        // Feeds the camera field so that adjustFov sees the current zoom ratio.
                        camera.cameraInfo.zoomState.observe(lifecycleOwner) { cameraXZoom ->
                            this@CameraXManager.camera = cameraXZoom
                        }
                        setUpFlashObserver(coreCamera = camera)
                        cameraSession.complete(camera)
                    }
                }
            } else {
                // A destroyed lifecycle posts LifecycleDestroyed and cancels both deferreds, so
                // the awaits in startCameraPreview throw CancellationException instead of waiting.
                val error = CameraManager.LifecycleDestroyed()
                _errors.value = error
                cameraDeferred?.cancel(CancellationException(error.message))
                preferences?.cancel(CancellationException(error.message))
            }
        }, mainExecutor)
    }

    @SuppressLint("RestrictedApi")
    private fun createSurfaceProvider(surfaceTexture: SurfaceTexture): Preview.SurfaceProvider =
        Preview.SurfaceProvider { surfaceRequest ->
            val resolution = surfaceRequest.resolution
            // cameraInfoInternal is restricted CameraX API, hence the SuppressLint on this
            // function.
            val cameraInfo = surfaceRequest.camera.cameraInfoInternal
            try {
                // Trusts the lens reported by the bound camera; when it is null, FRONT is
                // validated, which falls back to the first available face.
                faceState.value =
                    cameraInfo.lensFacing?.let { sensorId -> toFace(sensorId) } ?: validateFace(CameraFace.FRONT)
            } catch (cause: Throwable) {
                _errors.tryEmit(cause)
            }

            // now update the texture to have the bounds provided by CameraX
            surfaceTexture.setDefaultBufferSize(resolution.width, resolution.height)
            val fovX: Float
            val fovY: Float
            // Field of view is only computed for the transformer; the direct path passes zeros.
            if (cameraSurfaceTextureTransformer != null) {
                val cameraManager =
                    appContext.getSystemService(Context.CAMERA_SERVICE) as android.hardware.camera2.CameraManager
                val characteristics = cameraManager.getCameraCharacteristics(cameraInfo.cameraId)
                // Falls back to 59° by 42° when characteristics lack focal or sensor data, then
                // narrows both axes by the zoom ratio.
                val fieldOfView = getSensorFieldOfView(characteristics, CameraXState.DEFAULT_FOV)
                fovX = adjustFov(fieldOfView.width)
                fovY = adjustFov(fieldOfView.height)
            } else {
                fovX = 0f
                fovY = 0f
            }

            // The sensor rotation is taken relative to the current display rotation, so the same
            // camera can report different values as the device turns.
            preferences?.complete(
                PreviewSettings(
                    surfaceTexture,
                    faceFlow.value,
                    resolution,
                    cameraInfo.getSensorRotationDegrees(appContext.displayRotation),
                    fovX,
                    fovY
                )
            )
            // The result listener runs when CameraX stops using the surface; it releases the
            // Surface wrapper and posts InvalidSurface to errors if CameraX rejected it.
            surfaceRequest.provideSurface(Surface(surfaceTexture), mainExecutor) {
                if (it.resultCode == SurfaceRequest.Result.RESULT_INVALID_SURFACE) {
                    _errors.value = CameraManager.InvalidSurface()
                }
                Logger.debug("Releasing last surface texture $surfaceTexture")
                it.surface.release()
            }
        }

    /**
     * The three state setters differ only in the State value. Camera and size are read only from
     * already-completed deferreds, so a pending bind yields a null camera and the 1080 by 1920
     * default size.
     */
    private fun setStateBeforeRelease() =
        CameraXState(
            cameraDeferred?.completedOrNull(),
            faceFlow.value,
            preferences?.completedOrNull()?.size,
            CameraManager.CameraState.State.BEFORE_RELEASE
        ).also {
            this._cameraState.value = it
            Logger.debug("CAMERA NOW BEFORE_RELEASE")
        }

    private fun setStateOpened() =
        CameraXState(
            cameraDeferred?.completedOrNull(),
            faceFlow.value,
            preferences?.completedOrNull()?.size,
            CameraManager.CameraState.State.OPENED
        ).also {
            this._cameraState.value = it
            Logger.debug("CAMERA NOW OPENED")
        }

    private fun setStateReleased() =
        CameraXState(
            cameraDeferred?.completedOrNull(),
            faceFlow.value,
            preferences?.completedOrNull()?.size,
            CameraManager.CameraState.State.RELEASED
        ).also {
            this._cameraState.value = it
            Logger.debug("CAMERA NOW RELEASED")
        }

    /**
     * The texture is detached from any GL context right after creation and cached in downStream,
     * so later calls reuse it until stopPreview(true) clears the cache.
     */
    private fun getOrCreateDummyTexture(): SurfaceTexture =
        downStream ?: SurfaceTexture(0).apply {
            detachFromGLContext()
            Logger.log("CameraXManager", " ${this@CameraXManager} Created surface texture ($this) to initially display on")
        }.also { surfaceTexture ->
            downStream = surfaceTexture
        }

    /**
     * The transformer path always renders into the detached texture; the direct path uses the
     * caller's texture when one has been set.
     */
    private fun getOutputTexture(): SurfaceTexture =
        if (usesTransformer) {
            getOrCreateDummyTexture()
        } else {
            previewTexture ?: getOrCreateDummyTexture()
        }

    /**
     * A camera without a flash unit also forces flash off, so controls never show flash enabled
     * while it is unavailable.
     */
    private fun updateFlashSupport(cameraInfo: CameraInfo) = when (cameraInfo.hasFlashUnit()) {
        true -> cameraHardwareControls.setFlashAvailable(true)
        else -> cameraHardwareControls.setFlashAvailable(false).also { cameraHardwareControls.setFlashEnabled(false) }
    }

    /**
     * The torch follows every flashFlow value; the collector runs in this manager's scope, so each
     * bind adds another collector tied to that scope.
     */
    private fun setUpFlashObserver(coreCamera: Camera) {
        val cameraInfo = coreCamera.cameraInfo
        updateFlashSupport(cameraInfo)

        cameraHardwareControls.flashFlow
            .onEach { coreCamera.cameraControl.enableTorch(it) }
            .launchIn(this@CameraXManager)
    }

    private fun startCameraPreview(
        face: CameraFace,
        texture: SurfaceTexture,
        callback: ((SegmentController) -> Unit)?
    ) {
        // A request arriving while a bind is still running is dropped rather than queued.
        previewJob?.let { prevJob ->
            if (prevJob.isActive) {
                Logger.log("CameraXManager", "Camera Preview is initializing, stopping preview launch request!")
                return
            }
        }

        // Skips the restart when the current preview already uses this texture and face.
        previewState?.let { state -> // Check if already displaying camera on this texture
            if (state.isSurfaceUseable(texture, face)) {
                Logger.log("CameraXManager", "Camera already previewing to $texture facing towards $face")
                return
            }
        }

        previewJob = scope.launch(dispatcher) {
            Logger.debug("Starting camera preview onto $texture")
            // Passing false unbinds and clears state but keeps the cached detached texture, which
            // may be the very texture being bound.
            stopPreview(false)

            // Both deferreds take previewJob as their parent, so cancelling that job also cancels
            // any await still pending on them.
            val bindSettings = CompletableDeferred<PreviewSettings>(previewJob)
            val bindCamera = CompletableDeferred<Camera>(previewJob)

            this@CameraXManager.preferences = bindSettings
            cameraDeferred = bindCamera
            // Clears errors before binding so that stale errors from a previous session do not
            // reach observers.
            _errors.value = null // Clean up error state
            bindPreview(face, texture)

            // Resumes only after the Camera is bound and the surface request has supplied its
            // settings, in either order.
            val camera = bindCamera.await()
            val surface = bindSettings.await()
            val state = SegmentController(camera, surface)

            // Cancelling the job clears isActive, so the guard above stops blocking new requests;
            // the lines below still run because no suspension point follows.
            previewJob?.cancel()
            callback?.invoke(state)
            previewState = state
        }
    }

    /**
     * Resets every per-session field. clearDummy also drops the cached detached texture, so the
     * next getOutputTexture creates a new one, and the caller's preview texture is forgotten as
     * well.
     */
    private fun stopPreview(clearDummy: Boolean) {
        Logger.debug("STOPPING preview")
        cameraProvider?.unbindAll()
        previewState = null
        preferences = null
        camera = null
        _errors.value = null
        if (clearDummy) {
            downStream = null
        }

        previewTexture = null
    }

    // acquires the available camera from the passed in CameraFace enum, defaults and warns for caller to ui if the requested camera is unavailable
    private fun validateFace(cameraFace: CameraFace): CameraFace {
        // Example: asking for FRONT when only BACK exists logs a warning and returns BACK; with an
        // empty set, first() throws.
        val shouldDefault = !faceSet.contains(cameraFace)
        return if (shouldDefault) {
            val defaultCameraFace = faceSet.first()
            Logger.warn("Requested CameraFace: $cameraFace not available, defaulting to $defaultCameraFace")
            defaultCameraFace
        } else {
            cameraFace
        }
    }

    /**
     * Runs only while a preview exists. BEFORE_RELEASE is published before the transformer output
     * is closed and the camera unbound, and RELEASED only after.
     */
    @Synchronized
    override fun pauseCamera() {
        if (previewState == null) return
        Logger.debug("Pausing camera camera")

        _busy.value = true
        setStateBeforeRelease()
        transformerOutput?.close()
        stopPreview(true)
        setStateReleased()
    }

    /**
     * Restarts only when no preview is held, so a second resume while running does nothing.
     */
    override fun resumeCamera() {
        if (previewState != null) return
        Logger.debug("RESUMING Camera")

        prepareCamera()
    }

    /**
     * The preview is stopped and reloaded even when validation fails, keeping whatever face was
     * current.
     */
    override fun switchCamera(cameraFace: CameraFace) {
        Logger.debug("SWITCHING camera to ${cameraFace.name}")

        try {
            faceState.value = validateFace(cameraFace)
        } catch (error: Throwable) {
            _errors.tryEmit(error)
        }

        stopPreview(true)
        reloadCamera()
    }

    fun reloadCamera() {
        Logger.debug("RELOADING camera")

        prepareCamera()
    }

    /**
     * A null texture only clears the stored texture. On the transformer path the texture becomes
     * the transformer's output while the camera keeps running; otherwise a preview is started onto
     * it and busy is cleared when binding completes.
     */
    override fun setPreviewTexture(cameraState: CameraManager.CameraState, texture: SurfaceTexture?) {
        Logger.debug("Attempting to set preview with $texture")
        previewTexture = texture

        if (texture == null) return

        if (usesTransformer) {
            Logger.log("CameraXManager", "STARTING by sending the managed surface texture to camera transformer instead of restarting the preview")
            transformerOutput = (cameraSurfaceTextureTransformer?.outputTo(texture))
        } else {
            Logger.debug("STARTING fresh camera preview")
            startCameraPreview(validateFace(faceFlow.value), texture) {
                _busy.value = false
            }
        }
    }

    /**
     * The transformer path always renders with false and true; the direct path passes true and the
     * caller's frontFacing flag.
     */
    override fun applyEffect(frontFacing: Boolean, rotationForEffect: Rotation, previewRenderer: PreviewRenderer?) {
        if (usesTransformer) {
            previewRenderer?.render(rotationForEffect, false, true)
        } else {
            previewRenderer?.render(rotationForEffect, true, frontFacing)
        }
    }

    /**
     * Once bound, the transformer is given the captured texture, size, face, rotation and field of
     * view before the state turns OPENED and busy clears.
     */
    override fun prepareCamera() {
        Logger.debug("Preparing camera")
        startCameraPreview(validateFace(faceFlow.value), getOutputTexture()) { state ->
            this.cameraSurfaceTextureTransformer?.let { transformer ->
                transformer.inputFrom(state.settings.texture, state.settings.size, state.settings.face, state.settings.rotation, state.settings.fovX, state.settings.fovY)
                Logger.debug("Set input for $cameraSurfaceTextureTransformer")
            }
            setStateOpened()
            _busy.value = false
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Snapshot published on cameraState; cameraId defaults to the face's id, and a null size
     * resolves to 1080 by 1920.
     */
    data class CameraXState(
        private val coreCamera: Camera?,
        private val cameraFace: CameraFace,
        private val size: Size? = DEFAULT_SIZE,
        override val state: CameraManager.CameraState.State,
        override val cameraId: Int = cameraFace.id
    ) : CameraManager.CameraState {
        private val resolvedSize: Size = size ?: DEFAULT_SIZE

        override fun getSize(): Size = resolvedSize

        companion object {
            /**
             * Portrait default used whenever the bound resolution is not yet known.
             */
            private val DEFAULT_SIZE = Size(1080, 1920)
            /**
             * Horizontal and vertical degrees used when the sensor characteristics lack focal
             * length or physical size.
             */
            val DEFAULT_FOV = SizeF(59f, 42f)
        }
    }

    companion object
}
