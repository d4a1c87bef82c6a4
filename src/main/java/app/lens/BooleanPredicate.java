package app.lens;

import com.belrorix.camerakit.internal.rj2;

public final class BooleanPredicate<T> implements Predicate {
    public final rj2 checker;

    public BooleanPredicate(rj2 loadMoreChecker) {
        this.checker = loadMoreChecker;
    }

    @Override // app.lens.Predicate
    public final boolean test(Object obj) {
        RecyclerViewScrollEvent recyclerViewScrollEvent = (RecyclerViewScrollEvent) obj;
        Preconditions6.checkNotNull(recyclerViewScrollEvent, "");
        return this.checker.a();
    }
}
