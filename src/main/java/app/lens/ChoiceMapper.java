package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class ChoiceMapper<T, R> implements Mapper {
    public static final ChoiceMapper INSTANCE = new ChoiceMapper<>();

    @Override
    public final Object apply(Object obj) {
        Pair2 pair = (Pair2) obj;
        Preconditions6.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        ViewState state = (ViewState) pair.first;
        boolean booleanValue = ((Boolean) pair.second).booleanValue();
        if (booleanValue) {
            return HiddenState15.INSTANCE;
        }
        return state;
    }
}
