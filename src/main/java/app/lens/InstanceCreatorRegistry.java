package app.lens;

import com.belrorix.camerakit.internal.TypeUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

public final class InstanceCreatorRegistry {
    public final Map<Type, TypeResolver<?>> resolvers;

    public <T> LensSupplier<T> createAdapter(fw1<T> typeToken) {
        Type resolvedType = typeToken.b;
        Class<? super T> rawClass = typeToken.a;
        TypeResolver resolver = resolvers.get(resolvedType);
        if (resolver != null)
            return new ResolverInstanceCreator(this, resolver, resolvedType);

        TypeResolver superResolver = resolvers.get(rawClass);
        if (superResolver != null)
            return new SuperclassResolverCreator(this, superResolver, resolvedType);

        NoArgConstructorCreator noArgConstructorCreator = null;
        try {
            Constructor<? super T> ctor = rawClass.getDeclaredConstructor();
            if (!ctor.isAccessible())
                ctor.setAccessible(true);

            noArgConstructorCreator = new NoArgConstructorCreator(this, ctor);
        } catch (NoSuchMethodException ignored) { }

        if (noArgConstructorCreator != null)
            return noArgConstructorCreator;

        LensSupplier defaultCreator = null;
        if (Collection.class.isAssignableFrom(rawClass))
            if (SortedSet.class.isAssignableFrom(rawClass))
                defaultCreator = new SortedSetFactory(this);
            else if (EnumSet.class.isAssignableFrom(rawClass))
                defaultCreator = new EnumSetInstanceCreator(this, resolvedType);
            else if (Set.class.isAssignableFrom(rawClass))
                defaultCreator = new SetFactory(this);
            else if (Queue.class.isAssignableFrom(rawClass))
                defaultCreator = new DequeSupplier(this);
            else
                defaultCreator = new ListFactory(this);
        else if (Map.class.isAssignableFrom(rawClass))
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawClass))
                defaultCreator = new ConcurrentSkipListMapFactory(this);
            else if (ConcurrentMap.class.isAssignableFrom(rawClass))
                defaultCreator = new ConcurrentMapSupplier(this);
            else if (SortedMap.class.isAssignableFrom(rawClass))
                defaultCreator = new SortedMapFactory(this);
            else {
                // Maps with a parameterized non-String key type get their own creator
                if (resolvedType instanceof ParameterizedType) {
                    Type keyType = ((ParameterizedType) resolvedType).getActualTypeArguments()[0];
                    keyType.getClass();
                    Type normalizedKeyType = TypeUtil.normalize(keyType);
                    Class keyClass = TypeUtil.rawClassOf(normalizedKeyType);
                    normalizedKeyType.hashCode();
                    if (!String.class.isAssignableFrom(keyClass))
                        defaultCreator = new MapSupplier(this);
                }
                if (defaultCreator == null)
                    defaultCreator = new DefaultValueSupplier(this);
            }

        if (defaultCreator != null)
            return defaultCreator;

        return new ConstructorInstanceCreator(this, rawClass, resolvedType);
    }

    public InstanceCreatorRegistry(Map<Type, TypeResolver<?>> resolvers) {
        this.resolvers = resolvers;
    }

    @Override
    public String toString() {
        return resolvers.toString();
    }

}
