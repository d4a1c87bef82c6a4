package app.lens;

import com.belrorix.camerakit.internal.cd1;

public final class LensCoreMapper8<T, R> implements Function {

    public final cd1 core;

    public LensCoreMapper8(cd1 core) {
        this.core = core;
    }

    @Override
    public Object apply(Object t) {
        LensCore lensCore = (LensCore) t;
        Preconditions6.checkNotNull(lensCore, "lensCore");
        return core.m.c.switchMap(new VolumeMuteMapper<>(lensCore)).map(new ClassCaster<>(LensCoreResult.class));
    }
}
