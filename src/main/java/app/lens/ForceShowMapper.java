/*
 * Maps an m42 value to true only when it is FORCE_SHOW, after a non-null check; INSTANCE is the
 * single shared mapper.
 */
package app.lens;

public final class ForceShowMapper<T, R> implements xn5 {
    public static final ForceShowMapper INSTANCE = new ForceShowMapper<>();

    @Override
    public final Object a(Object input) {
        ol5.i((com.belrorix.camerakit.internal.m42) input, "it");
        return input == com.belrorix.camerakit.internal.m42.FORCE_SHOW;
    }
}
