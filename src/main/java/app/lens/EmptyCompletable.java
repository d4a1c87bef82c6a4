/*
 * Completable that finishes at once: each subscriber receives the shared a28 instance in
 * onSubscribe, then onComplete, and never onError.
 */
package app.lens;

import com.belrorix.camerakit.internal.a28;

public final class EmptyCompletable extends Completable {
    public static final Completable INSTANCE = new EmptyCompletable();

    @Override
    public void subscribeActual(CompletableObserver completableObserver) {
        completableObserver.onSubscribe(a28.INSTANCE);
        completableObserver.onComplete();
    }
}
