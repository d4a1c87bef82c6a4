/*
 * Subscriber stage that runs side-effect callbacks around each signal before passing the signal
 * downstream. onNextAction runs before a value is forwarded, and onErrorAction or onCompleteAction
 * runs on termination. onAfterTerminateAction then runs after the downstream has seen the terminal
 * signal. The base class's done flag blocks values and completion once the stage has terminated.
 * Callback failures become a fail call or a combined g18 error, and failures in the
 * after-terminate action go to ReactiveHooks. poll applies the same callbacks when items are
 * pulled from the base class queue rather than pushed.
 */
package app.lens;

import com.belrorix.camerakit.internal.g18;

public final class DoOnEachSubscriber<T> extends BaseSubscriber4<T, T> {
    public final Task onAfterTerminateAction;
    public final Consumer<? super T> onNextAction;
    public final Task onCompleteAction;
    public final Consumer<? super Throwable> onErrorAction;

    public DoOnEachSubscriber(ResultObserver<? super T> downstream, Consumer<? super T> onNextAction,
                              Consumer<? super Throwable> onErrorAction,
                              Task onCompleteAction,
                              Task onAfterTerminateAction) {
        super(downstream);
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
        this.onAfterTerminateAction = onAfterTerminateAction;
    }

    @Override
    public int toIndex(int i) {
        return requestFusion(i);
    }

    @Override
    public void onNext(T t) {
        if (!this.done) {
            // With a non-zero sourceMode, only a null is signalled downstream and onNextAction is
            // skipped here; poll runs the callbacks for each item instead.
            if (this.sourceMode != 0) {
                this.downstream.onNext(null);
                return;
            }
            try {
                this.onNextAction.accept(t);
            } catch (Throwable th) {
                fail(th);
                return;
            }
            this.downstream.onNext(t);
        }
    }

    @Override
    public void onError(Throwable th) {
        // An error arriving after termination is not forwarded; it is reported to ReactiveHooks
        // instead.
        if (this.done) {
            ReactiveHooks.reportError(th);
            return;
        }
        // z records whether onErrorAction succeeded. If it threw, the downstream receives a g18
        // built from both errors instead of the original one.
        boolean z = true;
        this.done = true;
        try {
            this.onErrorAction.accept(th);
        } catch (Throwable th2) {
            Exceptions.throwIfFatal(th2);
            this.downstream.onError(new g18(th, th2));
            z = false;
        }
        if (z) {
            this.downstream.onError(th);
        }
        // This runs after the downstream is notified on either error path, and its own failures
        // are reported rather than thrown.
        try {
            this.onAfterTerminateAction.run();
        } catch (Throwable th3) {
            Exceptions.throwIfFatal(th3);
            ReactiveHooks.reportError(th3);
        }
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            // onCompleteAction runs before done is set. If it throws, fail handles the error and
            // the downstream never receives onComplete.
            try {
                this.onCompleteAction.run();
            } catch (Throwable th) {
                fail(th);
                return;
            }
            this.done = true;
            this.downstream.onComplete();
            try {
                this.onAfterTerminateAction.run();
            } catch (Throwable th2) {
                Exceptions.throwIfFatal(th2);
                ReactiveHooks.reportError(th2);
            }
        }
    }

    @Override
    public T poll() {
        try {
            Object poll;
            try {
                poll = this.queue.poll();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                try {
                    this.onErrorAction.accept(th);
                } catch (Throwable th2) {
                    throw new g18(th, th2);
                }
                throw ExceptionHelper.wrapOrThrow(th);
            }
            // A non-null item passes through onNextAction. If that throws, onErrorAction runs and
            // the error is rethrown, with the finally block still running onAfterTerminateAction.
            if (poll != null) {
                try {
                    this.onNextAction.accept((T) poll);
                } catch (Throwable th) {
                    try {
                        Exceptions.throwIfFatal(th);
                        try {
                            this.onErrorAction.accept(th);
                        } catch (Throwable th2) {
                            throw new g18(th, th2);
                        }
                        throw ExceptionHelper.wrapOrThrow(th);
                    } finally {
                        this.onAfterTerminateAction.run();
                    }
                }
            } else {
                // A null result is returned at once unless sourceMode is 1; in that case
                // onCompleteAction and then onAfterTerminateAction run first.
                if (this.sourceMode != 1) {
                    return (T) poll;
                }
                this.onCompleteAction.run();
            }
            this.onAfterTerminateAction.run();
            return (T) poll;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
