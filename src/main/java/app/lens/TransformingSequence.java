package app.lens;

import java.util.Iterator;

public final class TransformingSequence<T, R> implements Traversable<R> {
    public final Traversable<T> sequence;
    public final ParamFunction<T, R> transformer;

    public TransformingSequence(Traversable<? extends T> sequence,
            ParamFunction<? super T, ? extends R> transformer) {
        Preconditions6.checkNotNullParameter(sequence, "sequence");
        Preconditions6.checkNotNullParameter(transformer, "transformer");
        this.sequence = (Traversable<T>) sequence;
        this.transformer = (ParamFunction<T, R>) transformer;
    }

    public static final Traversable getSequence(TransformingSequence transformingSequence) {
        return transformingSequence.sequence;
    }

    @Override
    public Iterator<R> iterator() {
        return new TransformingIterator(this);
    }
}
