/*
 * Combines two Boolean hide flags: the result is true when either flag is true and false only when
 * both are false.
 */
package app.lens;

public final class HideCombiner3<T1, T2, R> implements BiFunction2<T1, T2, R> {
  @Override
  public final R combine(T1 externalHide, T2 carouselHide) {
    Boolean externalHide2 = (Boolean) externalHide;
    Boolean carouselHide2 = (Boolean) carouselHide;
    Preconditions6.checkExpressionNotNull(externalHide2, "externalHide");
    Boolean hide;
    if (!externalHide2) {
      // Reached only when externalHide is false, so carouselHide is not checked otherwise.
      Preconditions6.checkExpressionNotNull(carouselHide2, "carouselHide");
      if (!carouselHide2) {
        hide = false;
        return (R) hide;
      }

      hide = true;
    } else {
      hide = true;
    }

    return (R) hide;
  }
}
