/*
 * Interface that merges ValueSupplier of Observable<I> with Attachable and declares nothing
 * further.
 */
package app.lens;

public interface ObservableSource<I> extends ValueSupplier<Observable<I>>, Attachable {

}
