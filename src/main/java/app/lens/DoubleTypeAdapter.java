package app.lens;

import com.belrorix.camerakit.internal.JsonToken;
import com.belrorix.camerakit.internal.JsonWriter;
import com.belrorix.camerakit.internal.ProtocolIOException;

import java.io.IOException;

public final class DoubleTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader jsonReader) throws ProtocolIOException {
        Double valueOf;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            valueOf = null;
        } else {
            valueOf = jsonReader.nextDouble();
        }
        return valueOf;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        jsonWriter.value((Number) obj);
    }
}
