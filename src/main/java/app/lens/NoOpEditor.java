package app.lens;

import com.belrorix.camerakit.internal.DynamicConfiguration;

public final class NoOpEditor implements ChainableRequest {
    public static final NoOpEditor INSTANCE = new NoOpEditor();

    @Override // app.lens.ChainableRequest
    public ChainableRequest putBoolean(DynamicConfiguration key, boolean value) {
        Preconditions6.checkNotNullParameter(key, "key");
        return this;
    }

    @Override // app.lens.ChainableRequest
    public ChainableRequest putLong(DynamicConfiguration key, long value) {
        Preconditions6.checkNotNullParameter(key, "key");
        return this;
    }

    @Override // app.lens.ChainableRequest
    public CompletableTask commit() {
        CompletableTask completable = EmptyCompletable.INSTANCE;
        Preconditions6.checkNotNullExpressionValue(completable, "Completable.complete()");
        return completable;
    }
}
