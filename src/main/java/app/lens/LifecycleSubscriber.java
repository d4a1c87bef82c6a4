package app.lens;

import com.belrorix.camerakit.internal.FailedSubscription;
import com.belrorix.camerakit.internal.bo8;

public final class LifecycleSubscriber<T> implements tm4<T>, Cancellable2 {
    public final RunAction action;
    public final ResultObserver<? super T> downstream;
    public final RequestHook latch;
    public final ValueConsumer2<? super Cancellable2> onSubscribe;
    public Cancellable2 upstream;

    public LifecycleSubscriber(ResultObserver<? super T> downstream2, ValueConsumer2<? super Cancellable2> onSubscribe2, RequestHook latch2, RunAction action2) {
        this.downstream = downstream2;
        this.onSubscribe = onSubscribe2;
        this.action = action2;
        this.latch = latch2;
    }

    @Override
    public void a(Cancellable2 s) {
        try {
            this.onSubscribe.accept(s);
        } catch (Throwable ex) {
            FatalErrors.a(ex);
            s.cancel();
            this.upstream = bo8.CANCELLED;
            FailedSubscription.a(ex, this.downstream);
            return;
        }
        if (bo8.a(this.upstream, s)) {
            this.upstream = s;
            this.downstream.a(this);
        }
    }

    @Override
    public void a(T t) {
        this.downstream.a(t);
    }

    @Override
    public void a(Throwable t) {
        if (this.upstream != bo8.CANCELLED) {
            this.downstream.a(t);
        } else {
            ReactiveHooks.reportError(t);
        }
    }

    @Override
    public void b() {
        if (this.upstream != bo8.CANCELLED) {
            this.downstream.b();
        }
    }

    @Override
    public void update(long elementCount) {
        try {
            ((NoOpListener3) this.latch).getClass();
        } catch (Throwable e) {
            FatalErrors.a(e);
            ReactiveHooks.reportError(e);
        }
        this.upstream.update(elementCount);
    }

    @Override
    public void cancel() {
        Cancellable2 s = this.upstream;
        bo8 cancelledSubscription = bo8.CANCELLED;
        if (s != cancelledSubscription) {
            this.upstream = cancelledSubscription;
            try {
                this.action.run();
            } catch (Throwable e) {
                FatalErrors.a(e);
                ReactiveHooks.reportError(e);
            }
            s.cancel();
        }
    }
}
