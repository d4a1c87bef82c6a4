package app.lens;

import java.util.List;

public final class LensesLoader<T, R> implements Function {
    public final EntryPointMapper component;

    public LensesLoader(EntryPointMapper mapper) {
        this.component = mapper;
    }

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        Preconditions6.checkNotNullParameter(list, "lenses");

        Observable2 lenses = (Observable2) this.component.component.lensComponent.repository.load(CollectionUtils.copyOf(list));
        return lenses.map(StatusMapper2.INSTANCE);
    }
}
