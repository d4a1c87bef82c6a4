package app.lens;

import com.belrorix.camerakit.internal.hs8;
import com.belrorix.camerakit.internal.nu;
import com.belrorix.camerakit.internal.p0_2;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class VersionedBundleAdapter extends TypeAdapter {

    public final PolymorphicTypeAdapterFactory typeMap;
    public final Gson2 moshi;

    @Override
    public final void write(p0_2 writer, Object value) throws IOException {
        Session3 session = (Session3) value;
        Preconditions6.checkNotNull(writer, "writer");
        Preconditions6.checkNotNull(session, "value");
        writer.i0();
        writer.x("version").s(session.version);
        writer.x("bundle");
        TypeAdapter adapterType = this.moshi.getAdapter(new StringMapTypeToken());
        Map<String, Object> stringMap = new HashMap<>();
        Map sessionStateDescriptors = this.typeMap.typeMap.inverse();

        for (Map.Entry<Type, Object> entry : session.bundle.entrySet()) {
            String key = (String) sessionStateDescriptors.get(entry.getKey());
            if (key != null) {
                stringMap.put(key, this.moshi.toJsonTree(entry.getValue()));
            }
        }
        adapterType.write(writer, stringMap);
        writer.m0();
    }

    @Override
    public final Object read(JsonReader reader)
            throws nu, MalformedURLException, UnknownHostException {
        Preconditions6.checkNotNull(reader, "reader");
        reader.beginObject();
        Map bundleStrings = hs8.l;

        TypeAdapter stringMapAdapter = this.moshi.getAdapter(new StringMapType());
        int version = -1;

        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name == null) {
                continue;
            }
            switch (name.hashCode()) {
                case -1377881982:
                    if (name.equals("bundle")) {
                        Object read = stringMapAdapter.read(reader);
                        Preconditions6.checkExpressionNotNull(read, "mapAdapter.read(reader)");
                        bundleStrings = (Map) read;
                    }
                    break;
                case 351608024:
                    if (name.equals("version")) {
                        version = reader.nextInt();
                    }
                    break;
                default:
                    break;
            }
        }

        HashMap bundle = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) bundleStrings.entrySet()) {
            Type type = this.typeMap.typeMap.get(entry.getKey());
            if (type != null) {
                TypeAdapter sessionStateAdapter = this.moshi.getAdapter(new ReflectedTypeToken<>(type));
                StringReader stringReader = new StringReader((String) entry.getValue());
                Object state = sessionStateAdapter.read(new JsonReader(stringReader));
                Preconditions6.checkExpressionNotNull(state, "currentTypeAdapter.fromJson(it.value)");
                bundle.put(type, state);
            }
        }

        reader.endObject();
        return new Session3(version, bundle);
    }

    public VersionedBundleAdapter(PolymorphicTypeAdapterFactory typeMap, Gson2 moshi) {
        super();
        this.typeMap = typeMap;
        this.moshi = moshi;
    }

}
