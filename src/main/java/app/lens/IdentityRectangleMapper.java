package app.lens;

public final class IdentityRectangleMapper extends BaseRequest3 {
    public static final IdentityRectangleMapper INSTANCE;

    @Override
    public Object map(Object o) {
        Preconditions6.checkNotNullParameter((Rectangle) o, "rectangle");
        return this;
    }

    public IdentityRectangleMapper() {
        super(null);
    }

    static {
        IdentityRectangleMapper identityRectangleMapper = new IdentityRectangleMapper();
        INSTANCE = identityRectangleMapper;
    }
}
