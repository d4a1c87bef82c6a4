/*
 * A stateless mapper that casts its input to Long, rejects null and always returns
 * EmptyDispatcher2.INSTANCE.
 */
package app.lens;

public final class LongToUnitMapper<T, R> implements Mapper2 {
    public static final LongToUnitMapper INSTANCE = new LongToUnitMapper();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkParameterNotNull((Long) obj, "it");
        return EmptyDispatcher2.INSTANCE;
    }
}
