package app.lens;

import com.belrorix.camerakit.internal.il;

public final class ActionFilter3<T> implements Predicate {

    public static final ActionFilter3 INSTANCE = new ActionFilter3<>();

    @Override
    public boolean isEnabledAction(Object action) {
        Preconditions6.checkNotNull((il) action, "action");
        return ((il) action).b();
    }
}
