/*
 * Records when the process returns to the foreground: a lifecycle observer stamps
 * lastForegroundTimeMillis from the clock on each ON_RESUME, and the clock is started once at
 * construction. The process lifecycle owner is resolved lazily. stop() uses an atomic flag so the
 * observer teardown runs once per registered state, and isStopped() reports the inverse of that
 * flag.
 */
package com.belrorix.framework.lifecycle

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.belrorix.camerakit.internal.LifecycleOwnerSupplier
import com.belrorix.dagger.qualifier.ForApplication
import com.belrorix.dagger.scope.CoreServiceScope
import app.lens.AbstractMarker5
import app.lens.LazyFactory
import app.lens.StickerSource
import common.Stoppable
import app.lens.ValueHolder
import app.lens.ValueProvider4
import java.util.concurrent.atomic.AtomicBoolean

@CoreServiceScope
class ApplicationLifecycleHelper(
    @ForApplication context: Context,
    val clockProvider: ValueProvider4<StickerSource>,
    val processLifecycleOwnerProvider: ValueProvider4<LifecycleOwner>,
    activityClassProvider: AbstractMarker5,
    unusedValue: Int
) : Stoppable {
    /**
     * Built on the first getValue(); in this class only stop() reads it, so the owner is not
     * resolved before teardown.
     */
    val processLifecycleOwner: ValueHolder<*> = LazyFactory.createLazyDefault(LifecycleOwnerSupplier(this))

    var lastForegroundTimeMillis = 0L
    val lifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onApplicationForeground() {
            // Overwritten on each resume, so it holds the latest foreground time, or 0 before the
            // first resume.
            lastForegroundTimeMillis = clockProvider.get().currentTimeMillis()

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onApplicationBackground() {
            clockProvider.get().currentTimeMillis()

        }
    }

    val isRegistered = AtomicBoolean(false)

    init {
        clockProvider.get().start()
    }

    override fun stop() {
        // compareAndSet lets one caller flip true to false, so repeated or concurrent stop() calls
        // run the teardown once.
        if (isRegistered.compareAndSet(true, false)) {
            val owner = processLifecycleOwner.getValue() as LifecycleOwner
            owner.lifecycle.c(lifecycleObserver)
        }
    }

    override fun isStopped(): Boolean = !isRegistered.get()
}
