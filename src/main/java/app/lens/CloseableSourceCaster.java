/*
 * A shared, stateless transformer that casts its input to CloseableSource. Any other non-null type
 * throws ClassCastException.
 */
package app.lens;

public final class CloseableSourceCaster implements Transformer2 {
    public static final CloseableSourceCaster INSTANCE = new CloseableSourceCaster();

    @Override
    public final Object transform(Object obj) {
        return (CloseableSource) obj;
    }
}
