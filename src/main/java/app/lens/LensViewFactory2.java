package app.lens;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import com.belrorix.camerakit.k_2;
import com.belrorix.camerakit.internal.qn2;
import com.belrorix.camerakit.internal.rn2;

public final class LensViewFactory2 {
    static {
        new LensViewFactory2();
    }

    public static final Supplier<? extends LensSource> createLensView(Observable2<ViewGroup> observable2, LensLockerObservable lensLockerObservable, LensListProvider2 lensListProvider2, LensEffectStore lensEffectStore) {
        Preconditions6.checkParameterNotNull(observable2, "viewProvider");
        Preconditions6.checkParameterNotNull(lensLockerObservable, "component");
        Preconditions6.checkParameterNotNull(lensListProvider2, "lensRepository");
        Preconditions6.checkParameterNotNull(lensEffectStore, "lockedUseCase");
        Observable2 viewStub = AsyncViews.inflate(k_2.X0, observable2);
        Preconditions6.checkParameterNotNull(lensLockerObservable, "parentComponent");
        ComponentBuilder3 componentBuilder3 = new ComponentBuilder3();
        componentBuilder3.parentComponent = lensLockerObservable;
        ComponentBuilder3 componentBuilder32 = (ComponentBuilder3) ((ViewStubComponentBuilder) componentBuilder3.setParentComponent(lensLockerObservable)).setViewStub(viewStub);
        componentBuilder32.lensRepository = lensListProvider2;
        return new LockedUseCaseBuilder<>(componentBuilder32, lensEffectStore, rn2.m);
    }

    public static final Supplier<? extends LensSource> createLockedButtonView(Observable2<ViewStub> observable2, Observable2<View> observable22, LensLockerObservable lensLockerObservable, LensListProvider2 lensListProvider2, LensEffectStore lensEffectStore) {
        Preconditions6.checkParameterNotNull(observable2, "lockedButtonStub");
        Preconditions6.checkParameterNotNull(observable22, "dispatchScrollEventsTo");
        Preconditions6.checkParameterNotNull(lensLockerObservable, "component");
        Preconditions6.checkParameterNotNull(lensListProvider2, "lensRepository");
        Preconditions6.checkParameterNotNull(lensEffectStore, "lockedUseCase");
        Preconditions6.checkParameterNotNull(lensLockerObservable, "parentComponent");
        ComponentBuilder11 componentBuilder11 = new ComponentBuilder11();
        componentBuilder11.parentComponent = lensLockerObservable;
        ComponentBuilder11 componentBuilder112 = (ComponentBuilder11) ((LockedButtonComponentBuilder) componentBuilder11.setParentComponent(lensLockerObservable)).setDispatchScrollEventsTo(observable22).setLockedButtonStub(observable2);
        componentBuilder112.lensRepository = lensListProvider2;
        return new LockedUseCaseBuilder<>(componentBuilder112, lensEffectStore, qn2.m);
    }
}
