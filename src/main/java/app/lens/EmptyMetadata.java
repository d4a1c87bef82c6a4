package app.lens;

public final class EmptyMetadata extends LensBaseHolder {
    public static final EmptyMetadata INSTANCE = new EmptyMetadata();

    public EmptyMetadata() {
        super(null);
    }
}
