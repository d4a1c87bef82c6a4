package app.lens;

import java.util.Iterator;
import java.util.List;

public final class LensFinder<T, R> implements Mapper2 {
    public final GrpcLensRepository repository;
    public final LensId lensId;

    public LensFinder(GrpcLensRepository grpcLensRepository, LensId lensId) {
        this.repository = grpcLensRepository;
        this.lensId = lensId;
    }

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        ol5.i(list, "lenses");
        Iterator iterator = list.iterator();
        Object obj;
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (ol5.f(((RequestConfig) obj).id, this.lensId)) {
                break;
            }
        }
        RequestConfig request = (RequestConfig) obj;
        FloatValue result;
        if (request != null) {
            result = FloatValue.of(SingleItems.of(request));
        } else {
            // Not in the given list: fall back to the repository's lens source.
            gm1 lensesSource = this.repository.lensesStub;
            LensFetchMapper mapper = new LensFetchMapper<>(this);
            lensesSource.getClass();
            result = new FlatMapObservable6<>(lensesSource, mapper);
        }
        return result;
    }
}
