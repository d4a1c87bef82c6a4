/*
 * Supplies a stream derived from the holder's cameraLifecycle: it keeps only the items
 * ObjectTypeFilter.INSTANCE accepts, then passes each one through a ClassCaster for
 * AbstractAssetHolder.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractAssetHolder;
import app.lens.ClassCaster;
import app.lens.FilterObservable;
import app.lens.LifecycleSwitcher;
import app.lens.ObjectTypeFilter;
import app.lens.Observable2;
import app.lens.Preconditions6;
import app.lens.Provider2;

public final class TypedStreamProvider extends LambdaBase implements Provider2 {

    public final LifecycleSwitcher holder;

    public TypedStreamProvider(LifecycleSwitcher holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object provide() {
        Observable2 cameraLifecycle = holder.cameraLifecycle;
        ObjectTypeFilter filter = ObjectTypeFilter.INSTANCE;
        Observable2 stream = new FilterObservable<>(cameraLifecycle, filter)
                .map(new ClassCaster<>(AbstractAssetHolder.class));
        // Each provide call wraps the current cameraLifecycle value in a new FilterObservable; the
        // check here only guards against a null result.
        Preconditions6.checkExpressionValueIsNotNull(stream, "this.filter { it is R }.cast(R::class.java)");
        return stream;
    }
}
