package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class ActionMapper<T, R> implements Function {
    public static final ActionMapper INSTANCE = new ActionMapper();

    @Override
    public Object apply(Object obj) {
        BaseProvider baseProvider;
        AbstractBaseA cameraAction = (AbstractBaseA) obj;
        Preconditions6.checkNotNullParameter(cameraAction, "action");
        if (Preconditions6.areEqual(cameraAction, LensesDestination.instance)) {
            baseProvider = LensesState.INSTANCE;
        } else if (cameraAction instanceof ScanTag2) {
            baseProvider = new ScanTag(((ScanTag2) cameraAction).tag);
        } else if (Preconditions6.areEqual(cameraAction, CreateState3.INSTANCE)) {
            baseProvider = CreateState2.INSTANCE;
        } else if (Preconditions6.areEqual(cameraAction, ExplorerAction.INSTANCE)) {
            baseProvider = ExplorerState.EXPLORER;
        } else {
            if (Preconditions6.areEqual(cameraAction, DeactivateEvent.INSTANCE)) {
                baseProvider = DeactivatedState.INSTANCE;
            } else {
                throw new UnknownResultException();
            }
        }
        return baseProvider;
    }

    public ActionMapper() {
    }
}
