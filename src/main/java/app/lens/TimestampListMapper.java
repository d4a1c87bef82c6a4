package app.lens;

import java.util.List;

public final class TimestampListMapper<T, R> implements xn5 {
    public final long timestamp;

    @Override
    public Object a(Object o) {
        List list = (List) o;
        ol5.i(list, "");
        return new LensLogs(this.timestamp, list);
    }

    public TimestampListMapper(long j) {
        this.timestamp = j;
    }
}
