/*
 * Predicate over two visible states that is true when the items at their selected positions have
 * equal origins.
 */
package app.lens;

/** Compares the origins of the selected sources of two states. */
public final class ItemContentComparator<T1, T2> implements PairPredicate {

  public static final ItemContentComparator INSTANCE = new ItemContentComparator<>();

  @Override
  public boolean test(Object oldState, Object newState) {
    final VisibleState3 oldVisible = (VisibleState3) oldState;
    final VisibleState3 newVisible = (VisibleState3) newState;
    Preconditions6.checkNotNull(oldVisible, "old");
    Preconditions6.checkNotNull(newVisible, "new");
    final AbstractSource oldSource =
        OriginUtils.findSource(oldVisible.items, oldVisible.selectedItemPosition);
    // A selection with no source gives a null origin, so two states with no source at their
    // selections compare equal.
    final OriginType oldOrigin = oldSource != null ? oldSource.getOrigin() : null;
    final AbstractSource newSource =
        OriginUtils.findSource(newVisible.items, newVisible.selectedItemPosition);
    return Preconditions6.equal(oldOrigin, newSource != null ? newSource.getOrigin() : null);
  }
}
