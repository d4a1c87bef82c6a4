package app.lens;

import java.util.List;

/**
 * Provider which always returns an empty observable of {@link CustomAction} lists.
 */
public final class EmptyFilterSource implements ItemsProvider {

    public static final EmptyFilterSource INSTANCE = new EmptyFilterSource();


    @Override
    public Observable2<List<CustomAction>> getItems(ContextBase2 criteria) {
        Preconditions6.checkNotNullParameter(criteria, "criteria");
        Observable2 empty = EmptyObservable3.EMPTY;
        Preconditions6.checkNotNullExpressionValue(empty, "Observable.empty()");
        return empty;
    }
}
