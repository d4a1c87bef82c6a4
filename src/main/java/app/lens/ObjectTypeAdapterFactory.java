package app.lens;

public final class ObjectTypeAdapterFactory implements TypeAdapterFactory3 {
    @Override
    public <T> TypeAdapter<T> create(Gson2 gson2, TypeToken<T> typeToken) {
        if (typeToken.rawType == Object.class) {
            return (TypeAdapter<T>) new ObjectTypeAdapter(gson2);
        }
        return null;
    }
}
