/*
 * Base stream type that keeps its upstream StreamSource for subclasses.
 */
package app.lens;

public abstract class SourceMapper2<T, R> extends SourceObservable5<R> {
	public final StreamSource<T> source;

	public SourceMapper2(StreamSource<T> source) {
		this.source = source;
	}
}
