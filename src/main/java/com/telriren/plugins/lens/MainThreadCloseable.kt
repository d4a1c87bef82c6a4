/*
 * Cancels a still-pending main-thread runnable, then closes whatever Closeable sits in the
 * reference that runnable fills.
 */
package com.telriren.plugins.lens

import android.os.Handler
import java.io.Closeable
import kotlin.jvm.internal.Ref

internal class MainThreadCloseable(
    private val handler: Handler,
    private val runnable: Runnable,
    private val closeableRef: Ref.ObjectRef<Closeable>,
) : Closeable {

    override fun close() {
        handler.removeCallbacks(runnable)
        closeableRef.element.close()
    }
}
