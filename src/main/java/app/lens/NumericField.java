package app.lens;

import com.belrorix.camerakit.internal.b59;
import com.belrorix.camerakit.internal.n49;
import com.belrorix.camerakit.internal.q59;
import com.belrorix.camerakit.internal.t49;
import com.belrorix.camerakit.internal.u69;

import java.io.IOException;
import java.util.Locale;

public class NumericField implements DateTimePrinter, DateTimeParser {
    public final n49 chronology;
    public int minDigits;
    public int maxDigits;

    @Override
    public int a(com.belrorix.camerakit.internal.r1_2 bucket, CharSequence sequence, int i) {
        DateTimeFieldType fieldType = chronology.a(bucket.a);
        int min = Math.min(this.maxDigits, sequence.length() - i);
        long scale = fieldType.a().c() * 10L;
        long total = 0L;
        int digits = 0;
        while (digits < min) {
            int charAt = sequence.charAt(i + digits);
            if (charAt < 48 || charAt > 57) {
                break;
            }
            digits++;
            scale /= 10L;
            charAt -= 48;
            total += charAt * scale;
        }
        long value = total / 10;
        if (digits != 0) {
            if (value > 2147483647L) return ~i;
            n49 initialType = n49.l;
            n49 type = n49.H;
            DurationUnit unit = u69.l;
            DurationUnit duration = fieldType.a();
            PreciseField remainderField = new PreciseField(type, unit, duration);
            SavedField savedField = bucket.d();
            savedField.timeline = remainderField;
            savedField.offset = (int) value;
            savedField.label = null;
            savedField.locale = null;
            return i + digits;
        }
        return ~i;
    }

    public void printValue(Appendable appendable, long value, MediaSettings settings) throws IOException {
        DateTimeFieldType fieldType = chronology.a(settings);
        int remaining = this.minDigits;
        long fieldValue;
        try {
            fieldValue = fieldType.c(value);
        } catch (RuntimeException e) {
            FormatUtils.m(appendable, remaining);
            return;
        }
        if (fieldValue == 0L) {
            while (--remaining >= 0) {
                appendable.append('0');
            }
            return;
        }
        {
            long unitMillis = fieldType.a().c();
            int digitCount = this.maxDigits;
            while (true) {
                long divisor;
                switch (digitCount) {
                    case 1: divisor = 10L; break;
                    case 2: divisor = 100L; break;
                    case 3: divisor = 1000L; break;
                    case 4: divisor = 10000L; break;
                    case 5: divisor = 100000L; break;
                    case 6: divisor = 1000000L; break;
                    case 7: divisor = 10000000L; break;
                    case 8: divisor = 100000000L; break;
                    case 9: divisor = 1000000000L; break;
                    case 10: divisor = 10000000000L; break;
                    case 11: divisor = 100000000000L; break;
                    case 12: divisor = 1000000000000L; break;
                    case 13: divisor = 10000000000000L; break;
                    case 14: divisor = 100000000000000L; break;
                    case 15: divisor = 1000000000000000L; break;
                    case 16: divisor = 10000000000000000L; break;
                    case 17: divisor = 100000000000000000L; break;
                    case 18: divisor = 1000000000000000000L; break;
                    default: divisor = 1L; break;
                }
                if (unitMillis * divisor / divisor == unitMillis) {
                    // Convert milliseconds to the target digit scale
                    long[] scaledDivision = new long[2];
                    scaledDivision[0] = (fieldValue * divisor / unitMillis);
                    scaledDivision[1] = digitCount;

                    long scaledValue = scaledDivision[0];
                    int pad = (int) scaledDivision[1];
                    String text;
                    if (((long) ((int) scaledValue) & 0x7fffffffL) == scaledValue) {
                        text = Integer.toString((int) scaledValue);
                    } else {
                        text = Long.toString(scaledValue);
                    }
                    int length = text.length();
                    while (length < pad) {
                        appendable.append('0');
                        remaining--;
                        pad--;
                    }
                    if (remaining < pad) {
                        while (remaining < pad && length > 1 && text.charAt(length - 1) == '0') {
                            pad--;
                            length--;
                        }
                        if (length < text.length()) {
                            for (int j = 0; j < length; j++) {
                                appendable.append(text.charAt(j));
                            }
                            break;
                        }
                    }
                    appendable.append(text);
                    break;
                } else {
                    digitCount--;
                }
            }
        }
    }

    @Override
    public void printTo(Appendable appendable, Priority2 partial, Locale locale) throws IOException {
        b59 fields = (b59) partial;
        q59 descriptors = (q59) fields.n;
        descriptors.getClass();
        long epoch = 0L;
        for (int i = 0; i < 3; i++) {
            epoch = ((AbstractKey) partial).selectComponent(i).a(descriptors).b(epoch, fields.b(i));
        }
        printValue(appendable, epoch, fields.n);
    }

    public NumericField(n49 chronology, int minDigits, int maxDigits) {
        this.chronology = chronology;
        this.maxDigits = maxDigits > 18 ? 18 : maxDigits;
        this.minDigits = minDigits;
    }

    @Override
    public int estimatePrintedLength() {
        return maxDigits;
    }

    @Override
    public void printTo(Appendable appendable, long value, MediaSettings settings, int offset, t49 timeZone, Locale locale) throws IOException {
        printValue(appendable, value, settings);
    }

    @Override
    public int c() {
        return this.maxDigits;
    }
}
