package app.lens;

import java.util.ArrayList;
import java.util.List;

public final class CompositeResolvable implements ObservableSourceProvider {
    public final List items;

    @Override
    public Disposable getScheduler() {
        List list = this.items;
        ArrayList arrayList = new ArrayList<>(IterableUtils.collectionSizeOrDefault(list, 10));
        for (ObservableSourceProvider observableSourceProvider : (Iterable<ObservableSourceProvider>) list) {
            arrayList.add(observableSourceProvider.getScheduler());
        }
        return new DisposableGroup(arrayList);
    }

    public CompositeResolvable(List items) {
        this.items = items;
    }

    @Override
    public Observable2<Object> getObservable() {
        return ResolvableObservables.toObservable(this);
    }
}
