/*
 * Sits between an upstream source and a downstream observer, forwarding items until one matches
 * the filter, then cancelling upstream and completing downstream. The done flag is shared by all
 * signal methods, so downstream sees at most one terminal signal.
 */
package app.lens;

import com.belrorix.camerakit.internal.bo8;

public final class FilteringSubscriber<T> implements StreamSubscriber<T>, UpstreamHandle {
	public UpstreamHandle upstream;
	public boolean done;
	public final ResultObserver<? super T> downstream;
	public final Condition<? super T> filter;

	public FilteringSubscriber(ResultObserver<? super T> downstream, Condition<? super T> filter) {
		this.downstream = downstream;
		this.filter = filter;
	}

	/**
	 * Request and cancel calls from downstream pass straight through, so onSubscribe must already
	 * have stored upstream.
	 */
	@Override
	public void update(long n) {
		this.upstream.update(n);
	}

	@Override
	public void cancel() {
		this.upstream.cancel();
	}

	@Override
	public void onSubscribe(UpstreamHandle handle) {
		if (bo8.a(this.upstream, handle)) {
			this.upstream = handle;
			this.downstream.onSubscribe(this);
		}

	}

	// Passes every item on and completes after the first item that matches the filter.
	@Override
	public void onNext(T t) {
		if (!this.done) {
			// The item is delivered before the filter runs, so the matching item itself reaches
			// downstream ahead of completion.
			this.downstream.onNext(t);

			boolean decision;
			try {
				decision = this.filter.test(t);
			} catch (Throwable error) {
				// After ErrorGuard.throwIfFatal is given the error, upstream is cancelled and the
				// error goes through onError, which sets done.
				ErrorGuard.throwIfFatal(error);
				this.upstream.cancel();
				this.onError(error);
				return;
			}

			if (decision) {
				this.done = true;
				this.upstream.cancel();
				this.downstream.onComplete();
			}
		}

	}

	@Override
	public void onError(Throwable t) {
		if (!this.done) {
			this.done = true;
			this.downstream.onError(t);
		} else {
			// An error arriving after a terminal signal is reported to ReactiveHooks instead of
			// reaching downstream.
			ReactiveHooks.reportError(t);
		}

	}

	@Override
	public void onComplete() {
		if (!this.done) {
			this.done = true;
			this.downstream.onComplete();
		}

	}
}
