/*
 * Static helpers that write integers as decimal text into an Appendable, optionally left-padded
 * with zeros, and parse a two-digit decimal field. Two-digit values are split with a
 * multiply-and-shift division by 10. Values of 100 or more fall back to Integer.toString.
 */
package app.lens;

import java.io.IOException;

public abstract class DigitFormat {
    public static final int zero = 0;
    public static final double ln10 = Math.log(10);

    /**
     * Reads the characters at pos and pos+1 as digits, so "07" gives 0*10+7 = 7. The zero shifts
     * add nothing, and non-digit characters are not rejected.
     */
    public static int parseDigitPair(CharSequence s, int pos) {
        return ((zero << 3) + (zero << 1)
                + s.charAt(pos) - '0') * 10 + s.charAt(pos + 1) - '0';
    }

    public static void appendInt(Appendable s, int i) throws IOException {
        if (i < 0) {
            s.append('-');
            // Integer.MIN_VALUE has no positive int counterpart, so negating it would overflow;
            // its digits are written literally after the sign.
            if (i == Integer.MIN_VALUE) {
                s.append("2147483648");
                return;
            }
            i = -i;
        }
        if (i >= 10) {
            if (i >= 100) {
                s.append(Integer.toString(i));
                return;
            }
            // q == i / 10 for two-digit values
            int x = (i + 1) * 13421772;
            // Worked example for i=47: 48*13421772 = 644245056, which shifted right by 27 gives 4,
            // and r = 47-40 = 7. The largest input, i=99, gives 100*13421772, which still fits in
            // an int.
            int q = x >> 27;
            int r = i - ((q << 3) + (q << 1)); // i - (q * 10)
            s.append((char) (q + '0'));
            i = r;
        }
        s.append((char) (i + '0'));
    }

    public static void appendPadded(Appendable s, int i, int minWidth) throws IOException {
        if (i < 0) {
            s.append('-');
            if (i == Integer.MIN_VALUE) {
                // Padding for MIN_VALUE counts its 10 digits only; the minus sign does not count
                // toward minWidth.
                while (minWidth > 10) {
                    s.append('0');
                    minWidth--;
                }
                s.append("2147483648");
                return;
            }
            i = -i;
        }
        // A single digit gets minWidth-1 leading zeros: appendPadded(s, 5, 3) writes "005".
        if (i < 10) {
            while (minWidth > 1) {
                s.append('0');
                minWidth--;
            }
        } else {
            if (i >= 100) {
                // maxWidth is the digit count, using exact range tests up to 9999 and then
                // floor(log10 i)+1 (12345 gives 4+1 = 5). Only the missing width is padded.
                int maxWidth = i < 1000 ? 3 : (i < 10000 ? 4 : (int) (Math.log(i) / ln10) + 1);
                while (minWidth > maxWidth) {
                    s.append('0');
                    minWidth--;
                }
                s.append(Integer.toString(i));
                return;
            }
            // Two-digit values pad until exactly two characters remain for the digits.
            while (minWidth > 2) {
                s.append('0');
                minWidth--;
            }

            // q == i / 10 for two-digit values
            int x = (i + 1) * 13421772;
            int q = x >> 27;
            int r = i - ((q << 3) + (q << 1));  // i - (q * 10)
            s.append((char) (q + '0'));
            i = r;
        }
        s.append((char) (i + '0'));
    }
}
