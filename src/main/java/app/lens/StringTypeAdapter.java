package app.lens;

import com.belrorix.camerakit.internal.lu;
import com.belrorix.camerakit.internal.p0_2;

import java.io.IOException;

public final class StringTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader jsonReader) {
        lu token = jsonReader.peek();
        if (token == lu.NULL) {
            jsonReader.nextNull();
            return null;
        }
        /* coerce booleans to strings */
        return token == lu.BOOLEAN ? Boolean.toString(jsonReader.nextBoolean()) : jsonReader.nextString();
    }

    @Override
    public void write(p0_2 writer, Object value) throws IOException {
        writer.W((String) value);
    }
}
