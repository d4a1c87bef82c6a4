package app.lens;

import com.belrorix.camerakit.internal.c1_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Represents a generic type {@code T}, captured from the type argument of a subclass or given
 * directly.
 */
public class ReifiedType<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int hash;

    /**
     * Constructs a new type literal. Derives represented class from type parameter. Clients create
     * an empty anonymous subclass.
     */
    @SuppressWarnings("unchecked")
    public ReifiedType() {
        this.type = parseSuperclassType(getClass());
        this.rawType = (Class<? super T>) c1_2.f(type);
        this.hash = type.hashCode();
    }

    /** Constructs a type literal manually. */
    @SuppressWarnings("unchecked")
    public ReifiedType(Type type) {
        this.type = c1_2.a(Preconditions4.checkNotNull(type));
        this.rawType = (Class<? super T>) c1_2.f(this.type);
        this.hash = this.type.hashCode();
    }

    /**
     * Reads the type argument of the generic superclass of {@code subclass}.
     */
    public static Type parseSuperclassType(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return c1_2.a(parameterized.getActualTypeArguments()[0]);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ReifiedType
                && c1_2.d(type, ((ReifiedType) o).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return c1_2.g(type);
    }
}
