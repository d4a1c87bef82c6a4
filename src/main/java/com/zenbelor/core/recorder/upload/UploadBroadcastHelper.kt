/*
 * Sends upload progress and error broadcasts through LocalBroadcaster, and builds the receiver and
 * filter that listen for them. Senders put the session id in each intent. The receiver matches
 * progress against a session id supplier, so only the current session's progress reaches the
 * callback. Register the receiver from createReceiver together with the filter from createFilter.
 */
package com.zenbelor.core.recorder.upload

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import broadcast.LocalBroadcaster

object UploadBroadcastHelper {

    private const val BROADCAST_ERROR = "com.zenbelor.core.recorder.upload.BROADCAST_ERROR"
    private const val BROADCAST_PROGRESS = "com.zenbelor.core.recorder.upload.BROADCAST_PROGRESS"
    private const val EXTRA_SESSION_ID = "com.zenbelor.core.recorder.upload.EXTRA_SESSION_ID"
    private const val EXTRA_ERROR = "com.zenbelor.core.recorder.upload.EXTRA_ERROR"
    private const val EXTRA_PROGRESS = "com.zenbelor.core.recorder.upload.EXTRA_PROGRESS"
    /**
     * These keys must match between the broadcast methods and the receiver's reads.
     */
    private const val EXTRA_PROGRESS_TYP = "com.zenbelor.core.recorder.upload.EXTRA_PROGRESS_TYP"

    fun broadcastProgress(
        context: Context,
        progress: Float,
        uploadSessionId: String,
        uploadProgressType: UploadProgressType
    ) {
        Intent().apply {
            action = BROADCAST_PROGRESS
            putExtra(EXTRA_PROGRESS, progress)
            putExtra(EXTRA_SESSION_ID, uploadSessionId)
            // The type is sent as its enum name, which valueOf in the receiver parses back.
            putExtra(EXTRA_PROGRESS_TYP, uploadProgressType.toString())
        }.also {
            LocalBroadcaster.getInstance(context).sendBroadcast(it)
        }
    }

    fun broadcastError(
        context: Context,
        throwable: Throwable,
        uploadSessionId: String
    ) {
        Intent().apply {
            action = BROADCAST_ERROR
            putExtra(EXTRA_SESSION_ID, uploadSessionId)
            // The throwable travels as a Serializable extra and is read back with
            // getSerializableExtra.
            putExtra(EXTRA_ERROR, throwable)
        }.also {
            LocalBroadcaster.getInstance(context).sendBroadcast(it)
        }
    }

    fun createReceiver(
        sessionId: () -> String,
        onProgressReceived: (progress: Float, type: UploadProgressType) -> Unit,
        onError: ((Throwable) -> Unit)? = null
    ): BroadcastReceiver {
        return UploadBroadcastReceiver(
            sessionId = sessionId,
            onProgressReceived = onProgressReceived,
            onError = onError
        )
    }

    /**
     * Covers both actions, so one receiver gets both progress and error broadcasts.
     */
    fun createFilter() = IntentFilter().apply {
        addAction(BROADCAST_ERROR)
        addAction(BROADCAST_PROGRESS)
    }

    private class UploadBroadcastReceiver(
        private val sessionId: () -> String,
        private val onProgressReceived: (Float, UploadProgressType) -> Unit,
        private val onError: ((Throwable) -> Unit)?
    ) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return

            when (intent.action) {
                BROADCAST_PROGRESS -> {
                    // A missing progress extra defaults to -1 and becomes null, so the broadcast
                    // is dropped. A value of 0 still passes.
                    val progress = intent.getFloatExtra(EXTRA_PROGRESS, -1f).takeIf { it >= 0 }
                    val uploadSessionId = intent.getStringExtra(EXTRA_SESSION_ID)
                    // A missing type falls back to COMBINED. valueOf throws on a name that is not
                    // a constant.
                    val uploadType = intent.getStringExtra(
                        EXTRA_PROGRESS_TYP
                    )?.let {
                        UploadProgressType.valueOf(
                            it
                        )
                    } ?: UploadProgressType.COMBINED

                    // The session id supplier is called on each broadcast, so the session it
                    // returns can change after the receiver is registered.
                    if (progress != null && uploadSessionId == sessionId.invoke()) {
                        onProgressReceived(progress, uploadType)
                    }
                }
                BROADCAST_ERROR -> {
                    // The error branch makes no session id check and passes the throwable on for
                    // any session.
                    val throwable = intent.getSerializableExtra(EXTRA_ERROR) as Throwable
                    onError?.invoke(throwable)
                }
            }
        }
    }
}
