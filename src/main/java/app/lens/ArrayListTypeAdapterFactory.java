/*
 * Gson-style factory that supplies a typed list adapter for ArrayList and its subclasses, and
 * holds a map from string keys to types that the adapter can reach through this factory.
 */
package app.lens;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ArrayListTypeAdapterFactory implements TypeAdapterFactory3 {

  public final KeyValueMap<String, Type> typeMap;

  public ArrayListTypeAdapterFactory(KeyValueMap<String, Type> typeMap) {
    Preconditions6.checkParameter(typeMap, "typeMap");
    this.typeMap = typeMap;
  }

  @Override
  public <T> JsonTypeAdapter<T> create(Gson2 gson, ReifiedType<T> type) {
    Preconditions6.checkParameter(gson, "gson");
    Preconditions6.checkParameter(type, "type");
    // Returning null tells the caller that this factory does not handle the type, as with a
    // LinkedList.
    if (!ArrayList.class.isAssignableFrom(type.rawType)) {
      return null;
    }
    return (JsonTypeAdapter<T>) new TypedListAdapter(this, gson);
  }
}
