/*
 * Reduces a stream to at most one value. It requests everything, keeps the first element and fails
 * on a second. On completion it emits the element, else the default, else it completes empty, or
 * fails with NoSuchElementException when failOnEmpty is set.
 */
package com.belrorix.camerakit.internal;

import java.util.NoSuchElementException;

import app.lens.Cancellable2;
import app.lens.Emitter;
import app.lens.ReactiveHooks;
import app.lens.ResultObserver;

public final class SingleElementSubscriber<T> extends DeferredScalarSubscriber<T> implements Emitter<T> {
	public boolean done;
	public Cancellable2 s;
	public final T defaultValue;
	public final boolean failOnEmpty;

	public SingleElementSubscriber(final ResultObserver<? super T> downstream, final T defaultValue,
													final boolean failOnEmpty) {
		super(downstream);
		this.defaultValue = defaultValue;
		this.failOnEmpty = failOnEmpty;
	}

	@Override
	public void onNext(final T value) {
		if (!done) {
			// A second element cancels upstream and fails with IllegalArgumentException. done then
			// blocks all later events.
			if (this.value != null) {
				done = true;
				s.cancel();
				downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
			} else {
				this.value = value;
			}

		}
	}

	@Override
	public void onError(final Throwable t) {
		if (done) {
			ReactiveHooks.reportError(t);
		} else {
			done = true;
			downstream.onError(t);
		}

	}

	@Override
	public void onSubscribe(final Cancellable2 s) {
		if (SubscriptionHelper.validate(this.s, s)) {
			this.s = s;
			downstream.onSubscribe(this);
			// Unbounded demand is requested after passing itself downstream, so the single-element
			// check happens in onNext rather than through demand.
			s.update(Long.MAX_VALUE);
		}

	}

	@Override
	public void onComplete() {
		if (!done) {
			done = true;
			Object result = value;
			value = null;
			// Example: an empty source with default 5 emits 5. An empty source with no default and
			// failOnEmpty false calls onComplete.
			if (result == null) {
				result = defaultValue;
			}

			if (result == null) {
				if (this.failOnEmpty) {
					downstream.onError(new NoSuchElementException());
				} else {
					downstream.onComplete();
				}
			} else {
				this.complete((T) result);
			}

		}
	}

	@Override
	public void cancel() {
		super.cancel();
		this.s.cancel();
	}
}
