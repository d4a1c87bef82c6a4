/*
 * Writes Date values as JSON strings and reads them back as Date, java.sql.Date or Timestamp.
 * Reading tries primaryFormat first, then fallbackFormat, then ISO 8601. The parsed instant is
 * then converted to the class chosen at construction. Every use of either DateFormat happens while
 * holding the primaryFormat monitor, because DateFormat instances are not synchronized.
 */
package app.lens;

import com.belrorix.camerakit.internal.JsonDateSyntaxException;
import com.belrorix.camerakit.internal.JsonStateException;
import com.belrorix.camerakit.internal.JsonTokenKind;
import com.belrorix.camerakit.internal.JsonWriter2;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

public final class DefaultDateTypeAdapter extends JsonTypeAdapter {
    public final DateFormat fallbackFormat;
    /**
     * This is the type that read returns. The constructor limits it to Date, java.sql.Date or
     * Timestamp.
     */
    public final Class<? extends Date> dateClass;
    public final DateFormat primaryFormat;

    @Override
    public String toString() {
        // The text names only the primaryFormat class, for example
        // "DefaultDateTypeAdapter(SimpleDateFormat)" when that is its runtime type.
        StringBuilder sb = new StringBuilder();
        sb.append("DefaultDateTypeAdapter(");
        sb.append(this.primaryFormat.getClass().getSimpleName());
        sb.append(')');
        return sb.toString();
    }

    public DefaultDateTypeAdapter(Class<? extends Date> cls, int i, int i2) {
        // i and i2 are DateFormat date and time style constants. The US-locale instance becomes
        // fallbackFormat and the default-locale instance becomes primaryFormat.
        this(cls, DateFormat.getDateTimeInstance(i, i2, Locale.US), DateFormat.getDateTimeInstance(i, i2));
    }

    public DefaultDateTypeAdapter(Class<? extends Date> cls, DateFormat dateFormat, DateFormat dateFormat2) {
        // Any other Date subclass is rejected here, so the conversion at the end of read has a
        // branch for every accepted type.
        if (cls == Date.class || cls == java.sql.Date.class || cls == Timestamp.class) {
            this.dateClass = cls;
            this.fallbackFormat = dateFormat;
            this.primaryFormat = dateFormat2;
        } else {
            throw new IllegalArgumentException("Date type must be one of " + Date.class + ", " + Timestamp.class + ", or " + java.sql.Date.class + " but was " + cls);
        }
    }

    @Override
    public void write(JsonWriter2 jsonWriter, Object obj) throws IOException {
        Date date = (Date) obj;
        // Formats with fallbackFormat, which the style-based constructor makes US-locale. It holds
        // the same primaryFormat lock that read uses.
        synchronized (this.primaryFormat) {
            jsonWriter.value(this.fallbackFormat.format(date));
        }
    }

    @Override
    public Object read(JsonReader2 jsonReader) {
        // A token that is not a string, null included, is rejected before anything is consumed.
        if (jsonReader.peek() != JsonTokenKind.STRING) {
            throw new JsonStateException("The date should be a string value");
        }
        String str = jsonReader.nextString();
        Date parsed;
        synchronized (this.primaryFormat) {
            try {
                parsed = this.primaryFormat.parse(str);
            } catch (ParseException unused) {
                try {
                    parsed = this.fallbackFormat.parse(str);
                } catch (ParseException unused2) {
                    try {
                        // Keeps the ParseException handler reachable for the compiler.
                        if (false) {
                            throw (ParseException) null;
                        }
                        // This is the last attempt and parses from index 0. If it fails, the
                        // original text and the ParseException are wrapped in
                        // JsonDateSyntaxException.
                        parsed = Iso8601Parser.parse(str, new ParsePosition(0));
                    } catch (ParseException e) {
                        throw new JsonDateSyntaxException(str, e);
                    }
                }
            }
        }
        // Date is returned as parsed. The other two types are rebuilt from epoch milliseconds, so
        // a Timestamp result carries no sub-millisecond part.
        Class<? extends Date> cls = this.dateClass;
        if (cls == Date.class) {
            return parsed;
        }
        Date converted;
        if (cls == Timestamp.class) {
            converted = new Timestamp(parsed.getTime());
        } else {
            if (cls != java.sql.Date.class) {
                // This branch cannot be reached while the constructor check holds.
                throw new AssertionError();
            }
            converted = new java.sql.Date(parsed.getTime());
        }
        return converted;
    }
}
