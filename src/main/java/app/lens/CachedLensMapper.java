package app.lens;

public final class CachedLensMapper<T, R> implements Mapper2 {

    public final CacheKey cacheKey;

    @Override
    public Object apply(Object o) {
        LensCore lensCore = (LensCore) o;
        Preconditions6.checkNotNull(lensCore, "");
        return ((LensStateHolder) lensCore.stateHolder()).getState().lookup(cacheKey);
    }

    public CachedLensMapper(CacheKey cacheKey) {
        this.cacheKey = cacheKey;
    }
}
