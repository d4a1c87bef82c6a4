/*
 * Callable that checks its criteria on each call and then returns the shared EmptyObservable
 * instance as an Observable2.
 */
package app.lens;

import java.util.concurrent.Callable;

public final class EmptyCriteriaCallable<V> implements Callable {

    public final LensRepository component;
    public final AbstractBase13 criteria;

    @Override
    public Object call() {
        // criteria is checked here, on every call, rather than in the constructor, so a bad value
        // shows up only when call runs.
        Preconditions6.checkNotNullParameter(criteria, "criteria");
        Observable2<Object> empty = EmptyObservable.INSTANCE;
        // The shared instance is checked before it is returned.
        Preconditions6.checkNotNullValue(empty, "Observable.empty()");
        return empty;
    }


    public EmptyCriteriaCallable(LensRepository component, AbstractBase13 criteria) {
        this.component = component;
        this.criteria = criteria;
    }
}
