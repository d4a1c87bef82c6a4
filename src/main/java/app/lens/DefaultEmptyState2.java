package app.lens;

public final class DefaultEmptyState2 extends AbstractConfigBase {
    public static final DefaultEmptyState2 instance = new DefaultEmptyState2();

    public DefaultEmptyState2() {
        super(null);
    }
}
