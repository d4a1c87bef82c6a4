/*
 * Callback observer for a single value. onSuccess marks the observer disposed and passes the value
 * to the onSuccess consumer, while the subscribe, error and completion callbacks are handled by
 * the base class.
 */
package com.belrorix.camerakit.internal;

import app.lens.FatalErrors;
import app.lens.Observer2;
import app.lens.ReactiveHooks;
import app.lens.ResultObserver;
import app.lens.SubscribeConsumer;
import app.lens.SubscriptionHolder;
import app.lens.Task;
import app.lens.ValueConsumer2;

public final class ConsumerResultObserver<T> extends ConsumerCallbackObserver implements Observer2<T>, ResultObserver<T>, SubscriptionHolder {
    public final ValueConsumer2<? super T> onSuccess;

    public ConsumerResultObserver(SubscribeConsumer onSubscribe, ValueConsumer2<? super T> onSuccess, ValueConsumer2<? super Throwable> onError,
            Task onComplete) {
        super(onSubscribe, onError, onComplete);
        this.onSuccess = onSuccess;
    }

    @Override
    public void onSuccess(T v) {
        // A value arriving after disposal is not delivered, and lazySet marks disposal before the
        // callback runs, so a second value is dropped.
        if (get() != DisposalHelper.DISPOSED) {
            lazySet(DisposalHelper.DISPOSED);

            try {
                onSuccess.accept(v);
            } catch (Throwable e) {
                // Fatal errors are rethrown; other failures from the consumer go to the global
                // error hook instead of propagating.
                FatalErrors.throwIfFatal(e);
                ReactiveHooks.reportError(e);
            }
        }
        subscribeActual();
    }
}
