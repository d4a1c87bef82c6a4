/*
 * Maps a session result to a one-item stream of state. OrganicResult gives
 * LensesDestination.instance, CreateState gives CreateState3.INSTANCE, and any other type throws
 * vq8.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ResultToStateMapper2<T, R> implements Mapper2 {
  @Override
  public Object apply(Object o) {
    AbstractSessionHolder result = (AbstractSessionHolder) o;
    Preconditions6.checkNotNullParameter(result, "result");
    DefaultBase3 state;
    if (result instanceof OrganicResult) {
      state = LensesDestination.instance;
    } else {
      if (!(result instanceof CreateState)) {
        throw new vq8();
      }

      state = CreateState3.INSTANCE;
    }

    return Observable2.just(state);
  }

  public ResultToStateMapper2(SessionStore owner) {
  }
}
