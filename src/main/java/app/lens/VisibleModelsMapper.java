/*
 * Maps a visible-items change to a triple: the selected item's origin, the infos of the visible
 * items, and the infos of all items. Both lists keep the iteration order of their source
 * collections.
 */
package app.lens;

import com.belrorix.camerakit.internal.Triple;

import java.util.ArrayList;

public final class VisibleModelsMapper<T, R> implements Function {
    public static final VisibleModelsMapper INSTANCE = new VisibleModelsMapper<>();

    @Override
    public Object apply(Object v) {
        VisibleItemsChanged visibleModels = (VisibleItemsChanged) v;
        Preconditions6.checkNotNullParameter(visibleModels, "visibleModels");
        OriginType selected = visibleModels.selected.getOrigin();
        Iterable visibleItems = visibleModels.visibleItems;
        // The capacity only presizes the list; ArrayList grows past it as needed.
        ArrayList visibleInfos = new ArrayList<>(CollectionsUtils.collectionSizeOrDefault(visibleItems, 10));
        // The cast is unchecked, so an element that is not an AbstractSource throws
        // ClassCastException during the loop.
        for (AbstractSource model : (Iterable<AbstractSource>) visibleItems) {
            visibleInfos.add(model.getInfo());
        }
        Iterable allItems = visibleModels.allItems;
        ArrayList allInfos = new ArrayList<>(CollectionsUtils.collectionSizeOrDefault(allItems, 10));
        for (AbstractSource it : (Iterable<AbstractSource>) allItems) {
            allInfos.add(it.getInfo());
        }
        return new Triple<>(selected, visibleInfos, allInfos);
    }
}
