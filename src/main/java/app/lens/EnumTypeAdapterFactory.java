package app.lens;

public final class EnumTypeAdapterFactory implements TypeAdapterFactory3 {
    @Override
    public <T> TypeAdapter<T> create(Gson2 gson, TypeToken<T> typeToken) {
        Class<? super T> cls = typeToken.rawType;
        Class<Enum> cls2 = Enum.class;
        // Enum itself is excluded. Returning null leaves non-enum types to other factories.
        if (cls2.isAssignableFrom(cls) && cls != Enum.class) {
            // Enum constants with bodies are subclasses; use the declaring enum type.
            if (!cls.isEnum()) {
                cls = cls.getSuperclass();
            }
            return new EnumTypeAdapter(cls);
        }
        return null;
    }
}
