/*
 * Abstract FloatValue that wraps another FloatValue, checking that the source is not null at
 * construction.
 */
package app.lens;

public abstract class SourceWrappingSingle<T, R> extends FloatValue<R> {

    public final FloatValue<T> source;

    public SourceWrappingSingle(FloatValue<T> source) {
        this.source = Preconditions.checkNotNull(source, "source is null");
    }
}
