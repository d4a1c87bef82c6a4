/*
 * Maps a Boolean input to the shared UnitValue, dropping its value; a null or non-Boolean input
 * still fails on the cast or the unboxing.
 */
package app.lens;

public final class BooleanToUnitMapper implements ParamFunction {
    public static final BooleanToUnitMapper INSTANCE = new BooleanToUnitMapper();

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return UnitValue.INSTANCE;
    }
}
