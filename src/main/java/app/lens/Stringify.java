package app.lens;

/**
 * Transforms the input to the string representation.
 *
 * @see Object#toString
 */
public final class Stringify implements Transformer {

    public static final Stringify instance = new Stringify();

    @Override
    public Object transform(Object obj) {
        // A null input throws NullPointerException; it does not yield "null".
        return obj.toString();
    }
}
