package app.lens;

import com.belrorix.camerakit.internal.b59;
import com.belrorix.camerakit.internal.n49;
import com.belrorix.camerakit.internal.t49;

import java.io.IOException;
import java.util.Locale;

public class PaddedNumberPrinter extends SignedIntegerParser {

    public final int padWidth;

    @Override public int estimatePrintedLength() {
        return this.maxDigits;
    }

    public PaddedNumberPrinter(n49 dateTimeFieldType, int maxDigits, boolean signed, int padWidth) {
        super(dateTimeFieldType, maxDigits, signed);
        this.padWidth = padWidth;
    }

    @Override public void printTo(Appendable buf, long instant, MediaSettings chrono, int displayOffset,
            t49 displayZone, Locale locale) throws IOException {
        try {
            DigitFormat.appendPadded(buf, this.fieldType.a(chrono).a(instant), this.padWidth);
        } catch (RuntimeException e) {
            PaddingWriter.appendPadding(buf, this.padWidth);
        }
    }

    @Override public void printTo(Appendable buf, Priority2 partial, Locale locale) throws IOException {
        if (((b59)partial).b(this.fieldType)) {
            try {
                DigitFormat.appendPadded(buf, ((b59)partial).a(this.fieldType), this.padWidth);
                return;
            } catch (RuntimeException e) {
                // Fall through
            }
        }
        PaddingWriter.appendPadding(buf, this.padWidth);
    }
}
