package app.lens;

public abstract class SharedHolder {
    public static SharedHolder instance;
}
