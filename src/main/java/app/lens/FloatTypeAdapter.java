package app.lens;

import com.belrorix.camerakit.internal.JsonToken;
import com.belrorix.camerakit.internal.JsonWriter;
import com.belrorix.camerakit.internal.ProtocolIOException;
import java.io.IOException;

public class FloatTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader jsonReader) throws ProtocolIOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        return Float.valueOf((float) jsonReader.nextDouble());
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            Gson2.checkValidFloatingPoint(number.floatValue());
            jsonWriter.value(number);
        }
    }

    public FloatTypeAdapter(Gson2 gson) {
    }
}
