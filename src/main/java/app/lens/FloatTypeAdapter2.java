package app.lens;

import java.io.IOException;

// Reads and writes nullable float values.
public final class FloatTypeAdapter2 extends ValueAdapter {

    @Override
    public Object read(JsonInput reader) throws com.belrorix.camerakit.internal.nu {
        if (reader.peek() == com.belrorix.camerakit.internal.lu.NULL) {
            reader.nextNull();
            return null;
        }
        return (float) reader.nextDouble();
    }

    @Override
    public void write(com.belrorix.camerakit.internal.p0_2 writer, Object value) throws IOException {
        writer.s((Number) value);
    }
}
