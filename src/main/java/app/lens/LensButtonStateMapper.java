package app.lens;

import com.belrorix.lenses.camera.onboarding.lensbutton.DefaultLensButtonView;

public final class LensButtonStateMapper<T, R> implements Mapper2 {

    public static final LensButtonStateMapper INSTANCE = new LensButtonStateMapper<>();

    @Override
    public Object apply(Object obj) {
        LensButton lensButton = (LensButton) obj;
        Preconditions6.checkNotNullParameter(lensButton, "");
        return (Observable2) ((DefaultLensButtonView) lensButton).a.getValue();
    }
}
