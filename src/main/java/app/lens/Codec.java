package app.lens;

/**
 * Provides conversion of decoded objects of provided {@code T} type to/from {@link String} representation.
 *
 * @param <T> type to convert
 */
public interface Codec<T> {

    /**
     * Encodes provided {@code obj} into string representation.
     * @param obj to encode
     * @return string built from provided {@code obj}.
     */
    String encode(T obj);

    /**
     * Decodes {@code input} to object
     * @param input string to decode
     * @return object of provided {@code T} type
     */
    T decode(String input);
}
