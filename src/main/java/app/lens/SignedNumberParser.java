package app.lens;

import com.belrorix.camerakit.internal.DateTimeFieldType;
import com.belrorix.camerakit.internal.DateTimeParserBucket;

/**
 * Handles signed number parsing, ensuring that the number of digits
 * matches exactly the number of pattern characters specified in the parse
 * format.
 */
public class SignedNumberParser extends PaddedNumberPrinter {

    /**
     * @param field  field to format
     * @param digitCount  number of digits
     */
    public SignedNumberParser(DateTimeFieldType field,
            int digitCount,
            boolean signed) {
        super(field, digitCount, signed, digitCount);
    }

    @Override
    public int parseInto(DateTimeParserBucket bucket, CharSequence text, int position) {
        int newPos = super.parseInto(bucket, text, position);
        // A negative value from the parent is already a complemented failure position and is
        // returned unchanged.
        if (newPos < 0) {
            return newPos;
        }
        // The digit count must match exactly, with one extra place for a leading sign. With
        // digitCount 2 at position 0, "-05" ends at 3 and is accepted.
        int expectedPos = position + digitCount;
        if (newPos != expectedPos) {
            if (allowSign) {
                char sign = text.charAt(position);
                if (sign == '-' || sign == '+') {
                    expectedPos++;
                }
            }
            // With digitCount 2, "123" ends at 3 instead of 2, so the result is negative.
            if (newPos > expectedPos) {
                // Too many digits.
                return ~(expectedPos + 1);
            } else if (newPos < expectedPos) {
                // Too few digits.
                return ~newPos;
            }
        }
        return newPos;
    }
}
