package app.lens;

import com.belrorix.lenses.camera.carousel.locked.button.DefaultLockedButtonView;

public final class LockedButtonValueMapper<T, R> implements Mapper2 {

    public static final LockedButtonValueMapper INSTANCE = new LockedButtonValueMapper<>();

    @Override
    public Object apply(Object obj) {
        LensEventConsumer2 lockedButton = (LensEventConsumer2) obj;
        Preconditions6.checkNotNullParameter(lockedButton, "");
        DefaultLockedButtonView defaultLockedButtonView = (DefaultLockedButtonView) lockedButton;
        return (Observable2) defaultLockedButtonView.b.getValue();
    }
}
