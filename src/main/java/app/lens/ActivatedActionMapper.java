package app.lens;

public final class ActivatedActionMapper<T, R> implements Mapper2 {
    public final OutputsPublisher actionContext;

    public ActivatedActionMapper(OutputsPublisher outputsPublisher) {
        this.actionContext = outputsPublisher;
    }

    @Override
    public Object apply(Object obj) {
        OriginType origin = (OriginType) obj;
        Observable2 observable;
        Preconditions6.checkNotNull(origin, "");
        if (origin instanceof LensId) {
            if (Preconditions6.isEqual((LensId) origin, this.actionContext.selection.activatedActionId)) {
                observable = this.actionContext.actions.map(EmptyMapper.INSTANCE).withLatestFrom(((ContentPreviewsStore) this.actionContext.previewsStore).getActions());
            } else {
                observable = EmptyObservable3.EMPTY;
            }
            Preconditions6.checkNotNullExpressionValue(observable, "if (activatedActionId ==\u2026                        }");
        } else {
            observable = EmptyObservable3.EMPTY;
        }
        return observable;
    }
}
