/*
 * Implements CameraManager on the android.hardware.Camera API, using RxJava 1 to open devices on
 * the io scheduler and publishing each device's lifecycle (OPENED, BEFORE_RELEASE, RELEASED, or
 * null once closed) through cameraStateSubject. openCamera keeps its cold open observable in
 * pendingCamera, and stop and closePendingCamera subscribe to it again to release the device, with
 * stop then opening the facing anew. isCameraActive gates both paths. Open, close and device
 * errors all go to errorSubject, and the lateinit subjects and flows throw if read before being
 * assigned.
 */
package camera

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.util.Log
import android.util.Size

import com.zenbelor.camera.cameramanager.CameraManager
import com.zenbelor.camera.internals.render.GlFilter
import com.zenbelor.camera.internals.render.Rotation
import com.zenbelor.camera.utils.CameraLookup
import com.zenbelor.camera.utils.NotNullCheck

import logging.ErrorLogger

import hardware.CameraHardware

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

class LegacyCameraManager : CameraManager {

    /**
     * Invoked synchronously on the opening thread with an OPENED state, before openCameraById
     * returns the camera.
     */
    private var cameraSetupListener: ((CameraManager.CameraState) -> Unit)? = null
    /**
     * Cold observable from the latest openCamera; each new subscription runs the open callable
     * again, and closePendingCamera sets it to null.
     */
    private var pendingCamera: Observable<IdentifiedCamera>? = null

    private var openSubscription: Subscription? = null
    private var closeSubscription: Subscription? = null
    private var timerSubscription: Subscription? = null
    /**
     * Set true by openCameraById and false by releaseCamera; pause, the release timer and the stop
     * filter all check it.
     */
    private var isCameraActive: Boolean = false

    private lateinit var cameraStateSubject: BehaviorSubject<InternalCameraState?>
    private lateinit var mutableCameraFacing: MutableStateFlow<CameraManager.CameraFacing>

    private lateinit var cameraFacingFlow: StateFlow<CameraManager.CameraFacing>

    private fun createCameraFilterTransformer(): Observable.Transformer<IdentifiedCamera, IdentifiedCamera> =
        Observable.Transformer(::applyCameraFilter)

    /**
     * Drops null emissions and any arriving while no camera is marked active; because
     * openCameraById sets the flag before returning, a successful open normally passes.
     */
    private fun applyCameraFilter(single: Observable<IdentifiedCamera>): Observable<IdentifiedCamera> {
        return single
            .filter { NotNullCheck.isNotNull(it) }
            .filter { isCameraActive }
    }

    private lateinit var busySubject: BehaviorSubject<Boolean>
    private lateinit var errorSubject: BehaviorSubject<Throwable?>

    private lateinit var errorFlow: MutableStateFlow<Throwable?>
    private lateinit var previewingFlow: MutableStateFlow<Boolean>

    private lateinit var cameraSettings: CameraSettings
    private lateinit var cameraConfig: CameraSession

    override fun observeErrors(): MutableStateFlow<Throwable?> {
        return errorFlow
    }

    override fun observeTorchSupport(): MutableStateFlow<Boolean> {
        return previewingFlow
    }

    override fun getTouchListener(): CameraSettings {
        return cameraSettings
    }

    override fun getTorchController(): CameraSession {
        return cameraConfig
    }

    override fun observeCameraFacing(): StateFlow<CameraManager.CameraFacing> {
        return cameraFacingFlow
    }

    override fun getScope(): CoroutineScope {
        TODO("Not yet implemented")
    }

    override fun configure(
        z: Boolean,
        rotationForEffect: Rotation,
        l_: GlFilter?
    ) {
        l_?.setRotation(rotationForEffect, true, z)
    }

    /**
     * Stores the new facing, then stop releases the pending camera and reopens using
     * cameraFacingFlow.
     */
    override fun switchCamera(cameraFacing: CameraManager.CameraFacing) {
        mutableCameraFacing.value = cameraFacing
        stop()
    }

    override fun observeCameraState(): StateFlow<CameraManager.CameraState> {
        TODO("Not yet implemented")
    }

    override fun getStateObservable(): Observable<CameraManager.CameraState> {
        // Exposes the subject as the public state type; a null published after closing passes
        // through cast as null.
        return cameraStateSubject.asObservable().cast(CameraManager.CameraState::class.java)
    }

    override fun getCoroutineContext(): CoroutineContext {
        TODO("Not yet implemented")
    }

    override fun start() {
        // Maps the facing to a camera id and computes its orientation, then applies it to the
        // camera in the current state; with no state published nothing is applied.
        val cameraRotation = CameraLookup.getDisplayOrientation(
            CameraLookup.findCameraIdByFacing(mutableCameraFacing.value.id),
            true
        )

        ErrorLogger.log("CAMERA ORIENTATION: $cameraRotation")
        cameraStateSubject.value?.camera?.setDisplayOrientation(cameraRotation)
    }

    /**
     * Passes the facing id straight to getDisplayOrientation, whereas start first maps it through
     * findCameraIdByFacing.
     */
    override fun getCameraOrientation(z: Boolean): Int {
        return CameraLookup.getDisplayOrientation(cameraFacingFlow.value.id, z)
    }

    override fun getDisplayRotation(context: Context): Int {
        // Folds the rotation into two values: 0 or 90 gives 0, 180 or 270 gives 180, and anything
        // else, such as 45, falls back to 0.
        return when (getSensorOrientation(context)) {
            0, 90 -> 0
            180, 270 -> 180
            else -> 0
        }
    }

    override fun getSensorOrientation(context: Context): Int {
        return Rotation.fromContext(context).asInt()
    }

    fun setCameraSetupListener(cameraSetupListener: (CameraManager.CameraState) -> Unit) {
        this.cameraSetupListener = cameraSetupListener
    }

    override fun stop() {
        busySubject.onNext(true)
        // With no pending open this is null and stop does nothing more; otherwise subscribing
        // reruns the open callable, so the filtered camera is a freshly opened device.
        val b2: Observable<IdentifiedCamera>? = pendingCamera?.compose(createCameraFilterTransformer())

        // Each emitted camera is released (BEFORE_RELEASE, close, RELEASED) before
        // reopenCurrentFacing opens the current facing; errors from any step land in errorSubject.
        b2?.doOnNext { releaseSwitchedCamera(it) }?.subscribe(
            { reopenCurrentFacing(it) },
            { cam -> onCameraSetupError(cam) }
        )
    }

    // Always throws a NullPointerException.
    private fun failPreviewFrame() {
        null!!
    }

    /**
     * Opens the facing from cameraFacingFlow only while no camera is marked active.
     */
    override fun pause() {
        if (!isCameraActive) {
            openCamera(cameraFacingFlow.value)
        }
    }

    @Synchronized
    override fun resume() {
        closePendingCamera()
        timerSubscription?.unsubscribe()
        timerSubscription = null
        null!!
    }

    @Synchronized
    override fun release() {
        busySubject.onNext(true)
        // Waits one second, then on the main thread opens the current facing if none is active;
        // the subscription is kept so resume can cancel it.
        val scheduler =
            Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())

        timerSubscription = scheduler.subscribeOn(Schedulers.io()).subscribe(::onOpenTimerTick) { error ->
            Log.e(
                "LegacyCameraManager",
                "Timer error",
                error
            )
        }
    }

    @Throws(IOException::class)
    override fun setPreviewSurface(
        cameraState: CameraManager.CameraState,
        texture: SurfaceTexture?
    ) {
        // States other than InternalCameraState are ignored because the cast yields null;
        // setPreviewTexture may throw IOException, declared for Java callers.
        cameraState.asInternalCameraState()?.camera?.setPreviewTexture(texture)

        if (texture != null) {
            cameraState.asInternalCameraState()?.camera?.startPreview()
        } else {
            cameraState.asInternalCameraState()?.camera?.stopPreview()
        }
    }

    private fun createInternalState(camera: Camera, cameraId: Int, state: CameraManager.CameraState.State): InternalCameraState {
        return InternalCameraState(camera, cameraId, state)
    }

    private fun openCamera(cameraFacing: CameraManager.CameraFacing): Observable<IdentifiedCamera> {
        // fromCallable keeps the open lazy until subscribed, and subscribeOn moves the blocking
        // hardware open off the caller's thread.
        val single = Observable.fromCallable {
            openCameraForFacing(cameraFacing)
        }.subscribeOn(Schedulers.io())

        // Stored before subscribing so stop or closePendingCamera can reuse this observable.
        pendingCamera = single

        openSubscription = single
            .doOnNext(::publishOpenedState)
            .subscribe(::ignoreCamera, ::publishError)

        return single
    }

    private fun openCameraForFacing(cameraFacing: CameraManager.CameraFacing): IdentifiedCamera {
        return openCameraById(cameraFacing.id)
    }

    private fun publishOpenedState(camera: IdentifiedCamera) {
        cameraStateSubject.onNext(
            createInternalState(
                camera = camera.camera,
                cameraId = camera.cameraId,
                state = CameraManager.CameraState.State.OPENED
            )
        )
    }

    private fun ignoreCamera(ignored: IdentifiedCamera) {}

    private fun publishError(error: Throwable) {
        errorSubject.onNext(error)
    }

    private fun closePendingCamera() {
        // The error is cleared when this close subscription is unsubscribed.
        val b = pendingCamera?.doOnUnsubscribe(::clearError)

        // Subscribing reruns the open, the device is then released, and null is published while
        // the original open subscription is cancelled.
        closeSubscription = b?.doOnNext(::onPendingCameraReady)
            ?.subscribe(::onPendingCameraClosed, ::onPendingCameraError)

        pendingCamera = null
    }

    private fun clearError() {
        errorSubject.onNext(null)
    }

    private fun onPendingCameraReady(closed: IdentifiedCamera) {
        releaseCamera(closed)
    }

    private fun onPendingCameraClosed(active: IdentifiedCamera) {
        cameraStateSubject.onNext(null)
        openSubscription?.unsubscribe()
    }

    private fun onPendingCameraError(error: Throwable) {
        errorSubject.onNext(error)
    }

    private fun releaseCamera(closed: IdentifiedCamera) {
        // Returns early when nothing is active, so a second release of the same camera is a no-op.
        if (!isCameraActive) {
            return
        }

        isCameraActive = false
        // BEFORE_RELEASE is sent while the device is still open so subscribers can stop using it;
        // RELEASED follows the close.
        cameraStateSubject.onNext(
            createInternalState(
                camera = closed.camera,
                cameraId = closed.cameraId,
                state = CameraManager.CameraState.State.BEFORE_RELEASE
            )
        )
        CameraHardware.close(closed.camera)
        cameraStateSubject.onNext(
            createInternalState(
                camera = closed.camera,
                cameraId = closed.cameraId,
                state = CameraManager.CameraState.State.RELEASED
            )
        )
    }

    private fun releaseSwitchedCamera(b: IdentifiedCamera) {
        releaseCamera(b)
    }

    private fun reopenCurrentFacing(camera: IdentifiedCamera) {
        openCamera(cameraFacingFlow.value)
    }

    private fun onOpenTimerTick(tick: Long) {
        if (!isCameraActive) {
            openCamera(cameraFacingFlow.value)
        }
    }

    private fun attachErrorCallback(camera: Camera?) {
        camera?.setErrorCallback(::publishCameraError)
    }

    private fun publishCameraError(errorCode: Int, camera: Camera) {
        errorSubject.onNext(
            Throwable("Camera Error " + errorCode)
        )
    }

    private fun attachPreviewCallback(camera: Camera?) {
        camera?.setOneShotPreviewCallback(::onOneShotPreviewFrame)
    }

    private fun onOneShotPreviewFrame(payload: ByteArray, camera: Camera) {
        failPreviewFrame()
    }

    private fun onCameraSetupError(error: Throwable) {
        errorSubject.onNext(error)
    }

    private fun openCameraById(id: Int): IdentifiedCamera {
        // Marked active before the blocking open, which lets the stop filter pass the result.
        isCameraActive = true
        val camera = CameraHardware.open(id)
        cameraSetupListener?.invoke(
            createInternalState(
                camera = camera,
                cameraId = id,
                state = CameraManager.CameraState.State.OPENED
            )
        )
        attachPreviewCallback(camera)
        attachErrorCallback(camera)
        return IdentifiedCamera(id, camera)
    }

    /**
     * Pairs the id used to open a device with its Camera, so published states can carry the id.
     */
    private class IdentifiedCamera(val cameraId: Int, val camera: Camera)

    data class InternalCameraState(
        val camera: Camera,
        override val cameraId: Int,
        override val state: CameraManager.CameraState.State
    ) : CameraManager.CameraState {
        override val previewSize2: Size
            get() {
                // Reads the preview size from the camera's parameters on every access instead of
                // caching it.
                val previewSize = camera.parameters.previewSize
                return Size(previewSize.width, previewSize.height)
            }
    }
}
