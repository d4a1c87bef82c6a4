/*
 * Predicate that tells whether two list items stand for the same entry. Hidden-state items match
 * any item of the same runtime class, and lens selection items match when their lens ids are
 * equal.
 */
package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

/** Compares two list items by type, and selection items by lens id. */
public final class ItemTypeComparator<T1, T2> implements PairPredicate {

  public static final ItemTypeComparator INSTANCE = new ItemTypeComparator<>();

  @Override
  public boolean test(Object oldObject, Object newObject) {
    final ListItem oldItem = (ListItem) oldObject;
    final ListItem newItem = (ListItem) newObject;
    Preconditions6.checkNotNull(oldItem, "old");
    Preconditions6.checkNotNull(newItem, "new");
    final boolean same;
    if (oldItem instanceof HiddenState) {
      // Compares the class objects of both runtime classes, so any two instances of one
      // hidden-state class match each other.
      same =
          Preconditions6.equal(
              ReflectionFactories.getOrCreateKotlinClass(oldItem.getClass()),
              ReflectionFactories.getOrCreateKotlinClass(newItem.getClass()));
    } else {
      if (!(oldItem instanceof LensSelectionBase)) {
        // Items of any other kind throw instead of returning false.
        throw new UnknownResultException();
      }

      // A lens selection compared with an item of another kind is never the same, and no ids are
      // read in that case.
      same =
          newItem instanceof LensSelectionBase
              && Preconditions6.equal(
                  ((LensSelectionBase) oldItem).getLensId(),
                  ((LensSelectionBase) newItem).getLensId());
    }

    return same;
  }
}
