package app.lens;

public final class EmptyState3 extends BaseHelper {

    public static final EmptyState3 INSTANCE = new EmptyState3();

    public EmptyState3() {
        super(null);
    }

}
