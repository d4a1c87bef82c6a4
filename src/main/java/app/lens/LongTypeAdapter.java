package app.lens;

import java.io.IOException;

public final class LongTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) {
        Long l;
        if (reader.peek() == com.belrorix.camerakit.internal.lu.NULL) {
            reader.nextNull();
            l = null;
        } else {
            l = Long.valueOf(reader.nextLong());
        }

        return l;
    }

    @Override
    public void write(com.belrorix.camerakit.internal.p0_2 writer, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            writer.c();
            return;
        }
        writer.W(number.toString());
    }
}
