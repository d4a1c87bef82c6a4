package app.lens;

public final class NoneState extends BaseEntity {
    public static final NoneState INSTANCE = new NoneState();

    public NoneState() {
        super(null);
    }
}
