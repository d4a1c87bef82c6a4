package app.lens;

public abstract class SharedDefaults {

    public static final PlaceholderCallback INSTANCE = new PlaceholderCallback();
}
