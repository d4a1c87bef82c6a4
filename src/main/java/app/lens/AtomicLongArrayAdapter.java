package app.lens;

import com.belrorix.camerakit.internal.JsonOutput;
import com.belrorix.camerakit.internal.ProtocolIOException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongArrayAdapter extends wj2 {
    public final wj2 delegate;

    public AtomicLongArrayAdapter(wj2 typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public Object a(hl2 jsonReader) throws ProtocolIOException, MalformedURLException, UnknownHostException {
        ArrayList arrayList = new ArrayList();
        jsonReader.v0();
        while (jsonReader.d()) {
            arrayList.add(Long.valueOf(((Number) this.delegate.a(jsonReader)).longValue()));
        }
        jsonReader.O0();
        int size = arrayList.size();
        AtomicLongArray atomicLongArray = new AtomicLongArray(size);
        for (int i = 0; i < size; i++) {
            atomicLongArray.set(i, ((Long) arrayList.get(i)).longValue());
        }
        return atomicLongArray;
    }

    @Override
    public void b(JsonOutput writer, Object o) throws IOException {
        AtomicLongArray atomicLongArray2 = (AtomicLongArray) o;
        writer.openArray();
        int length = atomicLongArray2.length();
        for (int i = 0; i < length; i++) {
            this.delegate.b(writer, Long.valueOf(atomicLongArray2.get(i)));
        }
        writer.closeArray();
    }
}
