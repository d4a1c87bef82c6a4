/*
 * Converts between a JSON array of integers and an AtomicIntegerArray for the TypeAdapter
 * framework. Reading buffers the values in a list first, because the array's length is fixed when
 * it is created; writing walks the array in index order.
 */
package app.lens;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

public final class AtomicIntegerArrayAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader jsonReader) {
        ArrayList arrayList = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            try {
                // A non-integer element raises NumberFormatException, which is wrapped and
                // rethrown instead of being skipped.
                arrayList.add(Integer.valueOf(jsonReader.nextInt()));
            } catch (NumberFormatException e) {
                throw new com.belrorix.camerakit.internal.fq(e);
            }
        }
        jsonReader.endArray();
        int size = arrayList.size();
        // An empty JSON array produces a zero-length AtomicIntegerArray.
        AtomicIntegerArray atomicIntegerArray = new AtomicIntegerArray(size);
        for (int i = 0; i < size; i++) {
            atomicIntegerArray.set(i, ((Integer) arrayList.get(i)).intValue());
        }
        return atomicIntegerArray;
    }

    @Override
    public void write(com.belrorix.camerakit.internal.p0_2 writer, Object obj) throws IOException {
        AtomicIntegerArray atomicIntegerArray = (AtomicIntegerArray) obj;
        writer.U();
        int length = atomicIntegerArray.length();
        for (int i = 0; i < length; i++) {
            writer.a0(atomicIntegerArray.get(i));
        }
        writer.k0();
    }
}
