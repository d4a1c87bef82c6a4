package app.lens;

import java.math.RoundingMode;
import java.util.Objects;

public abstract class IntMath {
    public static int divide(int dividend, int divisor, RoundingMode roundingMode) {
        Objects.requireNonNull(roundingMode);
        if (divisor != 0) {
            int quotient = dividend / divisor;
            int remainder = dividend - (divisor * quotient);
            if (remainder == 0) {
                return quotient;
            }
            // 1 when dividend and divisor have the same sign, -1 otherwise
            int signum = ((dividend ^ divisor) >> 31) | 1;
            boolean increment;
            switch (roundingMode) {
                case UNNECESSARY:
                    if (remainder != 0) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    increment = false;
                    break;
                case DOWN:
                    increment = false;
                    break;
                case FLOOR:
                    increment = signum < 0;
                    break;
                case UP:
                    increment = true;
                    break;
                case CEILING:
                    increment = signum > 0;
                    break;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN: {
                    int abs = Math.abs(remainder);
                    int comparedToHalf = abs - (Math.abs(divisor) - abs);
                    if (comparedToHalf == 0) {
                        increment = roundingMode == RoundingMode.HALF_UP
                                || (roundingMode == RoundingMode.HALF_EVEN && (quotient & 1) != 0);
                    } else {
                        increment = comparedToHalf > 0;
                    }
                    break;
                }
                default:
                    throw new AssertionError();
            }
            return increment ? quotient + signum : quotient;
        }
        throw new ArithmeticException("/ by zero");
    }

    public static int log2(int x, RoundingMode roundingMode) {
        if (x <= 0) {
            throw new IllegalArgumentException("" + x + ") must be > 0");
        }
        switch (roundingMode) {
            case UNNECESSARY:
                if (!isPowerOfTwo(x)) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                break;
            case DOWN:
            case FLOOR:
                break;
            case UP:
            case CEILING:
                return 32 - Integer.numberOfLeadingZeros(x - 1);
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN: {
                int numberOfLeadingZeros = Integer.numberOfLeadingZeros(x);
                // -1257966797 is 0xB504F333, the leading bits of sqrt(2)
                return (31 - numberOfLeadingZeros) + (((-1257966797 >>> numberOfLeadingZeros) - x) >>> 31);
            }
            default:
                throw new AssertionError();
        }
        return 31 - Integer.numberOfLeadingZeros(x);
    }

    public static boolean isPowerOfTwo(int x) {
        return x > 0 & (x & x - 1) == 0;
    }
}
