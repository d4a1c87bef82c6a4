package app.lens;

import app.lens.xn5;

public final class CoreIdMapper<T, R> implements xn5 {
    public static final CoreIdMapper INSTANCE = new CoreIdMapper<>();

    @Override
    public final Object a(Object object) {
        LensCore lensCore = (LensCore) object;
        Preconditions6.requireParam(lensCore, "");
        return lensCore.getId();
    }
}
