/*
 * Mapper that inverts a Boolean, shared through one static INSTANCE.
 */
package app.lens;

public final class BooleanNegator2<T, R> implements ValueMapper {
    public static final BooleanNegator2 INSTANCE;

    @Override
    public Object apply(Object input) {
        // Non-Boolean input throws ClassCastException; null fails the "it" check.
        Boolean it = (Boolean) input;
        Preconditions6.checkNotNullParameter(it, "it");
        return !it;
    }

    static  {
        BooleanNegator2 instance = new BooleanNegator2<>();
        INSTANCE = instance;
    }

}
