/*
 * Factories for stream transformers: one wraps an upstream value source, the other composes
 * several transformers into one.
 */
package app.lens;

public abstract class TransformerUtils {
    public static final <V, T extends ValueCarrier<V, T>> StreamTransformer<T, T> valueTransformer(
            Observable2<V> upstream) {
        // The null check reports the parameter under the name value.
        Preconditions6.checkNotNullParameter(upstream, "value");
        return new ValueTransformer<>(upstream);
    }

    public static final StreamTransformer composeTransformers(StreamTransformer... observableTransformer) {
        boolean empty;
        Preconditions6.checkNotNullParameter(observableTransformer, "observableTransformers");
        if (observableTransformer.length == 0) {
            empty = true;
        } else {
            empty = false;
        }
        boolean nonEmpty = !empty;
        // An empty list is only rejected in debug builds.
        if (!BuildFlags.DEBUG || nonEmpty) {
            return new CompositeTransformer<>(observableTransformer);
        }
        // AssertionError is an Error, so catch blocks that only handle Exception will not catch
        // it.
        throw new AssertionError("observableTransformers cannot be empty");
    }
}
