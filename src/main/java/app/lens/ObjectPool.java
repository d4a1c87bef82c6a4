package app.lens;

public abstract class ObjectPool {
    public static final pools.InstancePool<TransformState> pool = new pools.InstancePool<>(16);
}
