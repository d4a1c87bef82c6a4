package app.lens;

import com.belrorix.camerakit.internal.nu;
import com.belrorix.camerakit.internal.p0_2;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Map;

/**
 * {@link TypeAdapter} for lists whose items are written with a type name taken from the {@link #typeAdapters}.
 *
 * The write format is a JSON array, where each item is an object with a single type-discriminator:
 * [
 *     { "type1": ... },
 *     { "type2": ... }
 * ]
 *
 * Items without a known type name are skipped.
 *
 * On read operation, the adapter assumes that its input model is the same as output.
 */
public final class TypedListAdapter extends TypeAdapter {

    public final ArrayListTypeAdapterFactory typeAdapters;
    public final Gson2 gson;

    public TypedListAdapter(ArrayListTypeAdapterFactory typeAdapters, Gson2 gson) {
        this.typeAdapters = typeAdapters;
        this.gson = gson;
    }

    @SuppressWarnings("ChainedMethodCall")
    @Override
    public Object read(JsonReader reader) throws nu, MalformedURLException, UnknownHostException {
        Preconditions6.checkNotNullParameter(reader, "reader");
        reader.beginArray();
        ArrayList<Object> array = new ArrayList<Object>();
        while (reader.hasNext()) {
            reader.beginObject();
            // An unknown type name gives a null type from typeMap.
            Type type = typeAdapters.typeMap.get(reader.nextName());
            TypeAdapter adapter = gson.getAdapter(new TypeToken<>(type));
            // Each item's value is read as a string and parsed again with a fresh reader. This
            // matches write, which emits the gson.toJson text.
            String value = reader.nextString();
            array.add(
                    adapter.read(new JsonReader(new StringReader(value)))
            );
            reader.endObject();
        }
        reader.endArray();
        return array;
    }

    @Override
    public void write(p0_2 writer, Object value) throws IOException {
        Iterable<?> items = (ArrayList<?>) value;
        Preconditions6.checkNotNullParameter(writer, "writer");
        Preconditions6.checkNotNullParameter(items, "value");
        // The lookup uses the item's exact class, so a subclass of a registered type has no name
        // and is dropped.
        Map typeMap = typeAdapters.typeMap.inverse();
        writer.U();
        for (Object it : items) {
            // A null item is looked up under a null key.
            String name = (String) typeMap.get(it != null ? it.getClass() : null);
            // Items without a name are left out, so a later read returns fewer items than the list
            // held.
            if (name != null) {
                writer.i0();
                writer.x(name);
                writer.W(gson.toJson(it));
                writer.m0();
            }
        }
        writer.k0();
    }
}
