package app.lens;

import com.belrorix.camerakit.internal.EmptyDisposable;
import com.belrorix.camerakit.internal.Pair2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DisposableMapper<T, R> implements Mapper2 {
    public final List entries;
    public final PrehookSingleFactory factory;

    @Override
    public Object apply(Object obj) {
        Map map = (Map) obj;
        Preconditions6.checkNotNullParameter(map, "oldDisposables");
        Iterable list = this.entries;
        ArrayList arrayList = new ArrayList<>(IterableHelper.sizeHint(list, 10));
        for (ContentRequest contentRequest : (Iterable<ContentRequest>) list) {
            DefaultsHolder contentUri = contentRequest.contentUri;
            Observable observable;
            if (contentUri instanceof ContentUri) {
                Observable loaded = this.factory.prehook.source.loader.load((ContentUri) contentUri);
                observable = new MappedSource2<>(loaded, new PairMapper3<>(contentRequest));
            } else {
                boolean isContentArchive = contentRequest.isContentArchive;
                EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
                Preconditions6.checkNotNullExpressionValue(emptyDisposable, "Disposables.disposed()");
                observable = Observable.just(new Pair2<>(contentRequest, new Response2(contentUri, isContentArchive, emptyDisposable)));
            }
            arrayList.add(observable);
        }
        return new CombinedSource<>(arrayList, new ResultsByKeyMapper<>(map));
    }

    public DisposableMapper(List entries, PrehookSingleFactory factory) {
        this.entries = entries;
        this.factory = factory;
    }
}
