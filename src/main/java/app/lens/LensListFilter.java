package app.lens;

import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.ArrayList;
import java.util.List;

import callback.Receiver;

public final class LensListFilter implements ListTransform {
    public final Receiver<Object> itemOptionsConsumer;
    public final BiFunction<String, String, UnitValue> lensIdToContentDescriptionConsumer;

    public LensListFilter(Receiver<Object> itemOptionsConsumer, BiFunction<? super String, ? super String, UnitValue> lensIdToContentDescriptionConsumer) {
        Preconditions6.checkNotNull(itemOptionsConsumer, "itemOptionsConsumer");
        Preconditions6.checkNotNull(lensIdToContentDescriptionConsumer, "lensIdToContentDescriptionConsumer");
        this.itemOptionsConsumer = itemOptionsConsumer;
        this.lensIdToContentDescriptionConsumer = (BiFunction<String, String, UnitValue>) lensIdToContentDescriptionConsumer;
    }

    @Override // app.lens.ListTransform
    public Object filterLenses(Object obj) {
        List<RequestConfig> list = (List) obj;
        Preconditions6.checkNotNull(list, "internalLenses");
        if (list.isEmpty()) {
            return list;
        }
        List<LensesComponent.c_2> lenses = getLenses(list);
        List<RequestConfig> arrayList = new ArrayList<>();
        int i = 0;
        for (RequestConfig lensPreference : list) {
            int next = i + 1;
            // Guards against index overflow
            if (i < 0) {
                CollectionIndexChecks.throwIndexOverflow();
                throw null;
            }
            LensesComponent.c_2 lens = lenses.get(i);
            String name = lens.getName();
            String contentDescription = name != null ? name + " Lens" : "";
            LensCarouselItem item = new LensCarouselItem(lens, lenses, true, contentDescription, lensPreference.leftSide ? LensesComponent.Carousel.Side.LEFT : LensesComponent.Carousel.Side.RIGHT, lensPreference.position != -1 ? lensPreference.position : i);
            this.itemOptionsConsumer.accept(item);
            RequestConfig storedLens = setupStoredLens(lensPreference, lens, item);
            if (storedLens != null) {
                arrayList.add(storedLens);
            }
            i = next;
        }
        return arrayList;
    }

    private final RequestConfig setupStoredLens(RequestConfig lensPreference, LensesComponent.c_2 lens, LensCarouselItem item) {
        RequestConfig requestConfig;
        if (!item.highlighted) {
            requestConfig = null;
        } else {
            this.lensIdToContentDescriptionConsumer.apply(lens.getId(), item.contentDescription);
            boolean selected = item.selected;
            if (selected || item.enabled) {
                lensPreference = RequestConfig.copy$default(lensPreference, null, null, null, null, null, null, null, null, null, null, null, null, null, selected ? item.side == LensesComponent.Carousel.Side.LEFT : lensPreference.leftSide, null, null, null, null, null, null, item.enabled ? Math.max(-1, item.position) : lensPreference.position, null, null, false, null, 32497663, null);
            }
            requestConfig = lensPreference;
        }
        return requestConfig;
    }

    private final List<LensesComponent.c_2> getLenses(Iterable<RequestConfig> internalLenses) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(internalLenses, 10));
        for (RequestConfig internalLens : internalLenses) {
            arrayList.add(LensConverter.toLens(internalLens));
        }
        return arrayList;
    }
}
