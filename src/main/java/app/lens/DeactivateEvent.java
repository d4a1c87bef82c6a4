package app.lens;

public final class DeactivateEvent extends AbstractBaseA {

    public static final DeactivateEvent INSTANCE = new DeactivateEvent();

    public DeactivateEvent() {
        super(null);
    }

    @Override
    public String toString() {
        return "Deactivate";
    }
}
