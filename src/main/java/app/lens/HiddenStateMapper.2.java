package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class HiddenStateMapper<T, R> implements Mapper2 {
    public static final HiddenStateMapper INSTANCE = new HiddenStateMapper();

    @Override
    public Object apply(Object obj) {
        Pair2 pair2 = (Pair2) obj;
        Preconditions6.checkNotNull(pair2, "<name for destructuring parameter 0>");
        ShowStateBase showState = (ShowStateBase) pair2.first;
        Boolean hide = (Boolean) pair2.second;
        Preconditions6.requireNonNull(hide, "hide");
        return hide.booleanValue() ? EmptyBaseHolder2.INSTANCE : showState;
    }
}
