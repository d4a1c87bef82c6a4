package app.lens;

public final class DisabledState extends DelegateBase {
    public static final DisabledState INSTANCE = new DisabledState();

    public DisabledState() {
        super(null);
    }
}
