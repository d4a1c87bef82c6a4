package app.lens;

public final class HiddenState3 extends BaseScreen {

    public static final HiddenState3 INSTANCE;

    static {
        HiddenState3 hiddenState3 = new HiddenState3();
        INSTANCE = hiddenState3;
    }

    public HiddenState3() {
        super(null);
    }

    @Override
    public String toString() {
        return "Hidden";
    }
}
