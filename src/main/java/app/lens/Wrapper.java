package app.lens;

public abstract class Wrapper {
    public static final Wrapper INSTANCE = new DefaultAction();

    public static PlaceholderContract wrap(Wrapper action) {
        return new OwnerRef(action);
    }
}
