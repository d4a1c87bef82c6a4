package app.lens;

import com.belrorix.camerakit.internal.c1_2;
import com.belrorix.camerakit.internal.o0_2;

public final class JsonAdapterFactory implements TypeAdapterFactory3 {

    public final InstanceCreatorRegistry constructorConstructor;

    public JsonAdapterFactory(InstanceCreatorRegistry constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson2 gson, TypeToken<T> type) {
        o0_2 annotation =
                (o0_2) type.rawType.getAnnotation(o0_2.class);

        if (annotation == null) {
            return null;
        }

        return (TypeAdapter<T>) createAdapter(constructorConstructor, gson, type, annotation);
    }

    public TypeAdapter<?> createAdapter(InstanceCreatorRegistry constructorConstructor,
                                        Gson2 gson,
                                        TypeToken<?> type,
                                        o0_2 annotation) {
        Class<?> value = annotation.value();
        Object instance = constructorConstructor
                .createAdapter(new TypeToken<>(value))
                .construct();

        TypeAdapter<?> typeAdapter;

        if (instance instanceof TypeAdapter) {
            typeAdapter = (TypeAdapter<?>) instance;
        } else if (instance instanceof TypeAdapterFactory3) {
            typeAdapter = ((TypeAdapterFactory3) instance).create(gson, type);
        } else {
            throw new IllegalArgumentException(
                    "Invalid attempt to bind an instance of "
                            + instance.getClass().getName()
                            + " as a @JsonAdapter for "
                            + c1_2.g(type.type)
                            + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, "
                            + "JsonSerializer or JsonDeserializer."
            );
        }

        if (typeAdapter != null && annotation.nullSafe()) {
            typeAdapter = new NullSafeTypeAdapter(typeAdapter);
        }

        return typeAdapter;
    }
}
