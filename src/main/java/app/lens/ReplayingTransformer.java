package app.lens;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class ReplayingTransformer<T>
        implements StreamTransformer<T, ReplayedItems<T>> {

    public static final ReplayingTransformer<Object> UNBOUNDED_INSTANCE;

    public final int maxSize;

    static {
        new ReplayingSupport();
        UNBOUNDED_INSTANCE = new ReplayingTransformer<>(Integer.MAX_VALUE);
    }

    public ReplayingTransformer(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override public ObservableSource2<ReplayedItems<T>> transform(
            Observable2<T> upstream
    ) {
        Preconditions6.checkParameterIsNotNull(upstream, "upstream");
        CopyOnWriteArrayList observers = new CopyOnWriteArrayList<>();
        AtomicReference replayState = new AtomicReference<>();
        Observable2 create = Observable2.create(new ReplayingSource<>(this, observers, replayState, upstream));
        Preconditions6.checkExpressionValueIsNotNull(create, "Observable.create { emit\u2026         })\n            }");
        return create;
    }
}
