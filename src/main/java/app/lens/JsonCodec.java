package app.lens;

import com.belrorix.camerakit.internal.em;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class JsonCodec implements JsonParser {
  public final Gson2 gson;

  public JsonCodec() {
    final em<String, Type> keyToTypeMap = em.b();

    keyToTypeMap.put("filter_request", FilterRequest.class);
    keyToTypeMap.put("typed_list", ArrayList.class);

    gson = new GsonBuilder()
        .registerTypeAdapter(FilterRequest.class, LensJsonAdapter.INSTANCE)
        .addFactory(new PolymorphicTypeAdapterFactory(keyToTypeMap))
        .addFactory(new ArrayListTypeAdapterFactory(keyToTypeMap))
        .create();
  }

  public <T> T parse(byte[] data, Class<T> clazz) {
    return gson.fromJson(new String(data, TextEncoding.CHARSET), clazz);
  }
}
