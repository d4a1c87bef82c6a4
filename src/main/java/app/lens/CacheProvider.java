package app.lens;

public abstract class CacheProvider {
    public static Cache get() {
        return DefaultCache.INSTANCE;
    }
}
