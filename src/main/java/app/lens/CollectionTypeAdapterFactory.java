package app.lens;

import com.belrorix.camerakit.internal.c1_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class CollectionTypeAdapterFactory implements TypeAdapterFactory3 {
    public final InstanceCreatorRegistry constructorConstructor;

    @Override
    public <T> TypeAdapter<T> create(Gson2 gson, TypeToken<T> typeToken) {
        Type type = typeToken.type;
        Class<? super T> rawType = typeToken.rawType;
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }
        Preconditions4.checkArgument(Collection.class.isAssignableFrom(rawType));
        Type resolve = c1_2.c(type, rawType, c1_2.b(type, rawType, Collection.class));
        if (resolve instanceof WildcardType) {
            resolve = ((WildcardType) resolve).getUpperBounds()[0];
        }
        Type actualTypeArguments = resolve instanceof ParameterizedType ? ((ParameterizedType) resolve).getActualTypeArguments()[0] : Object.class;
        TypeAdapter adapter = gson.getAdapter(new TypeToken<>(actualTypeArguments));
        LensSupplier constructor = this.constructorConstructor.createAdapter(typeToken);
        TypeAdapter<T> typeAdapter4 = new CollectionAdapter<>(gson, actualTypeArguments, adapter, constructor);
        return typeAdapter4;
    }

    public CollectionTypeAdapterFactory(InstanceCreatorRegistry instanceCreatorRegistry) {
        this.constructorConstructor = instanceCreatorRegistry;
    }
}
