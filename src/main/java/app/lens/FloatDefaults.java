package app.lens;

public abstract class FloatDefaults {
    public static final FloatValue<Float> defaultFloat;

    static {
        int i = FloatValue.FLAGS;
        defaultFloat = (FloatValue<Float>) (FloatValue) FloatDefaultSource.DEFAULT_VALUE;
    }

    public static final FloatValue getDefaultFloat() {
        return defaultFloat;
    }
}
