package app.lens;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.lens.hl2;
import app.lens.sv2;
import app.lens.wj2;

public final class SqlTimeAdapter extends wj2 {

    @Override
    public Object a(final hl2 reader) {
        Object time;
        synchronized (this) {
            if (reader.U() == com.belrorix.camerakit.internal.lu.NULL) {
                reader.K();
                time = null;
            }
            else {
                try {
                    time = new Time(this.timeFormat.parse(reader.M()).getTime());
                }
                catch (final ParseException cause) {
                    throw new com.belrorix.camerakit.internal.fq(cause);
                }
            }
        }
        return time;
    }

    @Override
    public void b(final com.belrorix.camerakit.internal.p0_2 writer, final Object o) throws IOException {
        final Time time = (Time) o;
        synchronized (this) {
            String s;
            if (time == null) {
                s = null;
            }
            else {
                s = this.timeFormat.format(time);
            }
            writer.W(s);
        }
    }

    public final DateFormat timeFormat;
    public static final sv2 FACTORY;

    static {
        FACTORY = new TimeTypeAdapterFactory();
    }

    public SqlTimeAdapter() {
        this.timeFormat = new SimpleDateFormat("");
    }
}
