/*
 * Companion observer that lets an AtomicSubscriber watch a second source. An error here disposes
 * the parent's main upstream and terminates the parent's downstream through EmissionHelper with
 * the shared errors container. Completion sets the parent's otherDone flag and completes
 * downstream only if mainDone is already true.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.DisposableResource;
import app.lens.EmissionHelper;
import app.lens.ResultListener4;

public final class InnerErrorObserver extends AtomicReference<DisposableResource> implements ResultListener4 {
    public final AtomicSubscriber<?> parent;
    
    public InnerErrorObserver(AtomicSubscriber<?> atomicSubscriber) {
        this.parent = atomicSubscriber;
    }
    
    @Override
    public void onError(Throwable th) {
        AtomicSubscriber<?> atomicSubscriber = this.parent;
        DisposalHelper.disposeReference(atomicSubscriber.upstream);
        EmissionHelper.terminateObserverWithError(atomicSubscriber.downstream, th, atomicSubscriber, atomicSubscriber.errors);
    }
    
    @Override
    public void onSubscribe(DisposableResource disposableResource) {
        // Only the first disposable is kept.
        DisposalHelper.setOnce(this, disposableResource);
    }
    
    @Override
    public void onDone() {
        AtomicSubscriber<?> atomicSubscriber = this.parent;
        // otherDone is set before mainDone is read, so whichever side finishes second sees the
        // other's flag and performs the completion.
        atomicSubscriber.otherDone = true;
        if (atomicSubscriber.mainDone) {
            EmissionHelper.completeObserver(atomicSubscriber.downstream, atomicSubscriber, atomicSubscriber.errors);
        }
    }
}
