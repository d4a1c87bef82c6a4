package app.lens;

public final class HiddenState4 extends AbstractBaseHolder2 {
    public static final HiddenState4 HIDDEN = new HiddenState4();

    public HiddenState4() {
        super(null);
    }

    @Override
    public String toString() {
        return "Hidden";
    }
}
