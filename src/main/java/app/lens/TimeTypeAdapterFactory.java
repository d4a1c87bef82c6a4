package app.lens;

import java.sql.Time;

import app.lens.fw1;
import app.lens.p85;
import app.lens.sv2;
import app.lens.t76;
import app.lens.wj2;

public final class TimeTypeAdapterFactory implements sv2 {
    @Override
    public <T> wj2<T> a(t76 gson, fw1<T> token) {
        return (token.a == Time.class ? (wj2<T>) new p85() : null);
    }
}
