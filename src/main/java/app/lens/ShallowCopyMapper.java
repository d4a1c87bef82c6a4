package app.lens;

public final class ShallowCopyMapper<T, R> implements Mapper2 {
    public static final ShallowCopyMapper INSTANCE = new ShallowCopyMapper();

    public ShallowCopyMapper() {
    }

    @Override // app.lens.Mapper2
    public final Object apply(Object obj) {
        Rectangle rectangle = (Rectangle) obj;
        Preconditions6.checkParameterNotNull(rectangle, "");
        return Rectangle.copy$default(rectangle, 0, 0, 0, 0, 13, null);
    }
}
