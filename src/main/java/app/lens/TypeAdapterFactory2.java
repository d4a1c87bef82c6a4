package app.lens;

public final class TypeAdapterFactory2 implements TypeAdapterFactory3 {
    public final wj2 adapter;
    public final Class baseType;
    public final Class rawType;

    public TypeAdapterFactory2(Class rawType2, Class baseType2, wj2 adapter2) {
        this.rawType = rawType2;
        this.baseType = baseType2;
        this.adapter = adapter2;
    }

    @Override
    public <T> wj2<T> a(Gson2 gson, fw1<T> type) {
        Class<? super T> requestedType = type.a;
        if (requestedType == this.rawType || requestedType == this.baseType) {
            return this.adapter;
        }
        return null;
    }

    @Override
    public String toString() {
        return "Factory[type=" + this.baseType.getName() + "+" + this.rawType.getName() + ",adapter=" + this.adapter + "]";
    }
}
