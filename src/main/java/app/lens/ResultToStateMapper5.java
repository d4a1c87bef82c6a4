/*
 * Chooses a state by the result's runtime type and wraps it with ty6.k0; each of the four known
 * result types has its own branch.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

/**
 * Maps a result to the state change it causes; results without a state change map to an empty stream.
 */
public final class ResultToStateMapper5<T, R> implements xn5 {

  public static final ResultToStateMapper5 INSTANCE = new ResultToStateMapper5();

  @Override
  public Object a(Object o) {
    SimpleBase2 result = (SimpleBase2) o;
    Preconditions6.checkParameterNotNull(result, "result");
    BaseRequest3 mapped;
    if (result instanceof IconOnlyLens) {
      IconOnlyLens cast = (IconOnlyLens) result;
      mapped = new IconOnlyState(cast.lensId, Rectangle.DEFAULT);
    } else if (result instanceof WithAttribution) {
      WithAttribution cast = (WithAttribution) result;
      // Both new states start from Rectangle.DEFAULT, and the attributed one always gets false as
      // its last argument.
      mapped = new LensWithAttribution(cast.lensId, Rectangle.DEFAULT, cast.lensName,
          cast.lensAuthor, false);
    } else if (result instanceof NoOpHandler3) {
      mapped = IdentityRectangleMapper.INSTANCE;
    } else if (result instanceof InfoCardOpened) {
      // null stands for no state change and becomes EmptyObservable3.EMPTY below.
      mapped = null;
    } else {
      // Any unlisted result type throws, so a new result subtype needs its own branch here.
      throw new vq8();
    }
    return mapped == null ? EmptyObservable3.EMPTY
            : ty6.k0(mapped);
  }
}
