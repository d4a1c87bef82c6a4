package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class HideToggleMapper<T, R> implements Mapper2 {

    public static final HideToggleMapper INSTANCE = new HideToggleMapper<>();

    @Override
    public Object apply(Object o) {
        wq8 input = (wq8) o;
        Preconditions6.checkNotNull(input, "<name for destructuring parameter 0>");

        HideableState state = (HideableState) input.l;

        Boolean hide = (Boolean) input.m;
        Preconditions6.checkNotNullExpression(hide, "hide");

        return hide.booleanValue() ? Placeholder16.INSTANCE : state;
    }
}
