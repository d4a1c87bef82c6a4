/*
 * Derives a shared visibility stream from the lens core by switching to the current core's
 * lifecycle-loaded stream, handling each loaded value in arrival order through LoadedFilterMapper,
 * then mapping to hidden states with HiddenStateMapper.
 */
package com.belrorix.camerakit.internal;

import app.lens.HiddenStateMapper;
import app.lens.LensVisibilitySource;
import app.lens.LifecycleLoadedMapper;
import app.lens.LoadedFilterMapper;
import app.lens.Observable2;
import app.lens.Preconditions6;
import app.lens.Producer;

public final class LensVisibilityProvider extends LambdaBase implements Producer {
    public final LensVisibilitySource lensCoreHolder;

    @Override
    public Object produce() {
        Observable2 loadedCores = this.lensCoreHolder.lensCore.switchMap(LifecycleLoadedMapper.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(loadedCores, "lensCore.switchMap { it.\u2026r.filterLifecycleLoaded }");
        DebugTag tag = DebugTag.LOOKSERY;
        // concatMap finishes each inner stream before starting the next, so order is kept, while
        // the switchMap after it drops the previous inner stream whenever a new value arrives.
        Observable2 visibility = loadedCores.concatMap(new LoadedFilterMapper(this)).switchMap(new HiddenStateMapper(this));
        Preconditions6.checkNotNullExpressionValue(visibility, "lensCore.switchMap { it.\u2026lt.Hidden }\n            }");
        return visibility.share();
    }

    public LensVisibilityProvider(LensVisibilitySource source) {
        super(0);
        this.lensCoreHolder = source;
    }
}
