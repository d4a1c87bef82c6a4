package app.lens;

public final class CreativeType extends KnownUnits {
    public static final CreativeType INSTANCE = new CreativeType();

    public CreativeType() {
        super("CREATIVE", null);
    }
}
