/*
 * Maps a RenderMode to a lens provider: only the constant with ordinal 1 gets the lazily held
 * LensProvider2, and every other mode gets EmptyQueryHandler.INSTANCE. The owner passed to the
 * constructor is not kept.
 */
package com.belrorix.camerakit.internal;

import app.lens.EmptyQueryHandler;
import lens.LazyValue;
import app.lens.LensProvider2;
import lens.LensSessionOwner;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class ModeLazyValue extends LambdaBase implements ParamFunction {
    public final LazyValue $lazyValue;

    public ModeLazyValue(LazyValue lazyValue, LensSessionOwner owner) {
        super(1);
        this.$lazyValue = lazyValue;
    }

    @Override
    public Object invoke(Object obj) {
        RenderMode renderMode = (RenderMode) obj;
        Preconditions6.checkParameterNotNull(renderMode, "mode");
        // Selection is by position, so reordering RenderMode's constants changes which mode
        // receives the provider.
        int ordinal = renderMode.ordinal();
        if (ordinal != 1) {
            return EmptyQueryHandler.INSTANCE;
        }
        return (LensProvider2) this.$lazyValue.getValue();
    }
}
