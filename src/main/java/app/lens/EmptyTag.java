package app.lens;

public final class EmptyTag extends BaseAbstractTask {
    public static final EmptyTag INSTANCE = new EmptyTag();

    public EmptyTag() {
        super(null);
    }
}
