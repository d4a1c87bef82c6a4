/*
 * Closing cancels the posted task if it has not yet run, then closes whatever Closeable that task
 * stored in the shared reference, which stays noOpCloseable until the task runs.
 */
package com.zenbelor.recorder.lens.snapchat

import android.os.Handler
import java.io.Closeable
import kotlin.jvm.internal.Ref

internal class PendingTaskCloseable(
    private val handler: Handler,
    private val task: Runnable,
    private val closeableRef: Ref.ObjectRef<Closeable>
) : Closeable {
    override fun close() {
        handler.removeCallbacks(task)
        closeableRef.element.close()
    }
}
