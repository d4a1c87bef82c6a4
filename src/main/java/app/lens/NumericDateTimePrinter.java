package app.lens;

import com.belrorix.camerakit.internal.b59;
import com.belrorix.camerakit.internal.n49;
import com.belrorix.camerakit.internal.t49;

import java.io.IOException;
import java.util.Locale;

// Prints a field value as a plain integer.
public class NumericDateTimePrinter extends SignedIntegerParser {

    public NumericDateTimePrinter(n49 fieldType, int maxDigits, boolean negative) {
        super(fieldType, maxDigits, negative);
    }

    @Override
    public int estimatePrintedLength() {
        // This estimate is always maxDigits, whatever the width of the actual value.
        return this.maxDigits;
    }

    // Print the field value of the instant into the Appendable.
    @Override
    public void printTo(Appendable appendable, long instant, MediaSettings chronology, int offsetMillis, t49 dateTimeZone, Locale locale) throws IOException {
        try {
            // extract field value and build string
            DigitFormat.appendInt(appendable, this.fieldType.a(chronology).a(instant));
        } catch (RuntimeException e) {
            // default to replacement character
            appendable.append('\ufffd');
        }
    }

    // Print the field value of the partial into the Appendable, if the field is supported.
    @Override
    public void printTo(Appendable appendable, Priority2 source, Locale locale) throws IOException {
        n49 fieldType = this.fieldType;
        // The cast throws ClassCastException unless source is a b59.
        b59 partial = (b59) source;
        // A field the partial does not support prints the replacement character, the same output
        // as a RuntimeException while reading.
        if (partial.b(fieldType)) {
            try {
                DigitFormat.appendInt(appendable, partial.a(this.fieldType));
                return;
            } catch (RuntimeException e) {
                // fall back to the replacement character
            }
        }
        appendable.append('\ufffd');
    }
}
