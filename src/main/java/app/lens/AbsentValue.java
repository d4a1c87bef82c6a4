package app.lens;

public final class AbsentValue extends DefaultBase3 {
    public static final AbsentValue INSTANCE;

    static {
        AbsentValue instance = new AbsentValue();
        INSTANCE = instance;
    }

    public AbsentValue() {
        super(null);
    }
}
