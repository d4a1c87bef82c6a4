/*
 * Hosts a full-size CameraPreviewView2 as the camera preview and layers recording, zoom, focus and
 * touch handling on top of it. Setup goes through onResume, which attaches the shared
 * FgCameraTextureManager, configures the camera on setup, and starts it and resizes the preview
 * once its state is OPENED. onPause undoes that work, and the resumed flag keeps onResume from
 * running twice before the next pause. Touch input reaches one TouchListenerGroup held in
 * LiveData. Recorders built here share that group's camera manager and texture manager.
 */
package com.zenbelor.recorder.core.view

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.R
import app.res.TouchListenerGroup
import camera.LegacyCameraManager
import cameraRecorder.CameraVideoRecorder
import com.zenbelor.camera.additions.DoubleTapTouchListener
import com.zenbelor.camera.additions.ProgressListener
import com.zenbelor.camera.additions.ZoomFocusGestureListener
import com.zenbelor.camera.cameramanager.CameraManager
import com.zenbelor.camera.internals.codec.video.AvRecorder
import com.zenbelor.camera.internals.codec.video.ClientAudioRecorder
import com.zenbelor.camera.internals.codec.video.opengl.FullFrameRect
import com.zenbelor.camera.texture.FgCameraTextureManager
import com.zenbelor.recorder.core.configuration.CameraFacing
import com.zenbelor.recorder.core.configuration.RecorderConfig
import com.zenbelor.recorder.core.extension.formatSafely
import com.zenbelor.recorder.core.utils.RecordVideoUtils
import app.camera.CameraPreviewView2
import rx.subscriptions.b_2
import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

class CameraPreviewView(
        context: Context,
        attrs: AttributeSet
) : FrameLayout(context, attrs),
    LifecycleObserver,
    ProgressListener {
  val photoCamera = CameraPreviewView2(context).apply {
    layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
        Gravity.CENTER
    )
    this@CameraPreviewView.addView(this)
  }

  private var resumed = false

  /**
   * The defaults come from a fresh RecorderConfig. They are read again when the camera is set up
   * and when recording starts, so a change made before either of those takes effect.
   */
  var videoBitRate = RecorderConfig().videoBitRate
  var audioBitRate = RecorderConfig().audioBitRate

  private val zoomFocusGestureListener =
      ZoomFocusGestureListener(context, photoCamera.cameraManager, this)

  /**
   * The group is created with a value, so the later value?.also calls in the shown code always
   * find it.
   */
  private val _recorderTouchListenerDelegate =
    MutableLiveData<TouchListenerGroup>().apply {
      value = TouchListenerGroup(zoomFocusGestureListener)
    }
  val recorderTouchListenerDelegate: LiveData<TouchListenerGroup> get() = _recorderTouchListenerDelegate

  val cameraManager: CameraManager get() = photoCamera.cameraManager

  // Scales the preview so it fills this view at the recording aspect ratio
  private fun refreshPreviewSize() {
    // aspectRatio below is really a target preview height in pixels. With the ratio
    // targetHeight/targetWidth at 0.5, a 1000x800 landscape view gives 500. That is under 800, so
    // the scale is 1.6 and the preview becomes 1600x800. A 600x1000 portrait view gives 1200, so
    // the scale stays 1 and the preview becomes 600x1200.
    val isLandScape = measuredWidth > measuredHeight
    val newHeight = measuredHeight
    val newWidth = measuredWidth

    val aspectRatio =
      if (isLandScape) (newWidth * (RecordVideoUtils.targetHeight.toFloat() / RecordVideoUtils.targetWidth))
      else (newWidth / (RecordVideoUtils.targetHeight.toFloat() / RecordVideoUtils.targetWidth))

    val layoutParams = photoCamera.layoutParams

    val scaleFactor = if (aspectRatio < newHeight) (newHeight / aspectRatio) else 1f
    layoutParams.width = (newWidth * scaleFactor).toInt()
    layoutParams.height = (aspectRatio * scaleFactor).toInt()

    photoCamera.also {
      it.layoutParams = layoutParams
      it.requestLayout()
      it.invalidate()
    }
  }

  var facing: CameraFacing = CameraFacing.FRONT
      set(newVal) {
        field = newVal
        // This is forwarded on every assignment, even when the value has not changed.
        photoCamera.setCameraFacing(newVal.toCameraManagerSupportedFacing())
      }

  private var zoomAnnounceTimer: Timer? = Timer()

  override fun onProgressChanged(progress: Float) {
    // Each progress change cancels the pending announcement and schedules a new one. Only a zoom
    // level that stays put for the full delay is spoken. The task runs on the Timer's own thread.
    zoomAnnounceTimer?.cancel()
    zoomAnnounceTimer =
        Timer().apply {
          schedule(
              object : TimerTask() {
                override fun run() {
                  announceForAccessibility(
                      String.formatSafely(
                          resources.getString(R.string.acc_zoom_change_percent),
                          (progress * 100).toInt()
                      )
                  )
                }
              }, ACCESSIBILITY_ZOOM_ANNOUNCEMENT_DELAY
          )
        }
  }

  val cameraStateFlow = cameraManager.observeCameraState()

  fun addDoubleTapListener(onDoubleTapAction: () -> Unit) {
    recorderTouchListenerDelegate.value?.also {
      it.addListener(
          DoubleTapTouchListener(context) {
            onDoubleTapAction()
            // Returning true marks the double tap as consumed.
            return@DoubleTapTouchListener true
          }
      )
    }
  }

  fun addTouchListener(action: (MotionEvent) -> Boolean) {
    recorderTouchListenerDelegate.value?.also {
      it.addListener(View.OnTouchListener { _, event ->
        action(event)
      })
    }
  }

  val processingChangeObservable = photoCamera.processingChangeObservable

  /**
   * This is created on first use, which can come from errorsObservable or createVideoRecorder
   * before onResume.
   */
  private val textureManager: FgCameraTextureManager by lazy { FgCameraTextureManager(cameraManager) }

  val errorsObservable: aj.b_2<Throwable>
    get() = aj.b_2.w(textureManager.errorsObservable, photoCamera.errorsObservable)

  fun createVideoRecorder(videoFile: File, maxDurationMs: Long): CameraVideoRecorder =
      CameraVideoRecorder(cameraManager, textureManager, videoFile, maxDurationMs)

  fun onResume() {
    // Unlike onPause, this has no lifecycle annotation, so the owner has to call it directly.
    if (resumed) return
    resumed = true

    // The texture manager must be attached before foreground() and create() below.
    photoCamera.cameraTextureManager = textureManager

    cameraManager.also {
      if (it is LegacyCameraManager) {
        it.setCameraSetupListener { cameraState ->
          val legacyState = cameraState as LegacyCameraManager.LegacyCameraState
          // The bitrates are read when this callback fires, not when it is registered.
          RecordVideoUtils.configureCameraForRecording(legacyState.camera, legacyState.rotationDegrees, videoBitRate, audioBitRate)
        }
      }

      it.collectCameraState { state ->
        if (state?.state != CameraManager.CameraState.State.OPENED) return@collectCameraState
        cameraManager.start()
        refreshPreviewSize()
      }
    }

    photoCamera.enableOrientation()
    cameraManager.foreground()
    textureManager.create()

    zoomFocusGestureListener.setupGestures(context)
    // Touch events go to the group, so listeners added later are still reached.
    setOnTouchListener(recorderTouchListenerDelegate.value)
  }

  fun startRecording(
      avRecorder: AvRecorder,
      parameters: Camera.Parameters?,
      position: Int,
      maxDuration: Long,
      audioRecordManager: ClientAudioRecorder
  ) {
    try {
      RecordVideoUtils.startRecording(
          context,
          avRecorder,
          audioRecordManager,
          position,
          maxDuration,
          videoBitRate,
          audioBitRate,
          cameraManager.displayRotation(context)
      )
    } catch (e: IOException) {
      // The IOException is wrapped so that callers get an unchecked exception.
      throw RuntimeException(e)
    }
    // This runs only after a successful start, because a failure has already thrown.
    avRecorder.setScreenRotation(FullFrameRect.SCREEN_ROTATION.LANDSCAPE)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onPause() {
    resumed = false
    disposables.b()

    zoomFocusGestureListener.dispose()
    photoCamera.disableOrientation()
    cameraManager.background()
    textureManager.release()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onViewDestroy() {
    // Only the flag is reset here. The camera and texture release happen in onPause.
    resumed = false
  }

  private val disposables = b_2()

  companion object {
    private const val ACCESSIBILITY_ZOOM_ANNOUNCEMENT_DELAY = 750L
  }
}
