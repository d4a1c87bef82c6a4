/*
 * Completable observer that runs a completion Task or an error consumer. Its own atomic reference
 * is the upstream Disposable slot, and DISPOSED marks the terminal state. Every terminal path and
 * dispose then removes the observer from the DisposableCollection it was built with.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.DisposableCollection;
import app.lens.FatalExceptions;
import app.lens.ReactiveHooks;
import app.lens.Task;
import app.lens.ValueConsumer2;

public abstract class CallbackCompletableObserver extends AtomicReference<Disposable> implements Disposable {

	public final ValueConsumer2<? super Throwable> errorHandler;
	public final Task completeAction;
	public final AtomicReference<DisposableCollection> upstream;

	public CallbackCompletableObserver(
			DisposableCollection source,
			ValueConsumer2<? super Throwable> errorHandler,
			Task completeAction) {
		this.errorHandler = errorHandler;
		this.completeAction = completeAction;
		this.upstream = new AtomicReference<>(source);
	}

	public final void subscribeActual() {
		// getAndSet(null) makes the removal happen once. Whichever of onError, onComplete or
		// dispose runs first detaches the observer; later calls find null and do nothing.
		DisposableCollection obj = upstream.getAndSet(null);
		if (obj != null) {
			obj.remove(this);
		}
	}

	public final void onError(Throwable e) {
		Object d = get();
		// If the observer is already terminated or disposed, the error cannot reach the handler,
		// so it goes to the global hook instead.
		if (d != DisposableHelper.DISPOSED) {
			lazySet(DisposableHelper.DISPOSED);
			if (errorHandler != null) {
				try {
					ValueConsumer2<? super Throwable> consumer = errorHandler;
					if (consumer != null) {
						consumer.accept(e);
					}
				} catch (Throwable ex) {
					// Errors that FatalExceptions treats as fatal propagate. Any other handler
					// failure is reported together with the original error as a
					// CompositeException.
					FatalExceptions.throwIfFatal(ex);
					ReactiveHooks.reportError(new CompositeException(e, ex));
				}
			} else {
				// With no handler, the error is wrapped in ErrorNotImplementedException and
				// reported globally instead of being dropped.
				ReactiveHooks.reportError(new ErrorNotImplementedException(e));
			}
		} else {
			ReactiveHooks.reportError(e);
		}

		subscribeActual();
	}

	public final void onSubscribe(Disposable d) {
		DisposableHelper.setOnce(this, d);
	}

	public final void onComplete() {
		Object d = get();
		if (d != DisposableHelper.DISPOSED) {
			// DISPOSED is set before the action runs, so a later onError finds the terminal state
			// and goes to the global hook.
			lazySet(DisposableHelper.DISPOSED);

			try {
				completeAction.run();
			} catch (Throwable ex) {
				FatalExceptions.throwIfFatal(ex);
				ReactiveHooks.reportError(ex);
			}
		}

		subscribeActual();
	}

	@Override
	public final void dispose() {
		DisposableHelper.dispose(this);
		subscribeActual();
	}

	@Override
	public final boolean isDisposed() {
		return DisposableHelper.isDisposed(get());
	}
}
