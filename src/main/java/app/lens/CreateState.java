package app.lens;

public final class CreateState extends AbstractSessionHolder {
    public static final CreateState INSTANCE = new CreateState();

    public CreateState() {
        super(null);
    }

    @Override
    public String toString() {
        return "Create";
    }
}
