package app.lens;

public final class IsDefaultAppearance<T, R> implements Function {

    public static final IsDefaultAppearance INSTANCE = new IsDefaultAppearance<>();

    @Override
    public Object apply(Object obj) {
        Appearance appearance = (Appearance) obj;
        Preconditions6.checkNotNullParameter(appearance, "appearance");
        return Boolean.valueOf(Preconditions6.areEqual(appearance, DefaultAppearance.INSTANCE));
    }

}
