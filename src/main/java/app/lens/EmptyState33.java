package app.lens;

public final class EmptyState33 extends AbstractConfigBase {

    public static final EmptyState33 INSTANCE = new EmptyState33();

    public EmptyState33() {
        super(null);
    }
}
