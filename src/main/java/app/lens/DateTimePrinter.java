package app.lens;

import com.belrorix.camerakit.internal.t49;

import java.io.IOException;
import java.util.Locale;

public interface DateTimePrinter {
    int estimatePrintedLength();

    void printTo(Appendable appendable, long instant, MediaSettings chronology, int offset, t49 zone, Locale locale) throws IOException;

    void printTo(Appendable appendable, Priority2 partial, Locale locale) throws IOException;
}
