package app.lens;

public final class DefaultEmptyState3 extends BaseLensHolder {
    public static final DefaultEmptyState3 instance = new DefaultEmptyState3();

    public DefaultEmptyState3() {
        super(null);
    }
}
