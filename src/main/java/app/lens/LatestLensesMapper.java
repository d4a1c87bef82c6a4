package app.lens;

import com.belrorix.camerakit.internal.gz7;

import java.util.List;

public final class LatestLensesMapper<T, R> implements Function {
    public final ListQueryRepository lensSource;

    @Override
    public Object a(Object o) {
        List lenses = (List) o;
        Preconditions6.checkNotNull(lenses, "lenses");
        return lensSource.transformer.c(gz7.LATEST).u(new LensPriorityFilter<>(lenses));
    }

    public LatestLensesMapper(ListQueryRepository listRepository) {
        this.lensSource = listRepository;
    }
}
