package app.lens;

public final class EventToStateMapper<T, R> implements xn5 {

    @Override
    public Object a(Object o) {
        BaseCarouselState result = (BaseCarouselState) o;
        ty6 observable;
        ol5.i(result, "");
        if (result instanceof AbstractMessageBase3) {
            binder.lensCore.getClass();
            ShowState first = new ShowState(EmptyUiState.INSTANCE);
            binder.lensCore.getClass();
            observable = ty6.l(first, new ShowState(NoneState3.INSTANCE));
        } else if (result instanceof HiddenDisplayState) {
            binder.lensCore.getClass();
            HideState first = new HideState(EmptyUiState.INSTANCE);
            binder.lensCore.getClass();
            observable = ty6.l(first, new HideState(NoneState3.INSTANCE));
        } else if (result instanceof ActivatedEvent) {
            binder.lensCore.getClass();
            observable = ty6.k0(new ShowState(IdleState2.INSTANCE));
        } else if (result instanceof LensDeactivated) {
            binder.lensCore.getClass();
            observable = ty6.k0(new HideState(IdleState2.INSTANCE));
        } else
            observable = z20.a;

        return observable;
    }

    public EventToStateMapper(LensBinder binder) {
        this.binder = binder;
    }

    public final LensBinder binder;

}
