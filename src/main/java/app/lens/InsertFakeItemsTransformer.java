/*
 * Pads a visible list view state with placeholder items so that each side reaches
 * sizeProvider.insertPerSide entries. The input triple carries the state, a prepend flag and an
 * append flag. States that are not VisibleState3, or that disallow placeholders, pass through
 * unchanged. Append padding counts existing non-cacheable items and prepend padding counts
 * cacheable ones, with OriginalLensOption items counted on neither side. After inserting, the
 * selected index is recomputed and a copy of the state with the new list is returned.
 */
package app.lens;

import com.belrorix.camerakit.internal.zq8;

import java.util.Iterator;
import java.util.List;

public final class InsertFakeItemsTransformer<T, R> implements xn5 {
  public final SideInserter sizeProvider;

  public InsertFakeItemsTransformer(SideInserter sizeProvider) {
    super();
    this.sizeProvider = sizeProvider;
  }

  @Override
  public Object a(Object o) {
    zq8 triple = (zq8) o;
    Preconditions6.checkNotNull(triple, "<name for destructuring parameter 0>");
    ViewState createModel$session_avatars_snap_camera_package = (ViewState) triple.l;
    boolean prependMissing = (Boolean) triple.m;
    boolean appendMissing = (Boolean) triple.n;
    if (!(createModel$session_avatars_snap_camera_package instanceof VisibleState3)) {
      return createModel$session_avatars_snap_camera_package;
    }
    VisibleState3 visibleViewState = (VisibleState3) createModel$session_avatars_snap_camera_package;
    if (!visibleViewState.allowPlaceholders) {
      return visibleViewState;
    }
    int appendCount;
    int prependCount;
    if (appendMissing) {
      int insertPerSide2 = this.sizeProvider.insertPerSide;
      Iterator<AbstractSource> it = visibleViewState.items.iterator();
      int n = 0;
      while (it.hasNext()) {
        AbstractSource next = it.next();
        n += !(next instanceof OriginalLensOption) && !next.isCacheable() ? 1 : 0;
      }
      // Example: with insertPerSide 3 and two non-cacheable items, appendCount is 1. Math.max
      // keeps the count at 0 when items already exceed the target.
      appendCount = Math.max(0, (insertPerSide2 - n));
    }
    else {
      appendCount = 0;
    }
    if (prependMissing) {
      int insertPerSide = this.sizeProvider.insertPerSide;
      Iterator<AbstractSource> it2 = visibleViewState.items.iterator();
      int m = 0;
      while (it2.hasNext()) {
        AbstractSource next2 = it2.next();
        m += (!(next2 instanceof OriginalLensOption) && next2.isCacheable()) ? 1 : 0;
      }
      prependCount = Math.max(0, (insertPerSide - m));
    }
    else {
      prependCount = 0;
    }
    // Nothing is missing on either side, so the original state is returned without copying.
    if (appendCount <= 0 && prependCount <= 0) {
      return visibleViewState;
    }
    List<AbstractSource> sources = ListUtils.copy(visibleViewState.items);
    for (int k = 1; k <= appendCount; k++) {
      sources.add(sources.size(), ListItem.create(PreviewOptions.DEFAULT, "InsertFakeItemsIfMissingViewModelTransformer+" + k, false, false, 6, null));
    }
    // Each item is inserted at 0 while the count falls, so the list starts with "-1". For example,
    // a prependCount of 2 inserts "-2" and then "-1" in front of it.
    while (prependCount >= 1) {
      sources.add(0, ListItem.create(PreviewOptions.DEBUG, "InsertFakeItemsIfMissingViewModelTransformer-" + prependCount, false, false, 6, null));
      prependCount--;
    }
    Iterator<AbstractSource> it3 = sources.iterator();
    // By default the selection moves to the first OriginalLensOption in the padded list, or to -1
    // when there is none.
    int selectedIndex = 0;
    while (true) {
      if (!it3.hasNext()) {
        selectedIndex = -1;
        break;
      } else if (it3.next() instanceof OriginalLensOption) {
        break;
      } else {
        selectedIndex++;
      }
    }
    // When the state has no selectable selection and the old position is not the last item, the
    // selection instead follows the first padded item whose info equals that of the previously
    // selected item.
    if (!visibleViewState.hasSelectableSelection() && visibleViewState.items.size() > visibleViewState.selectedItemPosition + 1) {
      Iterator<AbstractSource> it4 = sources.iterator();
      int j = 0;
      while (true) {
        if (!it4.hasNext()) {
          j = -1;
          break;
        } else if (Preconditions6.areEqual(it4.next().getInfo(), visibleViewState.items.get(visibleViewState.selectedItemPosition).getInfo())) {
          break;
        } else {
          j++;
        }
      }
      selectedIndex = j;
    }
    // A -1 index, meaning no match was found, keeps the old selectedItemPosition, which may no
    // longer point at the same item after prepending.
    return VisibleState3.copy$default(visibleViewState, false, ListUtils.unmodifiable(sources), selectedIndex == -1 ? visibleViewState.selectedItemPosition : selectedIndex, false, false, false, false, null, 249, null);
  }
}
