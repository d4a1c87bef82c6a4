package app.lens;

import com.belrorix.camerakit.internal.ButtonActionsSupplier;
import com.belrorix.camerakit.internal.UnknownResultException;

public final class StartButtonActionMapper<T, R> implements xn5 {
    public final ButtonActionsSupplier component;

    @Override
    public Object a(Object value) {
        ButtonAction action = (ButtonAction) value;
        Preconditions6.checkParameter(action, "action");
        ty6 just;
        String str;
        if (Preconditions6.isEqual(action, ShowLoadingAction.INSTANCE)) {
            just = ty6.k0(LoadingState2.INSTANCE);
            str = "just(StartButtonUseCase.Result.Shown.Loading)";
        } else if (action instanceof StartAction) {
            just = ty6.k0(new StartResult(null));
            str = "just(StartButtonUseCase.…n.Start(action.lensName))";
        } else if (Preconditions6.isEqual(action, DefaultFallback.INSTANCE)) {
            just = ty6.k0(HiddenResult.INSTANCE);
            str = "just(StartButtonUseCase.Result.Hidden)";
        } else if (Preconditions6.isEqual(action, ResumeAction.INSTANCE)) {
            return (ty6) component.source.lazyResults.getValue();
        } else {
            throw new UnknownResultException();
        }
        Preconditions6.checkValue(just, str);
        return just;
    }

    public StartButtonActionMapper(ButtonActionsSupplier component) {
        this.component = component;
    }
}
