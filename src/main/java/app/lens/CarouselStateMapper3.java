/*
 * Maps a carousel state to an Observable2. A SkeletonBase3 state starts a fetch of the carousel's
 * custom actions by carousel id, keeps only matches of CustomActionFilter, takes the first one and
 * flat-maps it through ActionMapper7. Any other state maps to EmptyObservable3.INSTANCE.
 */
package app.lens;

public final class CarouselStateMapper3<T, R> implements Mapper2 {
   public final CarouselComponent repository;
   public final Producer carouselRef;

   @Override
   public Object apply(Object state) {
      CarouselState carouselState = (CarouselState) state;
      Preconditions6.checkNotNull(carouselState, "state");
      Observable2 result;
      if (carouselState instanceof SkeletonBase3) {
         SkeletonBase3 skeleton = (SkeletonBase3) carouselState;
         result = this.repository
            .dependencies
            .customActionRepository
            .fetch(new ById(((CarouselProducer) this.carouselRef).carouselId))
            .filter(CustomActionFilter.INSTANCE)
            .take(1L)
            .flatMap(new ActionMapper7<>(this));
         Preconditions6.checkNotNullValue(result, "carouselCustomActionRepo\u2026                        }");
      } else {
         result = EmptyObservable3.INSTANCE;
      }

      return result;
   }

   public CarouselStateMapper3(CarouselComponent repository, Producer carouselRef) {
      this.repository = repository;
      this.carouselRef = carouselRef;
   }
}
