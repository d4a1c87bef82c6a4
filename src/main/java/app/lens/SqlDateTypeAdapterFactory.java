package app.lens;

import java.sql.Date;

public final class SqlDateTypeAdapterFactory implements sv2 {
    @Override
    public <T> wj2<T> a(t76 gson, fw1<T> typeToken) {
        return typeToken.a == Date.class ? (wj2<T>) new mk4() : null;
    }
}
