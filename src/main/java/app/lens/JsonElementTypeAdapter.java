package app.lens;

import com.belrorix.camerakit.internal.JsonTokenWriter;
import com.belrorix.camerakit.internal.LazyNumber;

import java.io.IOException;
import java.util.Map;

public final class JsonElementTypeAdapter extends TypeAdapter<JsonElement> {
    @Override
    public void write(JsonTokenWriter out, JsonElement jsonElement) throws IOException {
        if (jsonElement == null || jsonElement instanceof NullValue) {
            out.writeNull();
        } else if (jsonElement instanceof ScalarValue) {
            ScalarValue scalar = jsonElement.asJsonPrimitive();
            Object primitiveValue = scalar.value;
            if (primitiveValue instanceof Number) {
                out.writeNumber(scalar.asNumber());
            } else if (primitiveValue instanceof Boolean) {
                out.writeBoolean(primitiveValue instanceof Boolean ? (Boolean) primitiveValue : Boolean.parseBoolean(scalar.asString()));
            } else {
                out.writeString(scalar.asString());
            }
        } else if (jsonElement instanceof JsonList) {
            out.beginArray();
            for (JsonElement element : ((JsonList) jsonElement).elements) {
                write(out, element);
            }
            out.endArray();
        } else if (jsonElement instanceof JsonObjectBuilder) {
            out.beginObject();
            for (Map.Entry<String, JsonElement> entry : ((JsonObjectBuilder) jsonElement).members.entrySet()) {
                out.writeName(entry.getKey());
                write(out, entry.getValue());
            }
            out.endObject();
        } else {
            throw new IllegalArgumentException("Couldn't write " + jsonElement.getClass());
        }
    }

    @Override
    public JsonElement read(JsonReader in) {
        // Dispatches on the ordinal of the next token
        switch (in.peek().ordinal()) {
            case 0:
                JsonList array = new JsonList();
                in.beginArray();
                while (in.hasNext()) {
                    array.elements.add(read(in));
                }
                in.endArray();
                return array;
            case 2:
                JsonObjectBuilder object = new JsonObjectBuilder();
                in.beginObject();
                while (in.hasNext()) {
                    object.add(in.nextName(), read(in));
                }
                in.endObject();
                return object;
            case 5:
                return new ScalarValue(in.nextString());
            case 6:
                String number = in.nextString();
                return new ScalarValue(new LazyNumber(number));
            case 7:
                return new ScalarValue(in.nextBoolean());
            case 8:
                in.nextNull();
                return NullValue.INSTANCE;
            default:
                throw new IllegalArgumentException();
        }
    }
}
