/*
 * Holds a DelegateTarget. The second constructor accepts a LensComponent but keeps only the
 * delegate.
 */
package app.lens;

public final class DelegateWrapper implements Wrapper {
   public final DelegateTarget delegate;

   public DelegateWrapper(DelegateTarget delegate) {
      this.delegate = delegate;
   }

   public DelegateWrapper(DelegateTarget delegate, LensComponent lensComponent) {
      this(delegate);
   }
}
