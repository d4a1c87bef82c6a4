/*
 * Prints and parses time-zone offsets as a sign, then hours, minutes, seconds and milliseconds,
 * optionally separated by ':' and '.'. minDigits and maxDigits count how many of those four fields
 * are printed at least and at most. zeroText replaces a zero offset on output, and a matching
 * prefix parses as offset zero. parseInto writes the offset in milliseconds to the bucket and
 * returns the new position, or the bitwise complement of the position where parsing failed.
 */
package app.lens;

import com.belrorix.camerakit.internal.DateTimeParserBucket;
import com.belrorix.camerakit.internal.DateTimeZone;

import java.io.IOException;
import java.util.Locale;

public class DateTimeParserInternal implements DateTimePrinter, DateTimeParser {

    public final String zeroText;
    public final String prefix;
    public final boolean useColon;
    public final int minDigits;
    public final int maxDigits;

    public DateTimeParserInternal(String zeroOffsetText, String str, boolean showSeparators,
                           int minFields, int maxFields) {
        zeroText = zeroOffsetText;
        prefix = str;
        useColon = showSeparators;
        // minFields must be at least 1 and maxFields at least minFields; for example, (2, 1)
        // throws.
        if (minFields <= 0 || maxFields < minFields) {
            throw new IllegalArgumentException();
        }
        // Only a min above 4 clamps, and it forces both to 4: (5, 9) becomes (4, 4), while (2, 6)
        // is kept as is.
        if (minFields > 4) {
            minFields = 4;
            maxFields = 4;
        }
        minDigits = minFields;
        maxDigits = maxFields;
    }

    @Override
    public int estimatePrintedLength() {
        // + binds before <<, so this is (minDigits + 1) * 2. For minDigits 2 that gives 6, and the
        // colon adjustment below adds 1, for 7.
        int est = minDigits + 1 << 1;
        if (useColon) {
            est += minDigits - 1;
        }
        // A zeroText longer than the estimate replaces it, so the estimate also covers printing
        // the zero case.
        if (zeroText != null && zeroText.length() > est) {
            return zeroText.length();
        }
        return est;
    }

    @Override
    public void printTo(Appendable buf, long instant, MediaSettings chrono,
                        int displayOffset, DateTimeZone displayZone,
                        Locale locale) throws IOException {
        int i;
        // Without a display zone nothing at all is written.
        if (displayZone == null) {
            return;
        }
        // A zero offset with zeroText set prints only that text, with no sign or fields.
        if (displayOffset == 0 && zeroText != null) {
            buf.append(zeroText);
            return;
        }
        // Zero without zeroText prints '+'. Negative offsets are negated so the field arithmetic
        // below works on a positive millisecond count.
        if (displayOffset >= 0) {
            buf.append('+');
        } else {
            buf.append('-');
            displayOffset = -displayOffset;
        }
        // Offsets are in milliseconds, at 3600000 per hour. For example, -19800000 prints "-05",
        // then ":30" when minutes are allowed and separators are on.
        int hours = displayOffset / 3600000;
        DigitFormat.appendPadded(buf, hours, 2);
        if (maxDigits == 1) {
            return;
        }
        displayOffset -= hours * 3600000;
        // Trailing zero fields are dropped once minDigits is met. +3600000 with min 1 and max 4
        // prints "+01"; with min 2 it prints "+01:00".
        if (displayOffset == 0 && minDigits <= 1) {
            return;
        }
        i = displayOffset / 60000;
        if (useColon) {
            buf.append(':');
        }
        DigitFormat.appendPadded(buf, i, 2);
        if (maxDigits == 2) {
            return;
        }
        displayOffset -= i * 60000;
        if (displayOffset == 0 && minDigits <= 2) {
            return;
        }
        i = displayOffset / 1000;
        if (useColon) {
            buf.append(':');
        }
        DigitFormat.appendPadded(buf, i, 2);
        if (maxDigits == 3) {
            return;
        }
        displayOffset -= i * 1000;
        if (displayOffset == 0 && minDigits <= 3) {
            return;
        }
        // Milliseconds are reached only when maxDigits is 4. They are preceded by '.' when
        // separators are on and padded to three digits, so 1 ms prints "001".
        if (useColon) {
            buf.append('.');
        }
        DigitFormat.appendPadded(buf, displayOffset, 3);
    }

    @Override
    public int parseInto(DateTimeParserBucket bucket, CharSequence text, int position) {
        // length counts the characters left from position and shrinks as fields are consumed.
        int length = text.length() - position;
        // A null prefix skips the zero shortcut, so the text must start with a sign.
        if (prefix != null) {
            boolean prefixIsZeroToMore = prefix.length() == 0;
            if (prefixIsZeroToMore) {
                if (length <= 0) {
                    bucket.setOffset(0);
                    return position;
                }
                char firstChar = text.charAt(position);
                if (firstChar != '-' && firstChar != '+') {//no sign, the empty prefix stands for a zero offset
                    bucket.setOffset(0);
                    return position;
                }
            } else {
                // A non-empty prefix found at position is consumed and means offset zero;
                // otherwise parsing falls through to the signed form.
                if (CharSequences.startsWithAt(text, position, this.prefix)) {//prefix matched, offset is zero
                    bucket.setOffset(0);
                    return position + prefix.length();
                }
            }
        }
        // One character or fewer cannot hold a sign and two hour digits. ~position equals
        // -position-1 and is always negative, so a position of 3 returns -4.
        if (length <= 1) {
            return ~position;
        }
        boolean negative;
        char firstChar = text.charAt(position);
        if (firstChar == '-') {
            negative = true;
        } else if (firstChar == '+') {
            negative = false;
        } else {
            return ~position;//no prefix, and first char not + or -
        }
        position++;
        length--;

        //begin to parse out the offset
        if (parseDigits(text, position, 2) < 2) {
            // Need two digits for hour
            return ~position;
        }
        int offset = DigitFormat.parseDigitPair(text, position);
        // Hours above 23 fail at the position just after the sign.
        if (offset > 23) {
            return ~position;
        }
        offset *= 3600000;
        position += 2;
        length -= 2;
        // Text that ends after the hours, such as "+05", yields 5 * 3600000.
        if (length <= 0) {
            incrementBucket(bucket, negative, offset);
            return position;
        }

        // hasColon decides whether later fields must be introduced by ':' and then '.' or ','.
        // Without it, the digits must follow directly, as in "+053045".
        boolean hasColon;
        char chr = text.charAt(position);
        if (chr == ':') {
            hasColon = true;
            length--;
            position++;
        } else {
            hasColon = false;
            if (chr < '0' || chr > '9') {  // char after the hours is neither ':' nor a digit
                incrementBucket(bucket, negative, offset);
                return position;
            }
        }

        int absolute = parseDigits(text, position, 2);
        // Only a digit run of exactly two is accepted, so "+05:3" and "+053" both fail at the
        // minute position.
        if (absolute <= 0) {
            if (hasColon) {//read :, then no digits following?
                return ~position;
            }
            incrementBucket(bucket, negative, offset);
            return position;
        } else if (absolute < 2) {
            // Need two digits for minute
            return ~position;
        }
        int min = DigitFormat.parseDigitPair(text, position);
        if (min > 59) {
            return ~position;
        }
        // Tracing "+05:30" from position 0: hours give 18000000, the colon is skipped, and minutes
        // add 1800000. The method sets 19800000 and returns 6.
        offset += min * 60000;
        position += 2;
        length -= 2;
        if (length <= 0) {
            incrementBucket(bucket, negative, offset);
            return position;
        }

        // In the colon form, seconds need a second ':'; any other character ends the offset after
        // the minutes, leaving that character unconsumed.
        if (hasColon) {  // colon followed by seconds?
            if (text.charAt(position) != ':') {
                incrementBucket(bucket, negative, offset);
                return position;
            }
            length--;
            position++;
        }
        absolute = this.parseDigits(text, position, 2);
        if (absolute <= 0) {
            if (hasColon) {//read : but no seconds?
                return ~position;
            }
            this.incrementBucket(bucket, negative, offset);
            return position;
        } else if (absolute < 2) {
            // Need two digits for second
            return ~position;
        }

        int sec = DigitFormat.parseDigitPair(text, position);
        if (sec > 59) {
            return ~position;
        }
        offset += sec * 1000;
        position += 2;
        length -= 2;
        if (length <= 0) {
            incrementBucket(bucket, negative, offset);
            return position;
        }

        // In the colon form, a fraction needs '.' or ','; any other character ends the offset
        // after the seconds.
        if (hasColon) {//colon followed by .? or ,?
            if (text.charAt(position) == '.' || text.charAt(position) == ',') {
                position++;
            } else {
                incrementBucket(bucket, negative, offset);
                return position;
            }
        }

        // up to 3 digits of milliseconds
        absolute = parseDigits(text, position, 3);
        if (absolute <= 0) {
            if (hasColon) {//hit the colon but no digits after the . or ,
                return ~position;
            }
            incrementBucket(bucket, negative, offset);
            return position;
        }

        // Fraction digits are weighted by place (tenths 100, hundredths 10, thousandths 1), so
        // ".5" adds 500 ms and ".05" adds 50. A fourth digit is left unconsumed.
        offset += (text.charAt(position++) - '0') * 100;
        if (absolute > 1) {
            offset += (text.charAt(position++) - '0') * 10;
            if (absolute > 2) {
                offset += text.charAt(position++) - '0';
            }
        }
        incrementBucket(bucket, negative, offset);
        return position;
    }

    @Override
    public void printTo(Appendable appendable, Priority2 priority, Locale locale) {

    }

    @Override
    public int getPrintedLength() {
        return estimatePrintedLength();
    }

    private void incrementBucket(DateTimeParserBucket bucket, boolean negative, int offset) {
        // The sign is applied once at the end, so every field above accumulates as a positive
        // value.
        if (negative) {
            offset = -offset;
        }
        bucket.setOffset(offset);
    }

    /**
     * Counts consecutive ASCII digits from offset, capped by bound and by the end of the text.
     * With bound 2, "4a" gives 1, and an offset at or past the end gives 0.
     */
    public final int parseDigits(CharSequence text, int offset, int bound) {
        int length = text.length() - offset;
        int i;
        int size, digit;

        if (length > bound) {
            size = bound;
        } else {
            size = length;
        }
        for (i = 0; i < size; i++) {
            digit = text.charAt(offset + i);
            if (digit < '0' || digit > '9') {
                return i;
            }
        }
        return i;
    }
}
