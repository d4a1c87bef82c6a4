/*
 * Calls build on each supplier in iteration order, casts every result to ObservableSourceProvider
 * and wraps the list in a CompositeResolvable; a result of another type throws ClassCastException.
 */
package app.lens;

import java.util.ArrayList;

/** Builds every given builder and groups the results into a {@link CompositeResolvable}. */
public final class CompositeBuilder implements Supplier {

  public final Iterable<Supplier<? extends ObservableSourceProvider>> builders;

  public CompositeBuilder(
    Iterable<? extends Supplier<? extends ObservableSourceProvider>> builders) {
    Preconditions6.checkParameter(builders, "builders");
    // Keeps the caller's iterable rather than a copy, so each build iterates it again and sees any
    // change made to it.
    this.builders = (Iterable<Supplier<? extends ObservableSourceProvider>>) (Iterable) builders;
  }

  @Override
  public Object build() {
    Iterable source = this.builders;
    // The capacity from CollectionSizes.sizeOrDefault, with 10 passed as the default, only sizes
    // the list and does not limit it.
    ArrayList results = new ArrayList<>(CollectionSizes.sizeOrDefault(source, 10));
    for (Supplier builder : (Iterable<Supplier>) source) {
      results.add((ObservableSourceProvider) builder.build());
    }
    return new CompositeResolvable(results);
  }
}
