/*
 * Maps a lens result to a display state. A LensMessage becomes a LensMessageKey, any other
 * LensSession2 becomes a LensImagesState with one ImageItem per item, EmptyState27 becomes
 * Placeholder16, and any other input throws vq8.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

import java.util.ArrayList;

public final class ResultMapper17  implements Function  {

  @Override
  public final Object apply(Object obj) {
      ContextlessBase contextlessBase = (ContextlessBase) obj;
      Preconditions6.checkParameterNotNull(contextlessBase, "result");
    ResultState mapped;
    if (contextlessBase instanceof LensSession2) {
      // LensMessage is tested only inside the LensSession2 branch, so a LensMessage that is not a
      // session falls through to the final check and throws.
      if (contextlessBase instanceof LensMessage) {
        mapped = new LensMessageKey(((LensSession2) contextlessBase).getConfiguration(), ((LensMessage) contextlessBase).data);
      } else {
        LensSession2 session = (LensSession2) contextlessBase;
        SelectionState state = session.getState();
        Iterable iterable = session.getItems();
        // Initial capacity comes from IterableUtils.sizeOrDefault with 10 as the default.
        ArrayList<ImageItem> items = new ArrayList<>(IterableUtils.sizeOrDefault(iterable, 10));
        for (ResultItem item : (Iterable<ResultItem>) iterable) {
          SelectionState itemState = item.state;
          // An item is flagged when its state equals the session's state. If the session state is
          // S and the items have states S and T, only the first is flagged.
          items.add(new ImageItem(itemState, item.value, Preconditions6.areEqual(state, itemState), item.extra, "", false));
        }
        // The third argument is true only when the result itself is a ProcessingState.
        mapped = new LensImagesState(session.getConfiguration(), items, contextlessBase instanceof ProcessingState, false);
      }
    } else {
      if (!Preconditions6.areEqual(contextlessBase, EmptyState27.INSTANCE)) {
        throw new vq8();
      }
      mapped = Placeholder16.INSTANCE;
    }
    return mapped;
  }

  /**
   * The ParamFunction argument is neither stored nor used.
   */
  public ResultMapper17(ParamFunction paramFunction) {
  }
}
