package app.lens;

import java.util.Collections;
import java.util.List;

public final class ReflectiveFilter implements TypeAdapterFactory3, Cloneable {
    public static final ReflectiveFilter INSTANCE = new ReflectiveFilter();
    public List<TypeMatcher> serializeFields = Collections.emptyList();
    public List<TypeMatcher> deserializeFields = Collections.emptyList();

    public final boolean isAnonymousOrLocal(Class<?> clazz) {
        return !Enum.class.isAssignableFrom(clazz) && (clazz.isAnonymousClass() || clazz.isLocalClass());
    }

    @Override // app.lens.TypeAdapterFactory3
    public <T> TypeAdapter<T> create(final Gson2 gson, final TypeToken<T> type) {
        Class<? super T> rawType = type.rawType;
        boolean serialize = excludes(rawType, true);
        boolean deserialize = excludes(rawType, false);
        if (serialize || deserialize) {
            return new MonitoredObserver(this, deserialize, serialize, gson, type);
        }
        return null;
    }

    public boolean excludes(Class<?> clazz, boolean serialize) {
        if (isAnonymousOrLocal(clazz)) {
            return true;
        }
        for (TypeMatcher excluder : serialize ? this.serializeFields : this.deserializeFields) {
            if (excluder.isInstanceOf(clazz)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object clone() {
        try {
            return (ReflectiveFilter) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

}
