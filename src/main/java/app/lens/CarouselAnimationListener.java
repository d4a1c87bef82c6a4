/*
 * Animator listener that pushes a unit value into the carousel view's event consumer when an
 * animation ends; other animation callbacks keep the adapter's empty behaviour.
 */
package app.lens;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belrorix.lenses.camera.carousel.DefaultCarouselView;

/** Notifies the carousel view when an animation ends. */
public final class CarouselAnimationListener extends AnimatorListenerAdapter {

  public final DefaultCarouselView carouselView;

  @Override
  public void onAnimationEnd(Animator animation) {
    this.carouselView.eventConsumer.accept(UnitValue.INSTANCE);
  }

  /**
   * The marker argument is ignored.
   */
  public CarouselAnimationListener(DefaultCarouselView carouselView, CarouselMarker z) {
    this.carouselView = carouselView;
  }
}
