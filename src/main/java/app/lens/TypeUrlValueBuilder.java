package app.lens;

public final class TypeUrlValueBuilder extends ww1<TypeUrlValue, TypeUrlValueBuilder> {

    public TypeUrlValueBuilder() {
        super(TypeUrlValue.getDefaultInstance());
    }
}
