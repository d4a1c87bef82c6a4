/*
 * Turns a Boolean visibility value into a ShowCarousel or HideCarousel task, each built with the
 * idle state, and pushes the task to the target's observer t.
 */
package app.lens;

public final class CarouselVisibilityConsumer<T> implements ValueConsumer2 {

   public final com.belrorix.camerakit.internal.go1 target;

   @Override
   public void accept(Object value) {
      Boolean shouldBeVisible = (Boolean)value;
      Preconditions6.checkExpressionNotNull(shouldBeVisible, "carouselVisible");
      Observer3 operator;
      LensTask task;
      if(shouldBeVisible) {
         operator = target.t;
         task = new ShowCarousel(IdleState2.INSTANCE);
      } else {
         operator = target.t;
         task = new HideCarousel(IdleState2.INSTANCE);
      }
      // Both branches read the same observer, so only the type of task depends on the flag.
      operator.onNext(task);
   }

   public CarouselVisibilityConsumer(int index, com.belrorix.camerakit.internal.go1 target) {

      this.target = target;
   }

}
