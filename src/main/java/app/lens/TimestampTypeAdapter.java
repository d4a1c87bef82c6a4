package app.lens;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

import app.lens.hl2;
import app.lens.l83;
import app.lens.wj2;

public class TimestampTypeAdapter extends wj2 {
    public final wj2 dateDelegate;

    public TimestampTypeAdapter(l83 gson, wj2 dateDelegate) {
		super();
        this.dateDelegate = dateDelegate;
    }

    @Override
    public Object a(hl2 in) throws com.belrorix.camerakit.internal.nu, MalformedURLException, UnknownHostException {
        Date date = (Date) dateDelegate.a(in);
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void b(com.belrorix.camerakit.internal.p0_2 out, Object value) throws IOException {
        Timestamp timestamp = (Timestamp) value;
        dateDelegate.b(out, timestamp);
    }
}
