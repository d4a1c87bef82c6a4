package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class RequestBatcher<T, R> implements Mapper2 {

    public final LoadSessionFunction loadSession;
    public final LensCore lensCore;

    @Override
    public Object apply(Object obj) {
        ArrayList list = (ArrayList) obj;
        Preconditions6.checkNotNull(list, "untypedObjects");
        Objects.toString(list);
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            FilterRequest filterRequest = null;
            Object next = it.next();
            if (!(next instanceof FilterRequest)) {
                next = null;
            }
            FilterRequest filterRequest2 = (FilterRequest) next;
            if (filterRequest2 != null) {
                if (this.loadSession.restoreMode instanceof EmptyEffect3) {
                    filterRequest = filterRequest2;
                } else {
                    throw new UnknownResultException();
                }
            }
            if (filterRequest != null) {
                arrayList.add(filterRequest);
            }
        }
        RestoreMode restoreMode = this.loadSession.restoreMode;
        Completable complete = EmptyCompletable.INSTANCE;
        Preconditions6.checkNotNullExpressionValue(complete, "Completable.complete()");
        arrayList.toString();
        if (true ^ arrayList.isEmpty()) {
            this.lensCore.prepare();
            ApplyFiltersSingleUseCase filters = this.lensCore.getSession().getFilters();
            Observable applyFilters = filters.applyFilters(arrayList);
            Objects.requireNonNull(applyFilters, "next is null");
            SourceSubscribeOn sourceSubscribeOn = new SourceSubscribeOn(applyFilters, complete);
            Preconditions6.checkNotNullExpressionValue(sourceSubscribeOn, "setup.andThen(lensCore.f\u2026lters.toSingle(requests))");
            return sourceSubscribeOn;
        }
        Observable just = Observable.just(Boolean.TRUE);
        Preconditions6.checkNotNullExpressionValue(just, "Single.just(true)");
        return just;
    }

    public RequestBatcher(LoadSessionFunction loadSessionFunction, LensCore lensCore2) {
        this.loadSession = loadSessionFunction;
        this.lensCore = lensCore2;
    }
}
