/*
 * Static helpers for checked long and int arithmetic, range checks and null-tolerant equality; the
 * arithmetic ones throw ArithmeticException instead of returning a wrapped result.
 */
package app.lens;

import com.belrorix.camerakit.internal.y49;

public abstract class ExactMath {
    public static int toIntExact(long j) {
        if (-2147483648L <= j && j <= 2147483647L) {
            return (int) j;
        }
        throw new ArithmeticException("Value cannot fit in an int: " + j);
    }

    public static long multiplyExact(long value, int multiplicand) {
        // -1 needs its own case because Long.MIN_VALUE * -1 wraps to Long.MIN_VALUE, and dividing
        // that by -1 also gives Long.MIN_VALUE, so the check below would miss it.
        if (multiplicand != -1) {
            if (multiplicand != 0) {
                if (multiplicand == 1) {
                    return value;
                }
                long result = ((long) multiplicand) * value;
                // Dividing back detects overflow: 2^62 * 4 wraps to 0, and 0 / 4 is not 2^62, so
                // it throws.
                if (result / ((long) multiplicand) == value) {
                    return result;
                }
                throw new ArithmeticException("Multiplication overflows a long: " + value + " * " + multiplicand);
            } else {
                return 0;
            }
        } else if (value != Long.MIN_VALUE) {
            return -value;
        } else {
            throw new ArithmeticException("Multiplication overflows a long: " + value + " * " + multiplicand);
        }
    }

    public static void checkInRange(DateTimeFieldType type, int value, int min, int max) {
        if (value < min || value > max) {
            // Throws y49 with the field's type, the rejected value and both bounds.
            throw new y49(((DateTimeField) type).type, Integer.valueOf(value), Integer.valueOf(min), Integer.valueOf(max));
        }
    }

    public static long addExact(long x, long y) {
        long r = x + y;
        // Overflow needs x and y of one sign and r of the other; Long.MAX_VALUE + 1 gives
        // Long.MIN_VALUE, where x ^ r is negative and x ^ y is not.
        if (((x ^ r) >= 0) || ((x ^ y) < 0)) {
            return r;
        }
        throw new ArithmeticException("The calculation caused an overflow: " + x + " + " + y);
    }

    public static boolean areEqual(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.equals(b);
    }
}
