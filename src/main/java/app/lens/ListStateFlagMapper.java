/*
 * Maps a list state to a pair of that state and false. For a populated state it first walks the
 * entries looking for the one whose id equals the selected id, stopping at the first match or
 * ending with null when nothing matches.
 */
package app.lens;

import com.belrorix.camerakit.internal.ValuePair;

import java.util.Iterator;

/** Pairs a list state with {@code false}. */
public final class ListStateFlagMapper<T, R> implements Function {

  public static final ListStateFlagMapper INSTANCE = new ListStateFlagMapper<>();

  @Override
  public Object apply(Object o) {
    ListState state = (ListState) o;
    Preconditions6.checkNotNull(state, "it");
    if (state instanceof PopulatedListState) {
      PopulatedListState populated = (PopulatedListState) state;
      // Looks up the selected entry; the result is not used.
      Iterator<ListEntry> iterator = populated.getEntries().iterator();
      while (true) {
        Object candidate;
        if (iterator.hasNext()) {
          candidate = iterator.next();
          // Entries whose id differs from the selected id are skipped, so the first match ends the
          // walk.
          if (!Preconditions6.equal(((ListEntry) candidate).id, populated.selectedId)) {
            continue;
          }
        } else {
          candidate = null;
        }
        ListEntry selected = (ListEntry) candidate;
        break;
      }
    }
    // The flag is false whatever the state is and whether or not a selected entry was found.
    Boolean flag = Boolean.FALSE;
    return new ValuePair<>(state, flag);
  }
}
