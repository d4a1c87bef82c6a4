package app.lens;

import java.util.Iterator;

public final class IndexedSequence<T,R> implements SignalSource<R> {
	public final SignalSource<T> source;

	public final SourcePairingTransformer<Integer, T, R> transformer;

	public IndexedSequence(SignalSource<? extends T> sequence, SourcePairingTransformer<? super Integer, ? super T, ? extends R> transformer) {
		Preconditions6.checkNotNull(sequence, "sequence");
		Preconditions6.checkNotNull(transformer, "transformer");
		this.source = (SignalSource<T>) sequence;
		this.transformer = (SourcePairingTransformer<Integer, T, R>) transformer;
	}

	public static final SignalSource getSource(IndexedSequence sequence) {
		return sequence.source;
	}

	@Override
	public Iterator<R> iterator() {
		return new IndexedIterator(this);
	}
}
