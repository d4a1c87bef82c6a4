/*
 * Maps each upstream item to a single-value source, subscribes to them concurrently and emits
 * their successes downstream as they arrive. It finishes once upstream and every inner source are
 * done. Inner observers sit in a DisposableCollection. Errors gather in an AtomicThrowable and
 * either end the stream at once or, with delayErrors, wait for all sources. The object's own
 * integer counts drain requests so one thread emits at a time. Successes that cannot be emitted
 * directly are parked in a lazily created BoundedQueue and emitted by drain.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.BoundedQueue;
import app.lens.Disposable;
import app.lens.DisposableCollection;
import app.lens.ExceptionHelper;
import app.lens.FatalExceptions;
import app.lens.FloatValue;
import app.lens.Function;
import app.lens.Observer2;
import app.lens.Observer3;
import app.lens.Preconditions;
import app.lens.ReactiveHooks;
import app.lens.SingleSource2;

public final class FlatMapSingleSubscriber2<T, R> extends AtomicInteger implements Observer3<T>, Disposable {
	public final Observer3<? super R> downstream;
	public final Function<? super T, ? extends SingleSource2<? extends R>> mapper;
	public final boolean delayErrors;
	public final DisposableCollection disposables;
	public final AtomicThrowable errors;
	public final AtomicInteger pendingCount;
	public final AtomicReference<BoundedQueue<R>> queue;
	public volatile boolean cancelled;
	public Disposable upstream;

	public FlatMapSingleSubscriber2(Observer3<? super R> downstream, Function<? super T, ? extends SingleSource2<? extends R>> mapper,
																	boolean delayErrors) {
		this.downstream = downstream;
		this.mapper = mapper;
		this.delayErrors = delayErrors;
		this.disposables = new DisposableCollection();
		this.errors = new AtomicThrowable();
		// The count starts at 1 for upstream itself. Each mapped source adds 1 and each
		// termination subtracts 1, so zero means everything is finished. Example: two items mapped
		// and one succeeded gives 1+2-1 = 2 still active.
		this.pendingCount = new AtomicInteger(1);
		this.queue = new AtomicReference<>();
	}

	@Override
	public void onSubscribe(Disposable d) {
		if (DisposableHelper.validate(this.upstream, d)) {
			this.upstream = d;
			this.downstream.onSubscribe(this);
		}

	}

	@Override
	public void onNext(T t) {
		SingleSource2 ss;
		try {
			ss = Preconditions.checkNotNull(this.mapper.apply(t), "The mapper returned a null SingleSource");
		} catch (Throwable ex) {
			FatalExceptions.throwIfFatal(ex);
			this.upstream.dispose();
			this.onError(ex);
			return;
		}

		// The count is raised before subscribing, so a success delivered synchronously inside
		// subscribe cannot bring it to zero early.
		this.pendingCount.getAndIncrement();
		FlatMapSingleSubscriber2<T, R>.InnerObserver inner = new InnerObserver();
		// add fails once the collection is disposed, so no new inner source starts after cancel or
		// an eager error.
		if (!this.cancelled && this.disposables.add(inner)) {
			ss.subscribe(inner);
		}

	}

	@Override
	public void onError(Throwable t) {
		// Upstream's own terminal event releases its initial count of 1.
		this.pendingCount.decrementAndGet();
		if (ExceptionHelper.addThrowable(this.errors, t)) {
			// Without delayErrors, all running inners are disposed at once. With delayErrors they
			// keep running, and the error is emitted after the last one finishes.
			if (!this.delayErrors) {
				this.disposables.dispose();
			}

			this.tryDrain();
		} else {
			ReactiveHooks.reportError(t);
		}

	}

	@Override
	public void onComplete() {
		this.pendingCount.decrementAndGet();
		this.tryDrain();
	}

	@Override
	public void dispose() {
		this.cancelled = true;
		this.upstream.dispose();
		this.disposables.dispose();
	}

	@Override
	public boolean isDisposed() {
		return this.cancelled;
	}

	public void tryDrain() {
		// Only the caller that moves the counter up from 0 enters drain. Other callers only add a
		// request, which the running drain picks up.
		if (this.getAndIncrement() == 0) {
			this.drain();
		}

	}

	public void drain() {
		Observer3<? super R> actual = this.downstream;
		AtomicInteger active = this.pendingCount;
		AtomicReference<BoundedQueue<R>> queue = this.queue;
		// missed holds the drain requests handled so far. Example: the counter is 3 and missed is
		// 1 when the queue empties; addAndGet(-1) gives 2, so the loop runs again with missed = 2.
		int missed = 1;

		BoundedQueue<R> q;
		while (!this.cancelled) {
			// In eager mode the first recorded error ends the stream at once, and queued successes
			// are discarded.
			if (!this.delayErrors && (Throwable) this.errors.get() != null) {
				Throwable ex = this.errors.terminate();
				q = this.queue.get();
				if (q != null) {
					q.clear();
				}

				actual.onError(ex);
				return;
			}

			// The active count is read before polling. When it is zero, no more values can be
			// queued, so an empty poll afterwards really means the stream is finished.
			boolean d = active.get() == 0;
			q = queue.get();
			Object o = q != null ? q.poll() : null;
			boolean empty = o == null;
			if (d && empty) {
				Throwable ex = this.errors.terminate();
				if (ex != null) {
					actual.onError(ex);
				} else {
					actual.onComplete();
				}

				return;
			}

			if (empty) {
				missed = this.addAndGet(-missed);
				if (missed != 0) {
					continue;
				}

				return;
			}

			actual.onNext((R) o);
		}

		// Reached only after cancellation; any queued values are dropped.
		q = this.queue.get();
		if (q != null) {
			q.clear();
		}

	}

	/**
	 * Observes one mapped source, holds that source's Disposable, and removes itself from the
	 * parent's collection when it terminates.
	 */
	public final class InnerObserver extends AtomicReference<Disposable> implements Observer2<R>, Disposable {
		@Override
		public void onSubscribe(Disposable d) {
			DisposableHelper.setOnce(this, d);
		}

		@Override
		public void onSuccess(R t) {
			FlatMapSingleSubscriber2<T, R> parent = FlatMapSingleSubscriber2.this;
			parent.disposables.remove(this);
			// The fast path runs only when the parent counter was 0 and this thread claimed it;
			// the value is then emitted directly. Otherwise the value is queued for whichever
			// thread is draining.
			if (parent.get() != 0 || !parent.compareAndSet(0, 1)) {
				AtomicReference<BoundedQueue<R>> queue = parent.queue;
				BoundedQueue<R> q;
				// The shared queue is installed once by compareAndSet. If another thread installs
				// one first, the loop rereads and uses that queue.
				do {
					q = queue.get();
					if (q != null) {
						break;
					}

					q = new BoundedQueue<>(FloatValue.BUFFER_SIZE);
				} while (!parent.queue.compareAndSet(null, q));

				// Offers are synchronized on the queue because several inner observers may add
				// values at the same time.
				synchronized (q) {
					q.offer(t);
				}

				// The count is released only after the value is queued, so drain never sees zero
				// active while this value is still outside the queue.
				parent.pendingCount.decrementAndGet();
				// This thread enters drain only if no other drain holds the counter; otherwise the
				// running drain picks up the increment.
				if (parent.getAndIncrement() != 0) {
					return;
				}

				parent.drain();
			} else {
				parent.downstream.onNext(t);
				// After a direct emit, if this was the last active source and nothing is queued,
				// the stream ends here with the collected error or with completion.
				boolean d = parent.pendingCount.decrementAndGet() == 0;
				BoundedQueue<R> q = parent.queue.get();
				if (d && (q == null || q.isEmpty())) {
					Throwable ex = parent.errors.terminate();
					if (ex != null) {
						parent.downstream.onError(ex);
					} else {
						parent.downstream.onComplete();
					}

				} else if (parent.decrementAndGet() != 0) {
					// A nonzero count after releasing this claim means more requests arrived while
					// emitting, so draining continues.
					parent.drain();
				}
			}
		}

		@Override
		public void onError(Throwable t) {
			FlatMapSingleSubscriber2<T, R> parent = FlatMapSingleSubscriber2.this;
			parent.disposables.remove(this);
			// Like the parent's onError, but in eager mode it also disposes upstream, so no
			// further items are mapped.
			if (ExceptionHelper.addThrowable(parent.errors, t)) {
				if (!parent.delayErrors) {
					parent.upstream.dispose();
					parent.disposables.dispose();
				}

				parent.pendingCount.decrementAndGet();
				parent.tryDrain();
			} else {
				ReactiveHooks.reportError(t);
			}

		}

		@Override
		public void dispose() {
			DisposableHelper.dispose(this);
		}

		@Override
		public boolean isDisposed() {
			return DisposableHelper.isDisposed((Disposable) this.get());
		}
	}
}
