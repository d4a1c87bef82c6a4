/*
 * Shared mapping that ignores its input beyond a non-null check and returns the same
 * Completables.NEVER source for every call. It also checks that this constant is non-null before
 * returning it.
 */
package com.belrorix.camerakit.internal;

import app.lens.CompletableInput;
import app.lens.CompletableSource;
import app.lens.Completables;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class NeverCompletableFunction extends LambdaBase implements ParamFunction {
    public static final NeverCompletableFunction INSTANCE = new NeverCompletableFunction();

    @Override
    public Object invoke(Object obj) {
        Preconditions6.checkNotNullParameter((CompletableInput) obj, "it");
        CompletableSource completable = Completables.NEVER;
        Preconditions6.checkNotNullExpressionValue(completable, "Completable.never()");
        return completable;
    }

    public NeverCompletableFunction() {
        super(1);
    }
}
