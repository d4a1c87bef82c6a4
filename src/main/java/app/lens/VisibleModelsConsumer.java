package app.lens;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VisibleModelsConsumer<T> implements ValueConsumer2 {
    
    public final ItemsListener listener;

    @Override
    public void accept(final Object value) {
        final VisibleItemsChanged visibleModels = (VisibleItemsChanged) value;
        final ItemsListener listener = this.listener;
        Preconditions6.checkExpressionValue(visibleModels, "visibleModels");
        final ArrayList<VisibleLensStatus> visible = new ArrayList<VisibleLensStatus>();
        for (final AbstractSource model : visibleModels.visibleItems) {
            final OriginType descriptor = model.getInfo();
            if (model instanceof CarouselLensItem && (descriptor instanceof LensId)) {
                final VisibleLensStatus status = new VisibleLensStatus(
                    ((LensId) descriptor).value,
                    ((CarouselLensItem) model).iconUri instanceof AbstractStateEvent);
                visible.add(status);
            }
        }

        final ArrayList<LensStatus> allLenses = new ArrayList<LensStatus>();
        int index = 0;
        for (final Object itemObj : visibleModels.allItems) {
            if (index < 0) {
                CollectionUtilsKt.throwIndexOverflow();
                throw null;
            }
            final AbstractSource item = (AbstractSource) itemObj;
            final OriginType descriptor = item.getInfo();
            final LensStatus status =
                    (descriptor instanceof LensId && (item instanceof CarouselLensItem))
                            ? new LensStatus(
                            ((LensId) descriptor).value,
                            ((CarouselLensItem) item).seen,
                            index - indexOfSelectedLens(visibleModels.allItems, -1))
                            : null;
            if (status != null) {
                allLenses.add(status);
            }
            index ++;
        }

        listener.accept(new StatusUpdate(
                visible,
                allLenses));
    }

    private static int indexOfSelectedLens(final List<AbstractSource> models, final int noSelectionIndex) {
        final Iterator<AbstractSource> iterator = models
                .iterator();
        int index = 0;
        while (true) {
            if (!(iterator.hasNext())) {
                index = -1;
                break;
            }
            final AbstractSource model = iterator.next();
            if (model instanceof OriginalLensOption) {
                break;
            }
            index ++;
        }

        if (index != -1) {
            return index;
        }
        return noSelectionIndex;
    }

    public VisibleModelsConsumer(final ItemsListener listener) {
        this.listener = listener;
    }
}
