/*
 * Hosts the camera preview inside a SurfaceView and ties it to injected camera, texture, effect,
 * video and audio managers, exposing its state to callers as coroutine flows. initialize() wires
 * the managers and starts flows in the camera manager's scope. onResume() and onPause() then start
 * and stop the texture, preview and recorder listener, guarded by resumeLock and the isResumed
 * flag. SurfaceHolder callbacks and texture surface-state events meet in the surface renderer,
 * which is created lazily and sized from the latest holder info. Most public commands go through
 * waitOnResume, so they run only once the preview has been resumed, and failures are pushed to a
 * single error flow.
 */
package com.zenbelor.camera.capture

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.hardware.Camera
import android.util.AttributeSet
import android.util.Size
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenbelor.camera.capture.codec.video.AVRecorder
import com.zenbelor.camera.capture.codec.video.AVRecorderSurfaceRenderer
import com.zenbelor.camera.capture.live.LiveViewBitmapStream
import com.zenbelor.camera.capture.texture.CameraTextureManager
import com.zenbelor.camera.capture.touch.TouchListenerManager
import com.zenbelor.camera.capture.touch.ZoomFocusGestureListener
import com.zenbelor.camera.capture.utils.CameraAvailability
import com.zenbelor.camera.capture.utils.RecordVideoUtils
import com.zenbelor.camera.commonktx.extension.findActivity
import com.zenbelor.camera.commonktx.extension.isLandscape
import com.zenbelor.camera.commonktx.extension.logTagOf
import com.zenbelor.camera.commonktx.extension.setSystemUiHidden
import com.zenbelor.camera.core.VideoSizes
import com.zenbelor.camera.core.capture.AudioRecordManager
import com.zenbelor.camera.core.capture.CameraFace
import com.zenbelor.camera.core.capture.CameraManager
import com.zenbelor.camera.core.capture.CameraPreview
import com.zenbelor.camera.core.capture.CameraTouchEvent
import com.zenbelor.camera.core.capture.VideoRecorder
import com.zenbelor.camera.core.capture.ZoomChangeListener
import com.zenbelor.camera.core.capture.opengl.FullFrameRect
import com.zenbelor.camera.core.render.CameraFilter
import com.zenbelor.camera.core.render.EffectFilterManager
import com.zenbelor.camera.core.render.OpenGlUtils
import com.zenbelor.camera.core.render.PreviewRenderer
import dispatchers.CameraDispatchers
import livecontainers.LiveContainer
import logging.Logger
import java.io.File
import java.io.IOException
import java.util.LinkedHashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CameraPreviewView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), CameraPreview {

    /**
     * Job observing the OPENED camera state, started in onResume and cancelled in onPause.
     */
    private var previewJob: Job? = null

    /**
     * Last measured size of this view; live containers are laid out again only when a layout
     * change produces a different size.
     */
    private var previewSize: Size? = null
    /**
     * Stops a second surface renderer being created on repeated CREATED or NEW_FRAME_AVAILABLE
     * texture states; cleared when the texture leaves those states.
     */
    private var rendererAttached = false
    /**
     * Stays null until the first CREATED or NEW_FRAME_AVAILABLE texture state; takePicture skips
     * the save when it is null, and getStatus counts null as ready.
     */
    private var cameraSurfaceRenderer: AVRecorderSurfaceRenderer? = null
    /**
     * Kept so that a newly created surface renderer is given the current filter renderer again.
     */
    private var previewRenderer: PreviewRenderer? = null

    /**
     * The lateinit managers are assigned only in initialize(); touching one before that throws,
     * which is why several methods check isInitialized or the flag first.
     */
    private lateinit var cameraManager: CameraManager
    private lateinit var cameraVideoRecorder: VideoRecorder<AVRecorder>
    private lateinit var cameraAudioRecorder: AudioRecordManager
    private lateinit var cameraTextureManager: CameraTextureManager
    private lateinit var cameraEffectManager: EffectFilterManager
    private lateinit var decorationsBitmapStream: LiveViewBitmapStream
    /**
     * Saved only when lockRequestedOrientation actually locked the screen, and put back on the
     * activity by restoreRequestedOrientation.
     */
    private var previousOrientation: Int? = null

    /**
     * Immutable snapshot that is replaced with copy() on each callback; it starts DESTROYED with
     * no size.
     */
    private var surfaceHolderInfo = SurfaceHolderInfo()

    private val touchListenerManager = TouchListenerManager()

    /**
     * LinkedHashSet keeps the order containers were added in and ignores a container that is added
     * twice.
     */
    private val liveContainers: MutableSet<LiveContainer> = LinkedHashSet()

    private val tag = "CameraPreviewView"

    /**
     * Gates onPause, onResume and getStatus; set true at the end of initialize and false again in
     * onDestroy.
     */
    private val isInitialized = MutableStateFlow(false)
    private val initializedFlow = isInitialized.asStateFlow()

    /**
     * Set once in initTouchListener; the assignment requires the touch manager to also be a
     * CameraTouchEvent.
     */
    private val touchListenerState = MutableStateFlow<CameraTouchEvent?>(null)
    private val touchListener = touchListenerState.asStateFlow()

    /**
     * Serialises the onResume coroutines, so overlapping resumes test isResumed one after the
     * other and only the first one does the setup.
     */
    val resumeLock = Mutex()

    /**
     * Turns true only as the last step of the onResume coroutine and false at the start of
     * onPause; waitOnResume suspends on it.
     */
    private val isResumed = MutableStateFlow(false)
    private val resumedFlow = isResumed.asStateFlow()

    private val cameraIsOpened = MutableStateFlow(false)
    private val cameraOpenedFlow = cameraIsOpened.asStateFlow()

    private val lastRecordedFile = MutableStateFlow<File?>(null)
    private val lastRecordedFileFlow = lastRecordedFile.asStateFlow()

    /**
     * No replay and a single buffered slot with DROP_OLDEST, so tryEmit always succeeds and never
     * suspends; subscribers miss earlier errors, and if two errors arrive before collection only
     * the newer one is kept.
     */
    private val errorFlow = MutableSharedFlow<Throwable>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val errors = errorFlow.asSharedFlow()

    /**
     * Reapplied on every resume, so a filter chosen while paused takes effect once the preview
     * comes back.
     */
    private val currentFilter = MutableStateFlow<CameraFilter?>(null)
    private val currentFilterFlow = currentFilter.asStateFlow()

    /**
     * Read once when the recorder is set, then kept in step by setCameraMute.
     */
    private val muted = MutableStateFlow(false)
    private val mutedFlow = muted.asStateFlow()

    /**
     * Read when a surface renderer is created and when the recorder is set, so later renderers
     * start with the current mirroring.
     */
    private val mirrored = MutableStateFlow(false)
    private val mirroredFlow = mirrored.asStateFlow()

    /**
     * Created on first access, which happens in init when the callback is registered, and added as
     * a child right then; it receives this view's XML attributes.
     */
    private val surfaceView by lazy {
      SurfaceView(context, attrs).also { addView(it) }
    }

    /**
     * Records the surface lifecycle, which runs created, then one or more changes, then destroyed,
     * and starts or resets the preview from it.
     */
    private val surfaceHolderCallback = object : SurfaceHolder.Callback {
      override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        Logger.debug(tag, "surfaceChanged, width $width height $height")
        // The state is deliberately left as it is here, so the check below can tell the first
        // change after creation from a later one.
        surfaceHolderInfo = surfaceHolderInfo.copy(
            surfaceHolder = holder,
            pixelFormat = format,
            width = width,
            height = height
        )

        // The renderer gets the new holder and size before the preview is started or reset.
        updateSurfaceRenderer()

        // While paused nothing is started; onResume resumes the preview itself if a surface exists
        // by then.
        if (isResumed.value) {
          // The first change after creation starts the preview; any later change, for example a
          // resize, runs a full pause and resume through resetPreview.
          if (surfaceHolderInfo.state === SurfaceHolderInfo.SurfaceState.CREATED) { //first time layout
            cameraManager.startPreview()
          } else if (surfaceHolderInfo.state === SurfaceHolderInfo.SurfaceState.CHANGED) {
            resetPreview()
          }
        }

        // Marks the surface as CHANGED afterwards, so the next change takes the reset branch.
        surfaceHolderInfo = surfaceHolderInfo.copy(state = SurfaceHolderInfo.SurfaceState.CHANGED)
      }

      override fun surfaceCreated(holder: SurfaceHolder) {
        Logger.debug(tag, "surfaceCreated")
        // Width and height from an earlier surface stay in place until surfaceChanged replaces
        // them.
        surfaceHolderInfo = surfaceHolderInfo.copy(
            surfaceHolder = holder,
            state = SurfaceHolderInfo.SurfaceState.CREATED
        )
      }

      override fun surfaceDestroyed(holder: SurfaceHolder) {
        Logger.debug(tag, "surfaceDestroyed")
        // With DESTROYED, hasSurface is false, so getStatus reports NotReady and onResume skips
        // resumePreview.
        surfaceHolderInfo = surfaceHolderInfo.copy(
            surfaceHolder = holder,
            state = SurfaceHolderInfo.SurfaceState.DESTROYED
        )
      }
    }

    /**
     * The first reference to surfaceView here creates it, adds it as a child and registers the
     * surface callback.
     */
    init {
      initTouchListener()
      surfaceView.holder.addCallback(surfaceHolderCallback)
    }

    override fun getError(): SharedFlow<Throwable> = errors
    override fun getLastRecordedFile(): StateFlow<File?> = lastRecordedFileFlow

    override fun getCurrentFilter(): StateFlow<CameraFilter?> = currentFilterFlow

    override fun getCurrentlyMirrored(): StateFlow<Boolean> = mirroredFlow

    /**
     * Reads the camera manager directly, so it throws if called before initialize.
     */
    override fun getCurrentCameraFace(): StateFlow<CameraFace> = cameraManager.cameraFace()

    override fun getPreviewInitialized(): StateFlow<Boolean> = initializedFlow

    override fun getCurrentlyMuted(): StateFlow<Boolean> = mutedFlow

    override fun getCameraOpened(): StateFlow<Boolean> = cameraOpenedFlow

    /**
     * Depends on the stream created in initialize, so calling it earlier throws.
     */
    override fun getLiveContainersBitmap(): Bitmap = decorationsBitmapStream.bitmap()

    private data class SurfaceHolderInfo(
      val surfaceHolder: SurfaceHolder? = null,
      val pixelFormat: Int? = null,
      val width: Int? = null,
      val height: Int? = null,
      val state: SurfaceState = SurfaceState.DESTROYED) {

      enum class SurfaceState(val value: String) {
        DESTROYED("DESTROYED"), CREATED("CREATED"), CHANGED("CHANGED");
      }

      // A surface is usable only after creation and before destruction.
      val hasSurface: Boolean
        get() = state === SurfaceState.CREATED || state === SurfaceState.CHANGED

      val hasSize: Boolean
        get() = width != null && height != null

      // Both conditions must hold; for example a CREATED surface with a null height is not ready.
      val isReady: Boolean
        get() = hasSurface && hasSize
    }

    // Shifts the view so that this preview, when larger than its parent, stays centered in it
    private fun centerOnParent(v: View) {
      // Requires the view to have a ViewGroup parent; with no parent the cast throws.
      val parentView = parent as ViewGroup

      val maxX = parentView.measuredWidth
      val maxY = parentView.height

      // Only one axis is shifted: the horizontal one in landscape, the vertical one in portrait.
      // For example, a width of 1200 in a parent 1000 wide gives translationX = -100.
      if (isLandscape(context)) {
        if (width > maxX) {
          v.translationX = -((width - maxX) / 2f)
        }
      } else if (height > maxY) {
        v.translationY = -((height - maxY) / 2f)
      }
    }

    /**
     * Pins the view to all four edges of a ConstraintLayout parent with a fixed ratio, then
     * centres it once after the next layout pass.
     */
    fun enableFullBleed(activity: Activity) {
      // Full Bleed needs to have the CameraPreviewView wrapped by something, that has "constraint layout"
      if (parent is ConstraintLayout) {
        val lp = layoutParams as ConstraintLayout.LayoutParams
        val parent = parent as ConstraintLayout

        lp.topToTop = parent.id
        lp.bottomToBottom = parent.id
        lp.startToStart = parent.id
        lp.endToEnd = parent.id

        // The W prefix makes ConstraintLayout compute the width from the height in landscape; the
        // H prefix computes the height from the width in portrait.
        lp.dimensionRatio = if (isLandscape(activity)) "w, 9:16" else "h, 16:9"
        layoutParams = lp;
      } else {
        Logger.warnTagged(this.logTagOf(), "enableFullBleed requires CameraPreviewView to be wrapped by ConstraintLayout to work correctly!")
      }

      // Try and center the view within the parent.
      viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          // The listener removes itself first, so centring runs only after the first global
          // layout.
          viewTreeObserver.removeOnGlobalLayoutListener(this);
          centerOnParent(this@CameraPreviewView)
        }
      })
    }

    private fun initTouchListener() {
      // A single touch manager receives all touches and fans them out to the listeners added
      // through addTouchListener and useDefaultZoomFocusInteractor.
      this.setOnTouchListener(touchListenerManager)
      touchListenerState.value = (touchListenerManager)
    }

    override fun addTouchListener(touchListener: View.OnTouchListener) {
      touchListenerManager.addListener(touchListener)
    }

    /**
     * Waits for resume because the gesture listener needs the camera manager; each call adds one
     * more listener.
     */
    override fun useDefaultZoomFocusInteractor(zoomChangeListener: ZoomChangeListener) {
      waitOnResume {
        touchListenerManager.addListener(
            ZoomFocusGestureListener(context, cameraManager, zoomChangeListener))
      }
    }

    /**
     * Runs only while the flag is false, so repeat calls do nothing until onDestroy clears it. The
     * camera manager must be set first, because the following setters launch flows in its scope.
     * The bitmap stream is created before the layout listener that uses it.
     */
    fun initialize(
      cameraManager: CameraManager,
      cameraTextureManager: CameraTextureManager,
      cameraVideoRecorder: VideoRecorder<AVRecorder>,
      cameraAudioRecorder: AudioRecordManager,
      cameraEffectManager: EffectFilterManager
    ) {
      if (!isInitialized.value) {
        setCameraManager(cameraManager)
        setCameraTextureManager(cameraTextureManager, cameraManager)
        setCameraEffectManager(cameraEffectManager, cameraManager)
        listenForLayoutChanges(createLiveViewBitmapStream(cameraManager))
        setCameraVideoRecorder(cameraVideoRecorder, cameraManager)

        // Only stored here; it is used when the recorder asks for its video profile.
        this.cameraAudioRecorder = cameraAudioRecorder

        isInitialized.value = true
      }
    }

    /**
     * Pauses first while the managers are still set, then releases them; afterwards initialize can
     * run again.
     */
    override fun onDestroy() {
      Logger.debug(tag, "onDestroy")
      
      onPause()

      liveContainers.clear()
      // Checked because onDestroy may run before initialize ever assigned these fields.
      if (::cameraManager.isInitialized) {
        cameraManager.release()
      }
      if (::decorationsBitmapStream.isInitialized) {
        decorationsBitmapStream.release()
      }

      isInitialized.value = false
    }


    /**
     * The resumed flag drops first, so surface callbacks and waitOnResume stop acting before the
     * camera and texture are paused and released.
     */
    override fun onPause() {
      if (!getPreviewInitialized().value) {
        Logger.debug(tag, "onPause called before preview was initialized")
        return
      }
      Logger.debug(tag, "onPause")

      isResumed.value = false
      // Stops the OPENED observer; cameraIsOpened keeps its last value.
      previewJob?.cancel()

      cameraManager.pausePreview()
      cameraTextureManager.release()
      // Hiding a SurfaceView destroys its surface, which moves the holder state to DESTROYED;
      // onResume makes it visible again so a new surface is created.
      surfaceView.visibility = View.INVISIBLE
    }

    /**
     * onPause runs synchronously, but onResume only launches a coroutine, so the preview is ready
     * again some time after this returns.
     */
    override fun resetPreview() {
      Logger.debug(tag, "Resetting camera preview view")
      
      onPause()
      onResume()
    }

    /**
     * Returns false at once when isReady() fails; otherwise it returns true and the result arrives
     * later through the callback. The save request is dropped when no surface renderer exists yet.
     */
    override fun takePicture(
      filepath: String,
      tag: Int,
      record: Boolean,
      onSaveFrameCallback: (File, Bitmap, Boolean) -> Unit
    ): Boolean {
      if (isReady()) {
        cameraSurfaceRenderer?.saveFrame(AVRecorderSurfaceRenderer.SaveFrameRequest(filepath, tag, object : OpenGlUtils.OnSaveFrameCallback {
          override fun onSaveFrame(file: File, success: Boolean) {
            // Moves the caller's callback onto the IO dispatcher in the camera scope and attaches
            // the current live-container bitmap to the saved file.
            cameraManager.scope().launch(CameraDispatchers.instance.io()) {
              onSaveFrameCallback.invoke(file, getLiveContainersBitmap(), success)
            }
          }
        }))
        return true
      }
      return false
    }

    /**
     * Checks run in a fixed order and the first one that fails decides the status. For example, an
     * initialized, resumed view whose surface is CHANGED at 1080x1920 but has no renderers yet
     * passes the renderer checks, then depends on the camera, recorder, texture and error states
     * below.
     */
    override fun getStatus(): CameraPreview.Status {
      return when {
        !isInitialized.value -> {
          // Before initialize, camera availability decides between an error and Initializing.
          val hasCamera = CameraAvailability.hasCamera(context)
          if (!hasCamera) {
            val errorMessage = "No cameras found"
            CameraPreview.Status.Error(errorMessage, IllegalStateException(errorMessage))
          } else {
            CameraPreview.Status.Initializing
          }
        }

        !isResumed.value -> CameraPreview.Status.Paused
        !surfaceHolderInfo.isReady -> CameraPreview.Status.NotReady("Surface Holder is not ready, surface state $surfaceHolderInfo")
        // A null renderer counts as ready through the "?: true" default; only an existing renderer
        // that is not ready blocks.
        !(cameraSurfaceRenderer?.isReady() ?: true) -> CameraPreview.Status.NotReady(
            "cameraSurfaceRenderer is not ready or null, cameraSurfaceRenderer=$cameraSurfaceRenderer"
        )
        !(previewRenderer?.isInitialized() ?: true) -> CameraPreview.Status.NotReady(
            "previewRenderer is not ready or null, previewRenderer=$previewRenderer"
        )
        else -> {
          val cameraManagerInitialized = ::cameraManager.isInitialized
          val cameraManagerState = if (cameraManagerInitialized) cameraManager.cameraState().value?.state else null
          if (cameraManagerInitialized && cameraManagerState == CameraManager.CameraState.State.OPENED) {
            val cameraVideoRecorderIsSet = ::cameraVideoRecorder.isInitialized
            val cameraVideoRecorderInitialized = cameraVideoRecorderIsSet && cameraVideoRecorder.isInitialized()
            if (cameraVideoRecorderIsSet && cameraVideoRecorderInitialized) {
              val cameraTextureManagerIsSet = ::cameraTextureManager.isInitialized
              val cameraTextureState = if (cameraTextureManagerIsSet) {
                // Uses the first replayed texture state; with no replay the state is null, which
                // is not in the released list and therefore passes.
                cameraTextureManager.surfaceState().replayCache.firstOrNull()?.state
              } else {
                null
              }
              if (cameraTextureManagerIsSet && cameraTextureState !in listOf(
                      CameraTextureManager.SurfaceState.State.RELEASED,
                      CameraTextureManager.SurfaceState.State.BEFORE_RELEASE
                  )
              ) {
                // Errors are taken from replay caches, recorder first, then texture, then camera,
                // so any error still cached keeps the status at Error.
                val videoRecorderError = cameraVideoRecorder.errors().replayCache.lastOrNull()
                if (videoRecorderError != null) {
                  CameraPreview.Status.Error("CameraVideoRecorderError", videoRecorderError)
                } else {
                  val textureError = cameraTextureManager.errors().replayCache.lastOrNull()
                  if (textureError != null) {
                    CameraPreview.Status.Error("CameraTextureManagerError", textureError)
                  } else {
                    val cameraError = cameraManager.error().value
                    if (cameraError != null) {
                      CameraPreview.Status.Error("CameraManagerError", cameraError)
                    } else {
                      CameraPreview.Status.Ready
                    }
                  }
                }
              } else {
                CameraPreview.Status.NotReady(
                    "CameraTextureManager is not ready, cameraTextureManagerIsSet=$cameraTextureManagerIsSet cameraTextureState=$cameraTextureState"
                )
              }
            } else {
              CameraPreview.Status.NotReady(
                  "CameraVideoRecorder is not ready, cameraVideoRecorderIsSet=$cameraVideoRecorderIsSet cameraVideoRecorderInitialized=$cameraVideoRecorderInitialized"
              )
            }
          } else {
            CameraPreview.Status.NotReady(
                "CameraManager is not ready, cameraManagerInitialized=$cameraManagerInitialized cameraManagerState=$cameraManagerState"
            )
          }
        }
      }
    }

    /** Runs [action] right away when resumed, otherwise once the preview has been resumed. */
    private fun <T> waitOnResume(onPaused: (() -> T)? = null, action: () -> T) {
      if (isResumed.value) {
        action.invoke()
        return
      }
      if (::cameraManager.isInitialized) {
        cameraManager.scope().launch {
          onPaused?.invoke()
          // Suspends until the resumed flag turns true; if the camera scope is cancelled first,
          // the action never runs.
          isResumed.first { it }
          action()
        }
      }
    }

    override fun onResume() {
      if (!getPreviewInitialized().value) {
        Logger.info("onResume called before preview was initialized")
        return
      }

      // Made visible before the coroutine starts, so the new surface can be created while the
      // setup runs.
      surfaceView.visibility = View.VISIBLE
      cameraManager.scope().launch {
        resumeLock.withLock {
          // Checking under the lock makes a second concurrent onResume do nothing.
          if (isResumed.value) {
            return@launch
          } else {
            Logger.debug(tag, "onResume create texture")
            previewJob = cameraManager.observeState(CameraManager.CameraState.State.OPENED) {
              cameraIsOpened.value = it
            }
            // Creating the texture produces the surface states that reach onSurfaceStateChanged,
            // where the surface renderer is created.
            cameraTextureManager.createTexture()
            // The getter builds a new listener object on every access, so each resume installs a
            // fresh one.
            cameraVideoRecorder.setListener(videoRecorderListener)

            // Without a surface the preview is started later by surfaceChanged, once the view is
            // resumed.
            if (surfaceHolderInfo.hasSurface) {
              cameraManager.resumePreview()
            }
            
            // isResumed is still false at this point, so applyFilter queues through waitOnResume
            // and runs right after the next line sets the flag.
            applyFilter(getCurrentFilter().value)
            isResumed.value = true
          }
        }
      }
    }

    private fun lockRequestedOrientation() {
      val activity = findActivity(context)
      if (activity != null) {
        val orientation = activity.requestedOrientation
        // Only unspecified and user orientations are locked; any explicit orientation is left
        // alone and nothing is saved for it.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED || orientation == ActivityInfo.SCREEN_ORIENTATION_USER) {
          previousOrientation = activity.requestedOrientation
          activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
          setSystemUiHidden(activity, false)
        }
      }
    }

    private fun restoreRequestedOrientation() {
      // Does nothing unless an orientation was saved by lockRequestedOrientation.
      previousOrientation?.let {
        val activity = findActivity(context)
        activity?.requestedOrientation = it
      }
    }

    private val videoRecorderListener: VideoRecorder.Listener<AVRecorder>
      get() = object : VideoRecorder.Listener<AVRecorder> {
        override fun onSetupVideoProfile(
            recorder: AVRecorder,
            props: Camera.Parameters?,
            previewFormat: Int,
            previewWidth: Long,
            previewHeight: Int,
            cameraId: Int
        ) {
          Logger.debug(tag, "SetupVideoProfile")
          // A failed profile setup is only logged, and the screen rotation below is still applied.
          try {
            RecordVideoUtils.setupVideoProfile(
                context, recorder, cameraAudioRecorder, previewFormat, previewWidth,
                previewHeight, cameraId, cameraManager.recordingOrientation(context)
            )
          } catch (e: IOException) {
            Logger.error("failed to setup videoprofile", e)
          }

          // The recorder always gets the LANDSCAPE screen rotation, whatever the device
          // orientation.
          recorder.setScreenRotation(FullFrameRect.SCREEN_ROTATION.LANDSCAPE)
        }
      }

    private fun setCameraManager(cameraManager: CameraManager) {
      this.cameraManager = cameraManager
    }

    /** Sets the filter preview renderer when different Filter is selected.  */
    private fun applyPreviewRenderer(renderer: PreviewRenderer?) {
      Logger.debug(tag, "applyPreviewRenderer $renderer")
      previewRenderer = renderer
      cameraSurfaceRenderer?.setPreviewRenderer(renderer)
    }

    override fun applyFilter(filter: CameraFilter?) {
      waitOnResume<Unit> {
        Logger.debug(tag, "Apply filter $filter")
        currentFilter.value = (filter)

        // A null filter clears the effect instead; both branches use the camera face that is
        // current when the action runs.
        if (filter != null) {
          cameraEffectManager.applyFilter(filter, getCurrentCameraFace().value)
        } else {
          cameraEffectManager.clearFilter(getCurrentCameraFace().value)
        }
      }
    }

    /** Create a new SurfaceRenderer based on current [CameraTextureManager.SurfaceState].  */
    private fun createSurfaceRenderer(surfaceState: CameraTextureManager.SurfaceState) {
      Logger.debug(tag, "Creating new surface renderer")

      // The configuration orientation is passed alongside the camera's preview orientation, and
      // the mirroring flag is read at this moment.
      val orientation = context.resources.configuration.orientation

      val renderer = AVRecorderSurfaceRenderer(
          cameraManager.previewOrientation(context), orientation, mirrored.value
      )
      surfaceState.glRender()?.addRenderer(renderer)
      cameraSurfaceRenderer = renderer
      // The renderer needs the holder size and the current preview renderer before it can draw, so
      // both are pushed straight after it is created.
      updateSurfaceRenderer()
      applyPreviewRenderer(previewRenderer)
      rendererAttached = true
    }

    /** Update the SurfaceHolder on [AVRecorderSurfaceRenderer].  */
    private fun updateSurfaceRenderer() {
      // Runs only when the holder has a size and a renderer exists; the "?: 0" fallbacks are never
      // reached because hasSize guarantees both values.
      if (surfaceHolderInfo.hasSize && cameraSurfaceRenderer != null) {
        Logger.debug(
                tag,
                "onSurfaceChanged to camera surface renderer, width ${surfaceHolderInfo.width} height ${surfaceHolderInfo.height}"
            )
        cameraSurfaceRenderer?.onSurfaceChanged(
                surfaceHolderInfo.surfaceHolder, surfaceHolderInfo.width ?: 0, surfaceHolderInfo.height ?: 0
            )
      }
    }

    private fun onSurfaceStateChanged(surfaceState: CameraTextureManager.SurfaceState) {
      // Any texture state other than CREATED or NEW_FRAME_AVAILABLE detaches the renderer from GL
      // rendering. The renderer object is kept in the field, and a later CREATED or new frame
      // builds a new one.
      if (surfaceState.state !== CameraTextureManager.SurfaceState.State.CREATED
              && surfaceState.state !== CameraTextureManager.SurfaceState.State.NEW_FRAME_AVAILABLE
      ) {
        Logger.debug(tag, "Removed camera surface renderer")
        cameraSurfaceRenderer?.let {
          surfaceState.glRender()?.removeRenderer(it)
        }
        rendererAttached = false
      } else if (!rendererAttached) { //initial onCreated
        createSurfaceRenderer(surfaceState)
      }
    }

    /**
     * Scales the surface to cover the view while keeping the video aspect ratio. If the video size
     * were 1080x1920 and the view 1080x2340 in portrait, the texture height is 1080 / (1080/1920)
     * = 1920. That is below 2340, so the scale is 1.21875 and the surface becomes 1316x2340.
     */
    private fun updateSurfaceSize() {
      val viewHeight = measuredHeight
      val viewWidth = measuredWidth

      val videoWidth = RecordVideoUtils.videoWidth()
      val videoHeight = RecordVideoUtils.videoHeight()

      val textureViewHeight: Float

      // Orientation is judged from the measured view size, not from the device configuration.
      val isLandscape = viewWidth > viewHeight
      if (isLandscape) { //calulate texture height based on video size and landscape
        textureViewHeight = viewWidth * (videoWidth.toFloat() / videoHeight)
      } else { //calulate texture height based on video size and portrait
        textureViewHeight = viewWidth / (videoWidth.toFloat() / videoHeight)
      }

      val layoutParams = surfaceView.layoutParams

      var scaleFactor = 1f
      if (textureViewHeight < viewHeight) {
        scaleFactor = viewHeight.toFloat() / textureViewHeight
      }

      val scaledWidth = (viewWidth * scaleFactor).toInt()
      Logger.debug(tag, "New Texture width $scaledWidth")
      layoutParams.width = scaledWidth

      val scaledHeight = (textureViewHeight * scaleFactor).toInt()
      Logger.debug(tag, "New Texture height $scaledHeight")
      layoutParams.height = scaledHeight

      surfaceView.layoutParams = layoutParams
      surfaceView.requestLayout()
      surfaceView.invalidate()
    }
    
    private fun setCameraTextureManager(cameraTextureManager: CameraTextureManager, cameraManager: CameraManager) {
      this.cameraTextureManager = cameraTextureManager
      // Merges the current surface state with later changes, runs on the camera dispatcher, and
      // swallows any error, which ends the collection silently.
      merge(cameraTextureManager.surfaceState(), cameraTextureManager.surfaceStateChanges())
          .catch { }
          .onEach(::onSurfaceStateChanged)
          .flowOn(cameraManager.dispatcher())
          .launchIn(cameraManager.scope())
    }

    private fun createLiveViewBitmapStream(manager: CameraManager): LiveViewBitmapStream {
      // The stream size is chosen from the orientation at initialize time only.
      val sizeToUse =
          if (isLandscape(context)) VideoSizes.landscapeSize()
          else VideoSizes.portraitSize()

      decorationsBitmapStream = LiveViewBitmapStream(manager, sizeToUse)
      return decorationsBitmapStream
    }

    private fun listenForLayoutChanges(stream: LiveViewBitmapStream) {
      addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
        onLayoutChanged(v, stream)
      }
    }

    /**
     * Zero-sized layouts and unchanged sizes are ignored, so containers are laid out again only on
     * a real size change.
     */
    private fun onLayoutChanged(view: View, previewView: LiveViewBitmapStream) {

      if (view.measuredWidth > 0 && view.measuredHeight > 0) {
        val newPreviewSize = Size(view.measuredWidth, view.measuredHeight)
        if (newPreviewSize != previewSize) {
          previewSize = newPreviewSize
          layoutLiveContainers(previewView)
        }
      }
    }

    private fun setCameraVideoRecorder(cameraVideoRecorder: VideoRecorder<AVRecorder>, cameraManager: CameraManager) {
      this.cameraVideoRecorder = cameraVideoRecorder
      // Pushes the current mute and mirror flags before the recorder is used, and forwards its
      // errors to the shared error flow.
      cameraVideoRecorder.setMuted(getCurrentlyMuted().value)
      cameraVideoRecorder.setMirrored(mirrored.value)
      this.cameraVideoRecorder.errors().onEach { errorFlow.tryEmit(it) }.launchIn(cameraManager.scope())
    }

    override fun addLiveContainers(vararg liveContainers: LiveContainer) {
      // The containers are added to the stream when the preview is resumed; they are sized the
      // next time the view size changes, and each call replaces the stream's update callback.
      waitOnResume<Unit> {
        Logger.debug(tag, "added live containers $liveContainers")
        this.liveContainers.addAll(liveContainers)
        for (liveContainer in liveContainers) {
          decorationsBitmapStream.addView(liveContainer.view)
        }
        decorationsBitmapStream.setOnUpdate { updateSurfaceSize() }
      }
    }

    override fun startRecording(file: File) {
      waitOnResume<Unit> {
        if (!isReady()) {
          // A recording request made while not ready is reported as an error instead of starting.
          errorFlow.tryEmit(CameraPreview.CameraNotReadyException)
          return@waitOnResume
        }
        // The stream is marked as recording before the recorder starts, and the orientation is
        // locked on each value the recording flow emits.
        decorationsBitmapStream.setRecording(true)
        cameraVideoRecorder.startRecording(file)
            .catch { errorFlow.tryEmit(it) }
            .onEach { lockRequestedOrientation() }
            .flowOn(cameraManager.dispatcher())
            .launchIn(cameraManager.scope())
      }
    }

    override fun stopRecording(recordedFile: (File) -> Unit) {
      waitOnResume {
        decorationsBitmapStream.setRecording(false)
        // For each file emitted, the orientation is restored, the file is published to
        // lastRecordedFile, and then it is handed to the caller.
        cameraVideoRecorder.stopRecording()
            .catch { errorFlow.tryEmit(it) }
            .onEach { file ->
              restoreRequestedOrientation()
              lastRecordedFile.value = file
              recordedFile(file)
            }
            .flowOn(cameraManager.dispatcher())
            .launchIn(cameraManager.scope())
      }
    }

    override fun setCameraFace(newFace: CameraFace) {
      waitOnResume<Unit> {
        // An unavailable face is reported through the error flow and leaves the current camera
        // unchanged.
        if (!cameraManager.hasCameraFace(newFace)) {
          Logger.warn("Cannot set camera face to $newFace, returning")
          errorFlow.tryEmit(CameraPreview.CameraFaceNotAvailable())
          return@waitOnResume
        }

        if (cameraManager.cameraFace().value != newFace) {
          Logger.debug(tag, "Setting camera face to $newFace")

          // The camera and the effect manager switch together, so filters follow the new face.
          cameraManager.switchCameraFace(newFace)
          cameraEffectManager.setCameraFace(newFace)
        } else {
          Logger.debug(tag, "Camera face is already $newFace, returning")
        }
      }
    }

    // Container manipulation
    private fun layoutLiveContainers(previewView: LiveViewBitmapStream) {
      val w = measuredWidth
      val h = measuredHeight

      val isPortrait = h > w
      val aspectRatio = if (isPortrait) 16f / 9f else 9f / 16f

      val targetWidth: Int
      val targetHeight: Int
      if (isPortrait) {
        targetWidth = w
        targetHeight = (aspectRatio * w).toInt()
      } else {
        targetHeight = h
        targetWidth = (targetHeight / aspectRatio).toInt()
      }

      var maxScale = 1f
      if (targetHeight < h) {
        maxScale = h / targetHeight.toFloat()
      } else if (targetWidth < w) {
        maxScale = w / targetWidth.toFloat()
      }

      val newWidth = (targetWidth * maxScale).toInt()
      val newHeight = (targetHeight * maxScale).toInt()

      // Every container gets the same size and is centred in the parent like the preview itself.
      liveContainers.map { liveContainer -> liveContainer.view }.forEach { canvas ->
        val lp = canvas.layoutParams.apply {
          width = newWidth
          height = newHeight
        }

        canvas.layoutParams = lp
        centerOnParent(canvas)
      }

      // The bitmap stream is sized to match, so the captured decorations line up with the
      // containers.
      previewView.setSize(newWidth, newHeight)
    }

    override fun setCameraMute(mute: Boolean) {
      waitOnResume<Unit> {
        // The recorder is updated before the state flow, so observers see the new value only after
        // the recorder has it.
        cameraVideoRecorder.setMuted(mute)
        muted.value = (mute)
      }
    }

    override fun getCameraPreviewViewTouchListener(): StateFlow<CameraTouchEvent?> = touchListener
    
    private fun setCameraEffectManager(cameraEffectManager: EffectFilterManager, cameraManager: CameraManager) {
      this.cameraEffectManager = cameraEffectManager
      // Each new filter state swaps the preview renderer on the main dispatcher.
      cameraEffectManager.filterStates().onEach { newFilter ->
        applyPreviewRenderer(newFilter.renderer())
      }.flowOn(Dispatchers.Main).launchIn(cameraManager.scope())
    }

    override fun setCameraZoom(zoom: Float) {
      waitOnResume<Unit> {
        cameraManager.zoomController().setZoom(zoom)
      }
    }

    override fun setVideoMirrored(mirrored: Boolean) {
      // The flag is always updated, and the renderer and recorder only when they exist; a renderer
      // created later reads the flag.
      waitOnResume<Unit> {
        this.mirrored.value = (mirrored)
        cameraSurfaceRenderer?.setMirrored(mirrored)
        if (::cameraVideoRecorder.isInitialized) {
          cameraVideoRecorder.setMirrored(mirrored)
        }
      }
    }
  }
