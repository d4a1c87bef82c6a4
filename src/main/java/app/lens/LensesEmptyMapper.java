package app.lens;

import java.util.List;

/** Maps any list of lenses to the hidden result. */
public final class LensesEmptyMapper<T, R> implements Mapper2 {

  public static final LensesEmptyMapper INSTANCE = new LensesEmptyMapper<>();

  @Override
  public Object apply(Object o) {
    List lenses = (List) o;
    Preconditions6.checkParameter(lenses, "lenses");
    // The first entry is only cast; an empty list still yields HiddenResult.
    if (!lenses.isEmpty()) {
      ((LensEntry) ListHelpers.first(lenses)).getClass();
    }
    return HiddenResult.INSTANCE;
  }
}
