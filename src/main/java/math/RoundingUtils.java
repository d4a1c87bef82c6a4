/*
 * Exposes static int and long conversions of double and float values, each passing its argument
 * straight to the matching NumberRoundingBase method and returning that result unchanged.
 */
package math;

public final class RoundingUtils extends NumberRoundingBase {
    public static int roundDoubleToInt(double d) {
        return NumberRoundingBase.doubleToInt(d);
    }

    public static int roundFloatToInt(float f) {
        return NumberRoundingBase.floatToInt(f);
    }

    public static long roundDoubleToLong(double d) {
        return NumberRoundingBase.doubleToLong(d);
    }

    public static long roundFloatToLong(float f) {
        return NumberRoundingBase.floatToLong(f);
    }
}
