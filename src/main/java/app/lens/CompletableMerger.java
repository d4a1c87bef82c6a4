package app.lens;

import java.util.ArrayList;
import java.util.Set;

public final class CompletableMerger implements Function2 {
    public final Set children;

    public CompletableMerger(Set<? extends Function2> set) {
        this.children = set;
    }

    @Override
    public Object combine(Object obj, Object obj2) {
        LensCore lensCore = (LensCore) obj;
        Priority sessionStore = (Priority) obj2;
        Preconditions6.checkParameter(lensCore, "lensCore");
        Preconditions6.checkParameter(sessionStore, "sessionStore");
        Iterable children = this.children;
        ArrayList arrayList = new ArrayList<>(Collections.sizeOrDefault(children, 10));
        for (Function2 child : (Iterable<Function2>) children) {
            arrayList.add((Completable) child.combine(lensCore, sessionStore));
        }
        Completable merged = Completable.merge(arrayList);
        Preconditions6.checkValue(merged, "Completable.merge(map { \u2026ensCore, sessionStore) })");
        return merged;
    }
}
