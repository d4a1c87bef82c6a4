package app.lens;

public final class StaticDefault extends ComponentBase3 {
    public static final StaticDefault INSTANCE = new StaticDefault();

    @Override
    public String toString() {
        return "Static.Default";
    }

    public StaticDefault() {
        super(null);
    }
}
