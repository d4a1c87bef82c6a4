package app.lens;

import android.view.View;

import com.belrorix.camerakit.internal.vq8;
import com.belrorix.lenses.camera.carousel.CarouselListView;
import com.belrorix.lenses.camera.carousel.DefaultCarouselView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Emits the carousel items that are at least a quarter visible, together with the selected item.
 */
public final class CarouselVisibilityMapper2<T, R> implements Function {

  public CarouselVisibilityMapper2(final CarouselHost owner) {
    this.owner = owner;
  }

  @Override
  public Object apply(Object o) {
    DefaultCarouselView.b_2 signal = (DefaultCarouselView.b_2) o;
    Preconditions6.checkNotNullParameter(signal, "signal");

    OnScreenState state = null;
    AbstractSource selectedItem;

    DefaultCarouselView.a_2 onScreenState = owner.carouselView.l;
    if (onScreenState instanceof OnScreenState) {
      state = (OnScreenState) onScreenState;
    }

    CarouselListView carouselList = DefaultCarouselView.c(owner.carouselView);
    final int firstVisibleItemIndex = carouselList.e1.v2();
    final int lastVisibleItemIndex = carouselList.e1.y2();

    if (state != null) {
      if (signal instanceof SelectedItemState) {
        selectedItem = ((SelectedItemState) signal).item;
      } else if (Preconditions6.areEqual(signal, NoneCarouselItem.instance)) {
        final CarouselState carouselState = state.getState();
        selectedItem = carouselState.items.get(carouselState.selectedItemPosition);
      } else {
        throw new vq8();
      }

      final List<AbstractSource> items = state.getState().items;

      final IntSpan indices = RangeUtilsKt.downToRange(0, items.size());
      final int firstIndex = indices.first;
      if (firstIndex <= firstVisibleItemIndex && firstVisibleItemIndex <= indices.last
          && firstIndex <= lastVisibleItemIndex && lastVisibleItemIndex <= indices.last
      ) {

        final IntSpan visibleRange = new IntRange2(firstVisibleItemIndex, lastVisibleItemIndex);
        final List<Object> visibleIndices = new ArrayList<>();
        final Iterator iterator = visibleRange.iterator();
        while (iterator.hasNext()) {
          final Object element = iterator.next();
          final int i = ((Number) element).intValue();
          final CarouselListView listView = DefaultCarouselView.c(owner.carouselView);
          final View itemView = listView.e1.Z(i);

          if ((itemView != null && itemView.getVisibility() == View.VISIBLE && itemView.getParent() != null
              ? listView.F1(itemView) : 0.0F) >= 0.25F) {
            visibleIndices.add(element);
          }
        }

        if (!visibleIndices.isEmpty()) {
          final List<AbstractSource> subList = items.subList(
              ((Number) ListUtils.first(visibleIndices)).intValue(),
              ((Number) ListUtils.last(visibleIndices)).intValue() + 1);

          return Observable.just(
              new VisibleItemsChanged(selectedItem, subList, items));
        }
      }
    }
    return EmptyObservable3.EMPTY;
  }
  public final CarouselHost owner;


}
