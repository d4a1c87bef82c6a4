package app.lens;

public final class DeactivatedState extends BaseProvider {

    @Override
    public String toString() {
        return "Deactivated";
    }

    public DeactivatedState() {
        super(null);
    }

    public static final DeactivatedState INSTANCE = new DeactivatedState();

}
