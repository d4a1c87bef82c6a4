package app.lens;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class ArrayTypeAdapterFactory implements TypeAdapterFactory3 {
    @Override // app.lens.TypeAdapterFactory3
    public <T> TypeAdapter<T> create(Gson2 gson, TypeToken<T> typeToken) {
        Type rawComponentType;
        Type type = typeToken.type;
        boolean z = type instanceof GenericArrayType;
        if (!z && !((type instanceof Class) && ((Class) type).isArray())) {
            return null;
        }
        if (z) {
            rawComponentType = ((GenericArrayType) type).getGenericComponentType();
        } else {
            rawComponentType = ((Class) type).getComponentType();
        }
        return new ObjectArrayTypeAdapter(gson, gson.getAdapter(new TypeToken<>(rawComponentType)), com.belrorix.camerakit.internal.c1_2.f(rawComponentType));
    }
}
