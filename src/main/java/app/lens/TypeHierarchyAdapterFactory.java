package app.lens;

public final class TypeHierarchyAdapterFactory implements TypeAdapterFactory3 {
    public final Class hierarchyType;
    public final TypeAdapter delegate;

    public TypeHierarchyAdapterFactory(Class hierarchyType, TypeAdapter delegate) {
          this.hierarchyType = hierarchyType;
         this.delegate = delegate;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson2 gson, TypeToken<T> type) {
       Class<? super T> requestedType = type.rawType;
        if (!hierarchyType.isAssignableFrom(requestedType)) {
            return null;
        }
        return new TypeCheckingAdapter(this, requestedType);
    }

    @Override public String toString() {
        return "Factory[typeHierarchy=" + hierarchyType.getName()
                + ",adapter=" + delegate
                + "]";
    }
}
