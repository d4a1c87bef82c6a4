/*
 * Adapter factory that answers only for types assignable to Session3. For those it returns a
 * VersionedBundleAdapter built from this factory and the Gson2 instance, and for any other type it
 * returns null.
 */
package app.lens;

import java.lang.reflect.Type;

public final class PolymorphicTypeAdapterFactory implements TypeAdapterFactory3 {

    public final BiMap<String, Type> typeMap;

    @Override
    public <T> TypeAdapter<T> create(Gson2 gson, TypeToken<T> type) {
        Preconditions.checkParameterIsNotNull(gson, "gson");
        Preconditions.checkParameterIsNotNull(type, "type");
        // The test uses the raw type, so generic arguments on the requested type do not affect the
        // choice.
        return !Session3.class.isAssignableFrom(type.rawType) ? null : (TypeAdapter<T>)(new VersionedBundleAdapter(this, gson));
    }

    public PolymorphicTypeAdapterFactory(BiMap<String, Type> typeMap) {
        Preconditions.checkParameterIsNotNull(typeMap, "typeMap");
        this.typeMap = typeMap;
    }
}
