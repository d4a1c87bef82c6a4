package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class TrackDurationMapper<T, R> implements Mapper2 {
   public static final TrackDurationMapper INSTANCE = new TrackDurationMapper<>();

   @Override
   public Object apply(Object value) {
      LensTimeTracking track = (LensTimeTracking) value;
      Preconditions6.checkNotNull(track, "track");
      wq8<TrackSegment, Long> result = track.result;
      if (result != null) {
         return Observable2.just(result);
      } else {
         return EmptyObservable3.EMPTY;
      }
   }
}
