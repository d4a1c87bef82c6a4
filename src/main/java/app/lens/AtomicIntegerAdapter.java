package app.lens;

import com.belrorix.camerakit.internal.fq;
import com.belrorix.camerakit.internal.p0_2;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicIntegerAdapter extends wj2 {

    @Override
    public Object a(hl2 jsonReader) {
        try {
            return new AtomicInteger(jsonReader.w());
        } catch (NumberFormatException e) {
            throw new fq(e);
        }
    }

    @Override
    public void b(p0_2 jsonWriter, Object atomicInteger) throws IOException {
        jsonWriter.a0(((AtomicInteger) atomicInteger).get());
    }
}
