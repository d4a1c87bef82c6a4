package app.lens;

import com.belrorix.camerakit.internal.t49;

import java.io.IOException;
import java.util.Locale;

public class CharLiteralPrinterParser implements DateTimePrinter, DateTimeParser {

    public final char literal;

    public CharLiteralPrinterParser(char literal) {
        this.literal = literal;
    }

    @Override
    public int estimatePrintedLength() {
        return 1;
    }

    @Override
    public void printTo(Appendable appendable, ReadablePartial partial, Locale locale) throws IOException {
        appendable.append(this.literal);
    }

    @Override
    public void printTo(Appendable appendable, long instantMillis, Chronology chrono, int displayOffset, t49 zone, Locale locale) throws IOException {
        appendable.append(this.literal);
    }

    @Override
    public int estimateParsedLength() {
        return 1;
    }

    @Override
    public int parseInto(com.belrorix.camerakit.internal.r1_2 bucket, CharSequence text, int position) {
        if (position >= text.length()) {
            return position ^ -1;
        }
        char charAt = text.charAt(position);
        char c = this.literal;
        if (charAt != c) {
            char upperCase = Character.toUpperCase(charAt);
            char upperCase2 = Character.toUpperCase(c);
            if (upperCase != upperCase2 && Character.toLowerCase(upperCase) != Character.toLowerCase(upperCase2)) {
                return position ^ -1;
            }
        }
        return position + 1;
    }
}
