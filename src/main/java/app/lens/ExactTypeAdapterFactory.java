package app.lens;

public final class ExactTypeAdapterFactory implements TypeAdapterFactory3 {
    public final TypeAdapter adapter;
    public final TypeToken typeToken;

    public ExactTypeAdapterFactory(TypeToken typeToken, TypeAdapter typeAdapter) {
        this.typeToken = typeToken;
        this.adapter = typeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson2 gson2, TypeToken<T> typeToken) {
        if (typeToken.equals(this.typeToken)) {
            return this.adapter;
        }
        return null;
    }
}
