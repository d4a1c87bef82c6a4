/*
 * A SurfaceView that shows the camera preview through a GL renderer and turns the picture to the
 * opposite orientation when the device is rotated past a threshold. setCameraTextureManager
 * subscribes to surface events, and handleSurfaceState attaches a CameraSurfaceRenderer when a
 * surface first appears and detaches it when the surface goes away. Surface sizes from the
 * SurfaceHolder callbacks are stored and passed to the renderer once both exist. The companion
 * setters for lifecycle owner and scope must run before any instance is built, because the camera
 * manager is created from them during construction.
 */
package app.camera

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.lifecycle.LifecycleOwner
import com.zenbelor.camera.cameramanager.CameraManager
import com.zenbelor.camera.cameramanager.camerax.CameraXManager
import com.zenbelor.camera.internals.codec.video.CameraSurfaceRenderer
import com.zenbelor.camera.internals.render.GlFilter
import com.zenbelor.camera.internals.render.OpenGlUtils
import com.zenbelor.camera.internals.render.Rotation
import com.zenbelor.camera.texture.CameraTextureManager
import config.CameraConfig
import logging.ErrorLogger
import reactive.EventStream
import reactive.StreamSubscription
import kotlinx.coroutines.o0_2
import kotlinx.coroutines.flow.e1_2

class CameraPreviewView2(context: Context) : SurfaceView(context), SurfaceHolder.Callback {

    /**
     * Holds the last surfaceChanged arguments as format, width and height; stays null until the
     * first surfaceChanged call.
     */
    private var int_arr: Array<Any>? = null
    private var iSurfaceHolder: SurfaceHolder? = null
    private var cameraTextureManager: CameraTextureManager? = null
    private var encoder: CameraSurfaceRenderer? = null
    private var subscription: StreamSubscription? = null
    /**
     * True while a renderer is attached to the current texture surface, so repeated frame events
     * don't build a second renderer.
     */
    private var isPreviewStarted = false
    private var oprionsRenderer: GlFilter? = null
    private var enabled = false
    /**
     * Current preview orientation in degrees; the flip logic only expects 0, 90, 180 or 270.
     */
    private var orientation = 0
    private var lastRotationTime: Long = 0
    private var lastFlipRequest: FlipRequest? = null
    /**
     * Construction throws IllegalArgumentException if setCameraScope or setLifecycleOwner has not
     * supplied a value first.
     */
    val cameraManager: CameraManager = CameraXManager(
        coroutineScope = coroutineScope ?: throw IllegalArgumentException("Required value was null."),
        cameraConfig = cameraConfig,
        defaultFacing = CameraManager.CameraFacing.FRONT,
        context = context,
        lifecycleOwner = lifecycleOwner ?: throw IllegalArgumentException("Required value was null.")
    )
    private val processingChangeSubject = rx.subjects.b_2.U(false)
    private val errorsSubject = rx.subjects.b_2.T<Throwable>()

    init {
        registerSurfaceCallback()
    }

    private fun setOrientation(value: Int) {
        orientation = value
    }

    private fun setFlipRequest(value: FlipRequest?) {
        lastFlipRequest = value
    }

    private fun setLastRotationTime(value: Long) {
        lastRotationTime = value
    }

    private fun refreshEncoder() {
        configureEncoder()
    }

    private fun configureEncoder() {
        // Does nothing until both a renderer and a stored surface size exist. Both
        // handleSurfaceState and surfaceChanged call this path, so whichever of the two happens
        // last pushes the size.
        val cameraSurfaceRenderer = encoder ?: return
        val args = int_arr ?: return
        cameraSurfaceRenderer.surfaceChanged(iSurfaceHolder, args[1] as Int, args[2] as Int)
    }


    @Synchronized
    private fun handleSurfaceState(surfaceState: CameraTextureManager.SurfaceState) {
        // Frame events count as creation, so the renderer is set up even if the CREATED event was
        // missed.
        if (surfaceState.getState() == CameraTextureManager.SurfaceState.State.CREATED || surfaceState.getState() == CameraTextureManager.SurfaceState.State.NEW_FRAME_AVAILABLE) {
            if (!isPreviewStarted) {
                // Picks up the display rotation again whenever a new renderer is built,
                // overwriting any orientation set by an earlier flip.
                orientation = Rotation.fromDisplay(context).asInt()
                val newInstance = CameraSurfaceRenderer(
                    cameraManager.getSensorOrientation(context),
                    context.resources.configuration.orientation
                )
                encoder = newInstance
                surfaceState.getGlRender().addRenderer(newInstance)
                setupSurface()
                isPreviewStarted = true
                // Reapplies the filter stored before the renderer existed.
                setRenderOptions(oprionsRenderer)
                return
            }
            return
        }
        // Any other state counts as a release: the renderer is removed and the flag cleared, so
        // the next creation builds a new one.
        encoder?.let {  surfaceState.getGlRender().removeRenderer(it) }
        isPreviewStarted = false
    }

    private fun registerSurfaceCallback() {
        holder.addCallback(this)
    }

    // Whether angle n lies within n3 degrees of n2, allowing for wrap-around at 360.
    private fun isNearOrientation(n: Int, n2: Int, n3: Int): Boolean {
        // Worked example: orientation 0 with sensor angle n = 10 gives n2 = 350 and a range of
        // 230..470. 0 is outside it but 360 is inside, so the angles count as near.
        val n4 = n2 % 360
        val low = n4 - n3
        val high = n4 + n3
        return n in low..high || n + 360 in low..high
    }

    private fun setupSurface() {
        holder.addCallback(this)
        refreshEncoder()
    }


    fun saveFrame(filepath: String, i: Int, onSaveFrameCallback: OpenGlUtils.OnSaveFrameCallback): Boolean {
        // Returns false when no renderer exists yet; otherwise the photo is only queued on the
        // renderer, and the callback reports the result.
        val cameraSurfaceRenderer = encoder ?: return false
        cameraSurfaceRenderer.setPendingPhoto(CameraSurfaceRenderer.PhotoProps(filepath, i, onSaveFrameCallback))
        return true
    }

    fun getCameraFacing(): e1_2<CameraManager.CameraFacing?> {
        return cameraManager.observeCameraFacing()
    }

    fun getErrorsObservable(): EventStream<Throwable> {
        return errorsSubject
    }

    fun getProcessingChangeObservable(): EventStream<Boolean> {
        return processingChangeSubject
    }

    fun setRenderOptions(glFilter: GlFilter?) {
        // Kept so that a renderer created later receives the same filter.
        oprionsRenderer = glFilter
        encoder?.setFilter(glFilter)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        errorsSubject.onNext(null)
    }

    fun setCameraTextureManager(cameraTextureManager: CameraTextureManager) {
        // Drops the previous subscription so events from an older manager no longer reach
        // handleSurfaceState.
        subscription?.unsubscribe()
        this.cameraTextureManager = cameraTextureManager
        subscription = EventStream.merge(
            cameraTextureManager.observeCreatedSurfaces(), cameraTextureManager.observeReleasedSurfaces()
        ).subscribe { surfaceState: CameraTextureManager.SurfaceState -> handleSurfaceState(surfaceState) }
    }

    override fun surfaceChanged(h: SurfaceHolder, v: Int, v2: Int, v3: Int) {
        int_arr = arrayOf(v, v2, v3)
        iSurfaceHolder = h
        ErrorLogger.log("Camera surface changed...")
        configureEncoder()
        cameraManager.pause()
    }

    override fun surfaceCreated(h: SurfaceHolder) {
        iSurfaceHolder = h
    }

    override  fun surfaceDestroyed(h: SurfaceHolder) {
        ErrorLogger.log("Camera surface destroyed...")
        iSurfaceHolder = h
    }

    private val orientationListener: OrientationEventListener = object : OrientationEventListener(context) {

        override fun onOrientationChanged(n: Int) {
            // 14 is ActivityInfo.SCREEN_ORIENTATION_LOCKED
            val z = (Settings.System.getInt(getContext().getContentResolver(), "accelerometer_rotation", 0) == 0) or
                    ((getContext() as Activity).requestedOrientation == 14)
            if (z) {
                return
            }
            // The sensor angle is mirrored as 360 - n before comparing. Example: orientation 0
            // with n = 180 gives a range of 60..300, which contains neither 0 nor 360, so the flip
            // fires.
            val flag = !isNearOrientation(orientation, 360 - n, 120)
            // Debounce: at most one flip per 750 ms.
            val currentTimeMillis = System.currentTimeMillis() - lastRotationTime >= 750
            if (flag && currentTimeMillis) {
                val i = orientation
                // Flip to the opposite orientation.
                val n3 = when (i) {
                    0 -> 180
                    90 -> 270
                    270 -> 90
                    else -> 0
                }
                val lastFlipRequest: FlipRequest? = lastFlipRequest
                var flipRequest: FlipRequest?
                if (lastFlipRequest != null && lastFlipRequest.fromOrientation == orientation && lastFlipRequest.toOrientation == n3) {
                    flipRequest = FlipRequest(
                        lastFlipRequest.fromOrientation,
                        lastFlipRequest.toOrientation,
                        if (lastFlipRequest.isRetryLimitReached()) lastFlipRequest.attemptCount else lastFlipRequest.attemptCount + 1
                    )
                } else {
                    flipRequest = FlipRequest(orientation, n3)
                }
                setFlipRequest(flipRequest)
                // Once the count reaches 2, every further request for that same pair is dropped
                // until a different pair is recorded.
                if (flipRequest.isRetryLimitReached()) {
                    return
                }

                setOrientation(n3)
                encoder?.setCameraId(n3)
                // The texture surface is released and created again around the camera stop, which
                // leads to a fresh renderer through handleSurfaceState.
                if (enabled) cameraTextureManager?.release()
                restartCamera()
                cameraTextureManager?.create()


                // The time is stamped only after a flip actually happens, so dropped or blocked
                // requests don't restart the debounce.
                setLastRotationTime(System.currentTimeMillis())
            }
        }
    }

    fun disableOrientation() {
        enabled = false
        orientationListener.disable()
    }

    fun enableOrientation() {
        enabled = true
        orientationListener.enable()
    }

    fun restartCamera() {
        cameraManager.stop()
    }

    fun setCameraFacing(cameraFacing: CameraManager.CameraFacing) {
        cameraManager.switchCamera(cameraFacing)
    }

    private data class FlipRequest(
        val fromOrientation: Int,
        val toOrientation: Int,
        val attemptCount: Int
    ) {
        constructor(fromOrientation: Int, toOrientation: Int) : this(fromOrientation, toOrientation, 0)

        fun isRetryLimitReached(): Boolean {
            return attemptCount >= FlipRequest.MAX_RETRY_COUNT
        }

        companion object {
            private const val MAX_RETRY_COUNT = 2
        }
    }
    companion object{
        private var lifecycleOwner: LifecycleOwner? = null
        private var coroutineScope: o0_2? = null
        private var cameraConfig: CameraConfig? = null
        fun setLifecycleOwner(owner: LifecycleOwner?) {
            lifecycleOwner = owner
        }

        fun setCameraConfig(config: CameraConfig?) {
            cameraConfig = config
        }

        fun setCameraScope(scope: o0_2?) {
            coroutineScope = scope
        }
    }
}
