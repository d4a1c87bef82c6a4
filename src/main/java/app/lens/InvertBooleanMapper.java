/*
 * Mapper that casts its input to Boolean, checks it for null and returns its negation.
 */
package app.lens;

public final class InvertBooleanMapper<T, R> implements Mapper {
    public static final InvertBooleanMapper INSTANCE = new InvertBooleanMapper();

    @Override
    public Object apply(Object o) {
        Boolean bool = (Boolean) o;
        Preconditions6.checkParameterNotNull(bool, "it");
        // XOR with true flips the value: true gives false and false gives true.
        return Boolean.valueOf(bool.booleanValue() ^ true);
    }
}
