/*
 * Relays androidx Lifecycle events to an EventEmitter once this object is added to a Lifecycle.
 * Each annotated method emits the constant named in its own annotation, so collectors of the
 * emitter see the owner's transitions as they happen.
 */
package com.belrorix.camerakit.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.lens.EventEmitter

class EmittingLifecycleObserver(
    private val emitter: EventEmitter<Lifecycle.Event>
) : LifecycleObserver {

    /**
     * An ON_ANY handler runs on every transition, so a resume emits both ON_RESUME and ON_ANY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY) fun onAny() { emitter.emit(Lifecycle.Event.ON_ANY) }
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE) fun onCreate() { emitter.emit(Lifecycle.Event.ON_CREATE) }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) fun onDestroy() { emitter.emit(Lifecycle.Event.ON_DESTROY) }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE) fun onPause() { emitter.emit(Lifecycle.Event.ON_PAUSE) }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME) fun onResume() { emitter.emit(Lifecycle.Event.ON_RESUME) }
    @OnLifecycleEvent(Lifecycle.Event.ON_START) fun onStart() { emitter.emit(Lifecycle.Event.ON_START) }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP) fun onStop() { emitter.emit(Lifecycle.Event.ON_STOP) }
}
