/*
 * Function that casts its argument to BaseConfigHolder, rejects null, and answers whether it is an
 * InProgressState; INSTANCE is the shared copy.
 */
package app.lens;

public final class InstanceOfPredicate2<T, R> implements Function {

    public static final InstanceOfPredicate2 INSTANCE = new InstanceOfPredicate2<>();

    @Override
    public Object apply(Object o) {
        BaseConfigHolder baseConfigHolder = (BaseConfigHolder) o;
        Preconditions6.checkNotNullParameter(baseConfigHolder, "it");
        return baseConfigHolder instanceof InProgressState;
    }
}
