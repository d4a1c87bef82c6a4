/*
 * Maps each input to the bridge's source stream, transformed by a FavoriteBadgeUpdater built from
 * that input, with consecutive duplicates dropped.
 */
package app.lens;

public final class BlockingRequestMapper<T, R> implements Function {
   public final ThrottleTransformer requestBridge;

   public BlockingRequestMapper(ThrottleTransformer requestBridge) {
      this.requestBridge = requestBridge;
   }

   @Override
   public Object apply(Object it) {
      return this.requestBridge.source.map(new FavoriteBadgeUpdater(it)).distinctUntilChanged();
   }
}
