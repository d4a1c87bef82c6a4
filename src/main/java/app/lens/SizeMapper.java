/*
 * Shared mapper that ignores the pair's first element and turns its second into a
 * SelectedItemState holding the event's item. A second element that is not an ItemSelectedEvent2
 * throws ClassCastException.
 */
package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class SizeMapper<T, R> implements Mapper2 {
  public static final SizeMapper INSTANCE = new SizeMapper<>();

  @Override
  public Object apply(Object o) {
    wq8 pair = (wq8) o;
    Preconditions6.checkParameterNotNull(pair, "<name for destructuring parameter 0>");
    ItemSelectedEvent2 event = (ItemSelectedEvent2) pair.m;
    return new SelectedItemState(event.item);
  }
}
