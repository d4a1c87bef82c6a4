package app.lens;

public final class ClickedState extends BaseTarget {
    public static final ClickedState INSTANCE;

    static {
        ClickedState clickedState = new ClickedState();
        INSTANCE = clickedState;
    }

    public ClickedState() {
        super(null);
    }

    @Override
    public final String toString() {
        return "Clicked";
    }
}
