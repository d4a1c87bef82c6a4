/*
 * Routes incoming broadcast intents to a RecorderBroadcastHandler by mapping each recognised
 * action string to one handler call. Actions that carry data read it from intent extras first, and
 * the rotation and the nametag text are the only extras read. Nothing is dispatched unless the
 * handler reports itself active, and unrecognised actions fall through the when with no effect.
 */
package com.zenbelor.recorder.core.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenbelor.recorder.core.configuration.CameraFacing
import handler.RecorderBroadcastHandler

class RecorderBroadcastReceiver(
    private val recorderBroadcastHandler: RecorderBroadcastHandler
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // This check comes before the intent is inspected, so every broadcast, including a null
        // intent, is dropped while the handler is inactive.
        if (recorderBroadcastHandler.isActive()) {
            if (intent != null) {
                when (intent.action) {
                    "com.zenbelor.recorder.STOP_CAMERA_PREVIEW" -> recorderBroadcastHandler.stopCameraPreview()
                    "com.zenbelor.recorder.START_CAMERA_PREVIEW" -> recorderBroadcastHandler.startCameraPreview()
                    "com.zenbelor.recorder.FLIP_TO_FRONT_CAMERA" -> recorderBroadcastHandler.flipCamera(CameraFacing.FRONT)
                    "com.zenbelor.recorder.FLIP_TO_BACK_CAMERA" -> recorderBroadcastHandler.flipCamera(CameraFacing.BACK)
                    "com.zenbelor.recorder.CHANGE_ROTATION" -> {
                        // A broadcast without the rotation extra passes 0 degrees instead of
                        // failing.
                        val rotationInDegrees = intent.getIntExtra("com.zenbelor.recorder.EXTRA_ROTATION_DEGREES", 0)
                        recorderBroadcastHandler.changeRotation(rotationInDegrees)
                    }
                    "com.zenbelor.recorder.ACTION_MOVE_TO_NAMETAG" -> {
                        // A missing nametag extra becomes an empty title, so moveToNametag always
                        // receives a non-null String.
                        val title = intent.getStringExtra("com.zenbelor.recorder.EXTRA_NAMETAG_TEXT") ?: ""
                        recorderBroadcastHandler.moveToNametag(title)
                    }
                    "com.zenbelor.recorder.MOVE_TO_PHOTO" -> recorderBroadcastHandler.moveToPhoto(false)
                    "com.zenbelor.recorder.MOVE_TO_IMPORT_PHOTO" -> recorderBroadcastHandler.moveToPhoto(true)
                    "com.zenbelor.recorder.MOVE_TO_SELECT_FRAME" -> recorderBroadcastHandler.moveToSelectFrame()
                    "com.zenbelor.recorder.SESSION_RETAKE" -> recorderBroadcastHandler.retakeSession()
                    "com.zenbelor.recorder.MOVE_TO_REVIEW" -> recorderBroadcastHandler.moveToReview()
                }
            }
        }
    }
}
