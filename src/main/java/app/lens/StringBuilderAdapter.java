package app.lens;

import java.io.IOException;

public final class StringBuilderAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader jsonReader) {
        if (jsonReader.peek() == com.belrorix.camerakit.internal.lu.NULL) {
            jsonReader.nextNull();
            return null;
        }
        return new StringBuilder(jsonReader.nextString());
    }

    @Override
    public void write(com.belrorix.camerakit.internal.p0_2 writer, Object value) throws IOException {
        StringBuilder sb = (StringBuilder) value;
        writer.W(sb == null ? null : sb.toString());
    }
}
