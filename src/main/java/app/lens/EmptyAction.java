package app.lens;

public final class EmptyAction extends AbstractDefaultHolder {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(null);
    }
}
