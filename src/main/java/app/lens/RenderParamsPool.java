package app.lens;

public abstract class RenderParamsPool {
    public static final pools.ObjectPool<RenderParams> POOL = new pools.ObjectPool<>(16);
    public static final float[] EMPTY_FLOATS = new float[0];
}
