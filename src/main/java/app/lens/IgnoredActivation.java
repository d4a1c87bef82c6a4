package app.lens;

public final class IgnoredActivation extends ViewStateBase {

    public static final IgnoredActivation INSTANCE = new IgnoredActivation();

    public IgnoredActivation() {
        super(null);
    }

    @Override
    public final Object apply(Object ignored) {
        Preconditions6.i((Rectangle) ignored, "ignored");
        return this;
    }
}
