package app.lens;

import com.belrorix.camerakit.internal.gs8;

import java.util.List;

public final class LensSorter<T, R> implements Mapper2 {
    public final LensListTransformer lensRepository;
    public final List lenses;

    @Override
    public Object apply(Object o) {
        LensPriority priority = (LensPriority) o;
        Preconditions6.checkNotNull(priority, "priority");

        List result;
        if (this.lenses.isEmpty()) {
            result = gs8.l;
        } else {
            BiFunction<List<ResourceRequest>, LensPriority, List<RequestConfig>> calculateMerge = lensRepository.source.sorter;
            List<ResourceRequest> lenses = this.lenses;
            Preconditions6.checkValueNotNull(lenses, "lenses");
            result = calculateMerge.apply(lenses, priority);
        }
        return result;
    }

    public LensSorter(LensListTransformer lensRepository, List lenses) {
        this.lensRepository = lensRepository;
        this.lenses = lenses;
    }
}
