package app.lens;

import com.belrorix.camerakit.internal.fq;
import com.belrorix.camerakit.internal.lu;
import com.belrorix.camerakit.internal.p0_2;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

public final class DateTypeAdapter extends TypeAdapter {
    public final DateFormat usFormat;
    public final DateFormat defaultFormat;
    public static final TypeAdapterFactory3 FACTORY;

    public DateTypeAdapter() {
        this.usFormat = DateFormat.getDateTimeInstance(2, 2, Locale.US);
        this.defaultFormat = DateFormat.getDateTimeInstance(2, 2);
    }

    @Override
    public Object read(JsonReader parser) {
        Date date;
        if (parser.peek() == lu.NULL) {
            parser.nextNull();
            date = null;
        } else {
            String value = parser.nextString();

            synchronized (this) {
                try {
                    date = this.defaultFormat.parse(value);
                } catch (ParseException ignored) {
                    try {
                        date = usFormat.parse(value);
                    } catch (ParseException ignored1) {
                        try {
                            if (false) {
                                throw (ParseException) null;
                            }

                            date = Iso8601Dates.parse(value, new ParsePosition(0));
                        } catch (ParseException parseException) {
                            throw new fq(value, parseException);
                        }
                    }
                }
            }

        }

        return date;
    }

    @Override
    public void write(p0_2 out, Object value) throws IOException {
        Date date = (Date) value;

            synchronized (this) {
                if (date == null) {
                    out.c();
                } else {
                    String dateFormatAsString = this.usFormat.format(date);
                    out.W(dateFormatAsString);
                }
            }

    }

    static {
        FACTORY = (TypeAdapterFactory3) (new DateTypeAdapterFactory());
    }
}
