package app.lens;

public final class NullValue extends mj7 {

    public static final NullValue INSTANCE = new NullValue();

    @Deprecated
    public NullValue() {}

    @Override
    public boolean equals(Object object) {
        return (this == object) || object instanceof NullValue;
    }

    @Override
    public int hashCode() {
        return NullValue.class.hashCode();
    }
}
