package app.lens;

import com.belrorix.camerakit.internal.InternalException;
import com.belrorix.camerakit.internal.JsonSyntaxException;
import com.belrorix.camerakit.internal.JsonToken;
import com.belrorix.camerakit.internal.JsonWriter;
import com.belrorix.camerakit.internal.ProtocolIOException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Map;

public final class MapTypeAdapter<K, V> extends TypeAdapter {

    public final MapTypeAdapterFactory factory;
    public final TypeAdapter<K> keyAdapter;
    public final TypeAdapter<V> valueAdapter;
    public final LensSupplier<? extends Map<K, V>> mapSupplier;

    public MapTypeAdapter(MapTypeAdapterFactory factory, Gson2 gson, Type keyType, TypeAdapter keyAdapter, Type valueType, TypeAdapter valueAdapter, LensSupplier mapSupplier) {
        this.factory = factory;
        this.keyAdapter = new TypeAwareAdapter<>(gson, keyAdapter, keyType);
        this.valueAdapter = new TypeAwareAdapter<>(gson, valueAdapter, valueType);
        this.mapSupplier = mapSupplier;
    }

    @Override
    public Object read(JsonReader jsonReader) throws ProtocolIOException, MalformedURLException, UnknownHostException {
        JsonToken token = jsonReader.peek();
        Map<K, V> map = null;
        if (token == JsonToken.NULL) {
            jsonReader.nextNull();
        } else {
            Map<K, V> supply = this.mapSupplier.supply();
            if (token == JsonToken.BEGIN_ARRAY) {
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    jsonReader.beginArray();
                    K key = this.keyAdapter.read(jsonReader);
                    if (supply.put(key, this.valueAdapter.read(jsonReader)) == null) {
                        jsonReader.endArray();
                    } else {
                        throw new JsonSyntaxException("duplicate key: " + key);
                    }
                }
                jsonReader.endArray();
            } else {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    // Let the key adapter read the next property name as a value
                    int peeked = jsonReader.peeked;
                    if (peeked == 0) {
                        peeked = jsonReader.doPeek();
                    }
                    if (peeked == 13) {
                        peeked = 9;
                    } else if (peeked == 12) {
                        peeked = 8;
                    } else if (peeked == 14) {
                        peeked = 10;
                    } else {
                        throw new IllegalStateException("Expected a name but was " + jsonReader.peek() + jsonReader.location());
                    }
                    jsonReader.peeked = peeked;
                    K key = this.keyAdapter.read(jsonReader);
                    if (supply.put(key, this.valueAdapter.read(jsonReader)) != null) {
                        throw new JsonSyntaxException("duplicate key: " + key);
                    }
                }
                jsonReader.endObject();
            }
            map = supply;
        }
        return map;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Map<K, V> map = (Map) obj;
        if (map == null) {
            jsonWriter.nullValue();
            return;
        } else if (!this.factory.complexMapKeySerialization) {
            jsonWriter.beginObject();
            for (Map.Entry<K, V> entry : map.entrySet()) {
                jsonWriter.name(String.valueOf(entry.getKey()));
                this.valueAdapter.write(jsonWriter, entry.getValue());
            }
        } else {
            boolean hasComplexKeys = false;
            ArrayList<JsonElement> keys = new ArrayList<>(map.size());
            ArrayList<V> values = new ArrayList<>(map.size());
            for (Map.Entry<K, V> entry : map.entrySet()) {
                TypeAdapter<K> typeAdapter = this.keyAdapter;
                K key = entry.getKey();
                JsonElement jsonElement = null;
                try {
                    JsonTreeWriter jsonTreeWriter = new JsonTreeWriter();
                    typeAdapter.write(jsonTreeWriter, key);
                    if (jsonTreeWriter.stack.isEmpty()) {
                        jsonElement = jsonTreeWriter.product;
                    } else {
                        throw new IllegalStateException("Expected one JSON element but was " + jsonTreeWriter.stack);
                    }
                } catch (IOException e) {
                    throw new InternalException(e);
                }
                keys.add(jsonElement);
                values.add(entry.getValue());
                if ((jsonElement instanceof JsonList) || (jsonElement instanceof JsonObjectBuilder)) {
                    hasComplexKeys = true;
                }
            }
            if (!hasComplexKeys) {
                jsonWriter.beginObject();
                int size = keys.size();
                for (int i = 0; i < size; i++) {
                    JsonElement element = keys.get(i);
                    String name;
                    if (element instanceof ScalarValue) {
                        ScalarValue primitive = element.asJsonPrimitive();
                        Object value = primitive.value;
                        if (value instanceof Number) {
                            name = String.valueOf(primitive.asNumber());
                        } else if (value instanceof Boolean) {
                            name = Boolean.toString(value instanceof Boolean ? ((Boolean) value).booleanValue() : Boolean.parseBoolean(primitive.asString()));
                        } else if (value instanceof String) {
                            name = primitive.asString();
                        } else {
                            throw new AssertionError();
                        }
                    } else if (element instanceof NullValue) {
                        name = "null";
                    } else {
                        throw new AssertionError();
                    }
                    jsonWriter.name(name);
                    this.valueAdapter.write(jsonWriter, values.get(i));
                }
            } else {
                jsonWriter.beginArray();
                int size = keys.size();
                for (int i = 0; i < size; i++) {
                    jsonWriter.beginArray();
                    TypeAdapters.jsonElementAdapter.write(jsonWriter, keys.get(i));
                    this.valueAdapter.write(jsonWriter, values.get(i));
                    jsonWriter.endArray();
                }
                jsonWriter.endArray();
                return;
            }
        }
        jsonWriter.endObject();
    }
}
