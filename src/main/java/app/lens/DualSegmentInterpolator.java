package app.lens;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class DualSegmentInterpolator implements Interpolator {
  public final float xs;
  public final float xe;

  public final AccelerateDecelerateInterpolator acc = new AccelerateDecelerateInterpolator();

  public DualSegmentInterpolator(float xs, float xe) {
    this.xs = xs;
    this.xe = xe;
  }

  @Override
  public float getInterpolation(float p) {
    float k;
    float tf;
    float ti;
    if (p < 0.79999995f) {
      k = p / 0.79999995f;
      ti = xs;
      tf = 0.0f;
    } else if (p < 0.9f) {
      k = (p - 0.79999995f) / 0.1f;
      ti = xe;
      tf = xs;
    } else {
      k = (p - 0.9f) / 0.1f;
      ti = 1.0f;
      tf = xe;
    }
    float kp;
    kp = acc.getInterpolation(k);
    return tf + (ti - tf) * kp;
  }
}
