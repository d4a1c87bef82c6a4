package app.lens;

public final class ShownState extends AbstractBaseHolder2 {
    public static final ShownState INSTANCE = new ShownState();

    public ShownState() {
        super(null);
    }

    @Override
    public String toString() {
        return "Shown";
    }
}
