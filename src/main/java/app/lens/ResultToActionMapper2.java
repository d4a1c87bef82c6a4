package app.lens;

public final class ResultToActionMapper2<T, R> implements ValueMapper {
    public final BaseProvider result;

    public ResultToActionMapper2(BaseProvider result) {
        this.result = result;
    }

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkNotNull((AbstractStateBase) obj, "source");
        BaseProvider baseProvider = this.result;
        Preconditions6.checkNotNullValue(baseProvider, "prevResult");
        NavigationAction action;
        if (baseProvider instanceof CreateState2) {
            action = OpenCreateAction.INSTANCE;
        } else if (baseProvider instanceof LensItemProvider2) {
            action = LensesDestination.instance;
        } else if (baseProvider instanceof ScanTag) {
            action = new ScanAction(((ScanTag) baseProvider).tag);
        } else if (baseProvider instanceof ExplorerState) {
            action = ExplorerAction.INSTANCE;
        } else {
            if (!(baseProvider instanceof DeactivatedState)) {
                throw new com.belrorix.camerakit.internal.vq8();
            }
            action = null;
        }
        return action != null ? SourceObservable5.of(action) : EmptyObservable2.INSTANCE;
    }
}
