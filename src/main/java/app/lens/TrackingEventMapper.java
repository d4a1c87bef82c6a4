/*
 * Function that maps an EmptyState17 scene state to an empty observable and throws
 * UnknownResultException for any other non-null state.
 */
package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class TrackingEventMapper<T, R> implements Function {

   @Override
   public Object apply(Object o) {
      SceneState result = (SceneState)o;
      Preconditions6.checkNotNullParameter(result, "result");
      if (result instanceof EmptyState17) {
         return EmptyObservable3.EMPTY;
      } else {
         throw new UnknownResultException();
      }
   }

   public TrackingEventMapper(TrackingEventProcessor processor) {
   }
}
