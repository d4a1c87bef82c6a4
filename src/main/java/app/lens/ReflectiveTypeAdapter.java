package app.lens;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Map;

public final class ReflectiveTypeAdapter<T> extends TypeAdapter<T> {
    public final Map<String, ConfigFlags> boundFields;
    public final LensSupplier<T> constructor;

    @Override
    public T read(JsonReader jsonReader) throws com.belrorix.camerakit.internal.ProtocolIOException, MalformedURLException, UnknownHostException {
        if (jsonReader.peek() == com.belrorix.camerakit.internal.JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        T construct = this.constructor.supply();
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                ConfigFlags field = this.boundFields.get(name);
                if (field == null || !field.visible) {
                    jsonReader.skipValue();
                } else {
                    ReflectiveFieldBinding binding = (ReflectiveFieldBinding) field;
                    Object read = binding.adapter.read(jsonReader);
                    if (read != null || !binding.deserialized) {
                        binding.reflectField.set(construct, read);
                    }
                }
            }
        } catch (IllegalStateException e) {
            throw new com.belrorix.camerakit.internal.JsonSyntaxException(e);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        jsonReader.endObject();
        return construct;
    }

    @Override
    public void write(com.belrorix.camerakit.internal.JsonWriter writer, T t) throws IOException {
        TypeAdapter adapter;
        if (t == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        try {
            for (ConfigFlags field : this.boundFields.values()) {
                ReflectiveFieldBinding binding = (ReflectiveFieldBinding) field;
                boolean serialize = false;
                if (binding.enabled && binding.reflectField.get(t) != t) {
                    serialize = true;
                }
                if (serialize) {
                    writer.name(field.name);
                    ReflectiveFieldBinding fieldBinding = (ReflectiveFieldBinding) field;
                    Object value = fieldBinding.reflectField.get(t);
                    if (fieldBinding.nullable) {
                        adapter = fieldBinding.adapter;
                    } else {
                        adapter = new TypeAwareAdapter(fieldBinding.typeFactory, fieldBinding.adapter, fieldBinding.nameMapper.type);
                    }
                    adapter.write(writer, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        writer.endObject();
    }

    public ReflectiveTypeAdapter(LensSupplier<T> constructor, Map<String, ConfigFlags> boundFields) {
        this.constructor = constructor;
        this.boundFields = boundFields;
    }
}
