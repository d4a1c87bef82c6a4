/*
 * Resolves every input to the single value given at construction. get, getValue, observe and
 * toSingle9 all return or wrap that value and ignore the input. emptyTimeout ignores its arguments
 * and returns an empty Observable.
 */
package app.lens;

import java.util.concurrent.TimeUnit;

public final class ConstantLensResolvable<I, R> implements LensResolver<I, R> {
    public final R value;

    @Override
    public Observable<Unit> emptyTimeout(long timeout, TimeUnit timeUnit) {
        Preconditions6.checkNotNullParameter(timeUnit, "timeUnit");
        Preconditions6.checkNotNullParameter(timeUnit, "timeUnit");
        Observable empty = EmptyObservable3.EMPTY;
        Preconditions6.checkNotNullExpressionValue(empty, "Observable.empty()");
        return empty;
    }

    @Override
    public Observable<R> observe(I input) {
        // observe is built on toSingle9, so it emits the constant once and then completes.
        Observable<R> observable = toSingle9(input).toObservable();
        Preconditions6.checkNotNullExpressionValue(observable, "toSingle(input).toObservable()");
        return observable;
    }

    @Override
    public R get(I input) {
        return getValue(input);
    }

    public ConstantLensResolvable(R value) {
        this.value = value;
    }

    @Override
    public R getValue(I i) {
        return this.value;
    }

    @Override
    public Single<R> toSingle9(I input) {
        // Single.just rejects null, so a resolvable built with a null value fails here and in
        // observe, while get and getValue still return null.
        Single single = Single.just(this.value);
        Preconditions6.checkNotNullExpressionValue(single, "Single.just(value)");
        return single;
    }

}
