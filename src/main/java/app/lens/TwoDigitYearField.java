package app.lens;

import com.belrorix.camerakit.internal.b59;
import com.belrorix.camerakit.internal.n49;
import com.belrorix.camerakit.internal.r1_2;
import com.belrorix.camerakit.internal.t49;

import java.io.IOException;
import java.util.Locale;

public class TwoDigitYearField implements DateTimePrinter, TextDateParser {
    public final n49 field;
    public final int pivotYear;
    public final boolean signed;


    public TwoDigitYearField(n49 field, int pivotYear, boolean signed) {
        this.field = field;
        this.pivotYear = pivotYear;
        this.signed = signed;
    }

    @Override
    public int estimatePrintedLength() {
        return 2;
    }

    @Override
    public int estimateParsedLength() {
        return this.signed ? 4 : 2;
    }

    @Override
    public int parseInto(r1_2 bucket, CharSequence charSequence, int position) {
        int limit = charSequence.length() - position;
        if (this.signed) {
            int length = 0;
            boolean hasSignChar = false;
            boolean negative = false;
            while (true) {
                if (length < limit) {
                    char charAt = charSequence.charAt(position + length);
                    if (length == 0 && (charAt == '-' || charAt == '+')) {
                        negative = charAt == '-';
                        hasSignChar = true;
                        if (!negative) {
                            // A leading '+' is skipped
                            position++;
                            limit--;
                        } else {
                            length++;
                        }
                        continue;
                    }
                    if (charAt >= '0' && charAt <= '9') {
                        length++;
                        continue;
                    }
                }
                if (length == 0) {
                    return ~position;
                }
                // Exactly two unsigned digits fall through to the two-digit year parsing
                if (!hasSignChar && length == 2) {
                    break;
                }
                int end;
                int value;
                if (length >= 9) {
                    end = length + position;
                    value = Integer.parseInt(charSequence.subSequence(position, end).toString());
                } else {
                    int start = negative ? position + 1 : position;
                    int next = start + 1;
                    try {
                        value = charSequence.charAt(start) - '0';
                        end = length + position;
                    } catch (StringIndexOutOfBoundsException e) {
                        return ~position;
                    }
                    for (; next < end; next++) {
                        value = (value << 3) + (value << 1) + charSequence.charAt(next) - '0';
                    }
                    if (negative) {
                        value = -value;
                    }
                }
                bucket.e(this.field, value);
                return end;
            }
        } else if (Math.min(2, limit) < 2) {
            return ~position;
        }
        char firstDigit = charSequence.charAt(position);
        if (firstDigit < '0' || firstDigit > '9') {
            return ~position;
        }
        int tens = firstDigit - '0';
        char secondDigit = charSequence.charAt(position + 1);
        if (secondDigit >= '0' && secondDigit <= '9') {
            int twoDigits = (tens << 3) + (tens << 1) + secondDigit - '0';
            int pivot = this.pivotYear;
            Integer defaultPivot = bucket.g;
            if (defaultPivot != null) {
                pivot = defaultPivot;
            }
            // Map the two digits into the century window starting 50 years before the pivot
            int low = pivot - 50;
            int lowRemainder = low >= 0 ? low % 100 : ((low + 1) % 100) + 99;
            bucket.e(this.field, twoDigits + (low + (twoDigits < lowRemainder ? 100 : 0) - lowRemainder));
            return position + 2;
        }
        return ~position;
    }

    @Override
    public void printTo(Appendable appendable, long instant, MediaSettings chronology, int displayOffset, t49 dateTimeZone, Locale locale) throws IOException {
        int value = -1;
        try {
            int year = this.field.a(chronology).a(instant);
            value = (year < 0 ? -year : year) % 100;
        } catch (RuntimeException ignored) {
            // Unavailable field is printed as placeholder characters
        }
        if (value < 0) {
            appendable.append('\ufffd');
            appendable.append('\ufffd');
            return;
        }
        DigitFormat.appendPadded(appendable, value, 2);
    }

    @Override
    public void printTo(Appendable appendable, Priority2 partial, Locale locale) throws IOException {
        int value;
        b59 fields = (b59) partial;
        if (fields.b(this.field)) {
            try {
                int year = fields.a(this.field);
                value = (year < 0 ? -year : year) % 100;
            } catch (RuntimeException ignored) {
                value = -1;
            }
        } else {
            value = -1;
        }
        if (value < 0) {
            appendable.append('\ufffd');
            appendable.append('\ufffd');
        } else {
            DigitFormat.appendPadded(appendable, value, 2);
        }
    }
}
