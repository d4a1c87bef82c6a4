/*
 * Parses an optionally signed decimal integer of up to maxDigits digits, starting at a position.
 * On success it stores the value into the bucket under fieldType and returns the position after
 * the number. On failure it returns the bitwise complement of the start position, which is always
 * negative. estimateLength reports maxDigits.
 */
package app.lens;

import com.belrorix.camerakit.internal.n49;

public abstract class SignedIntegerParser implements DateTimePrinter, TextFieldParser {

    public final n49 fieldType;
    public final int maxDigits;
    public final boolean allowSign;

    public SignedIntegerParser(n49 fieldType, int maxDigits, boolean allowSign) {
        this.fieldType = fieldType;
        this.maxDigits = maxDigits;
        this.allowSign = allowSign;
    }

    @Override
    public int parseInto(com.belrorix.camerakit.internal.r1_2 bucket, CharSequence s, int position) {
        // Caps the scan at maxDigits or the characters left, whichever is fewer.
        int limit = Math.min(maxDigits, s.length() - position);

        int digits = 0;
        boolean negative = false;
        boolean hasSign = false;

        for (digits = 0; digits < limit; digits++) {
            int p = position + digits;
            char c = s.charAt(p);
            // A sign is taken only as the first character, and only when allowSign is set; '-'
            // sets negative and '+' sets hasSign.
            if (digits == 0 && (c == '-' || c == '+') && allowSign) {
                negative = c == '-';
                hasSign = c == '+';

                if (digits + 1 < limit) {
                    c = s.charAt(p + 1);
                    if (c >= '0' && c <= '9') {
                        // The sign is followed by a digit, so allow one more character
                        limit = Math.min(limit + 1, s.length() - position);
                        continue;
                    }
                }
                // A sign with no digit after it leaves digits at 0, which counts as a failure.
                break;
            }
            if (c < '0' || c > '9') {
                break;
            }
        }
        if (digits == 0) {
            // E.g. a failure at position 5 returns -6; the caller recovers 5 with another ~.
            return ~position;
        }

        int value;
        // digits includes any sign character. The long path passes the text to Integer.parseInt,
        // which throws NumberFormatException past the int range. position += digits inside the
        // calls moves position to the end of the number.
        if (digits >= 9) {
            // Since value may exceed integer limits, use stock parser which
            // checks for this.
            if (hasSign) {
                value = Integer.parseInt(s.subSequence(position + 1, position += digits).toString());
            } else {
                value = Integer.parseInt(s.subSequence(position, position += digits).toString());
            }
        } else {
            int i = position;
            if (negative || hasSign) {
                i++;
            }
            try {
                // Skips the sign, then takes the first digit.
                value = s.charAt(i++) - '0';
            } catch (StringIndexOutOfBoundsException e) {
                return ~position;
            }
            position += digits;
            while (i < position) {
                // (value << 3) + (value << 1) is value * 10; e.g. "-42" gives 4, then 42, then -42
                // after the negation below.
                value = (value << 3) + (value << 1) + s.charAt(i++) - '0';
            }
            if (negative) {
                value = -value;
            }
        }

        bucket.e(fieldType, value);
        return position;
    }

    @Override
    public int estimateLength() {
        return maxDigits;
    }
}
