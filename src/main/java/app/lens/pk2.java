package app.lens;

import java.io.IOException;
import java.util.ArrayList;

public final class pk2 extends wj2<Object> {
    public static final sv2 b = new y72();
    public final t76 a;

    public pk2(t76 gson) {
        this.a = gson;
    }

    @Override
    public Object a(hl2 reader) throws com.belrorix.camerakit.internal.nu {
        int ordinal = reader.U().ordinal();
        if (ordinal == 0) {
            ArrayList list = new ArrayList();
            reader.v0();
            while (reader.d()) {
                list.add(a(reader));
            }
            reader.O0();
            return list;
        } else if (ordinal == 2) {
            com.belrorix.camerakit.internal.or map = new com.belrorix.camerakit.internal.or<>(com.belrorix.camerakit.internal.or.l);
            reader.F0();
            while (reader.d()) {
                map.put(reader.A(), a(reader));
            }
            reader.S0();
            return map;
        } else if (ordinal == 5) {
            return reader.M();
        } else {
            if (ordinal == 6) {
                return reader.s();
            }
            if (ordinal == 7) {
                return Boolean.valueOf(reader.q());
            }
            if (ordinal == 8) {
                reader.K();
                return null;
            }
            throw new IllegalStateException();
        }
    }

    @Override
    public void b(com.belrorix.camerakit.internal.p0_2 writer, Object value) throws IOException {
        if (value == null) {
            writer.c();
            return;
        }
        wj2 adapter = this.a.f(new fw1<>(value.getClass()));
        // A plain Object has no fields, so it is written as an empty JSON object.
        if (adapter instanceof pk2) {
            writer.i0();
            writer.m0();
            return;
        }
        adapter.b(writer, value);
    }
}
