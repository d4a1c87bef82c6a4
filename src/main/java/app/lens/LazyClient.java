/*
 * Implements LensSource3 by forwarding each call to the lens source held in a lazy value, read
 * through getValue on every call. Each request or payload is null-checked first, and the held
 * value must be a LensSource3 or the cast throws ClassCastException.
 */
package app.lens;

public final class LazyClient implements LensSource3 {
   public final LazyValue lazyDelegate;

   public LazyClient(LazyValue lazyDelegate) {
      super();
      this.lazyDelegate = lazyDelegate;
   }

   @Override
   public SourceObservable5<ResourceProviderBase> loadLensGroups(ResourceRequest request) {
      Preconditions6.checkNotNullParameter(request, "request");
      return ((LensSource3)this.lazyDelegate.getValue()).loadLensGroups(request);
   }

   @Override
   public Observable2<AbstractHelper> observeLensState(RequestFactory payload) {
      Preconditions6.checkNotNullParameter(payload, "payload");
      return ((LensSource3)this.lazyDelegate.getValue()).observeLensState(payload);
   }

   @Override
   public DefaultsHolder getLensFlow(RequestFactory payload) {
      Preconditions6.checkNotNullParameter(payload, "payload");
      return ((LensSource3)this.lazyDelegate.getValue()).getLensFlow(payload);
   }
}
