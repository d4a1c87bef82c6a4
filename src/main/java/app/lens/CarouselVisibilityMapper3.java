package app.lens;

public final class CarouselVisibilityMapper3<T, R> implements xn5 {
    public final Observable2 carouselSource;
    public final Observable2 carouselView;
    public final CameraScreenBinder carouselState;

    public CarouselVisibilityMapper3(Observable2 observable2, CameraScreenBinder accountEmailBinder, Observable2 observable22, LensEventSource6 accountWrapDao, OutputTransformer audioRecorderWrapDao, OutputPipe fdDao, Observable2 carouselObservable) {
        this.carouselSource = observable2;
        this.carouselState = accountEmailBinder;
        this.carouselView = carouselObservable;
    }

    @Override
    public Object a(Object obj) {
        DefaultBase3 effect = (DefaultBase3) obj;
        Preconditions6.checkParameter(effect, "result");
        if (effect instanceof AbstractBaseTask) {
            Observable2 startWith = Observable2.merge(this.carouselView.observeOn(this.carouselState.qualifiedSchedulers.main()).map(CarouselEventMapper.INSTANCE), this.carouselSource.filter(ConstantFalseMapper3.INSTANCE)).startWith(Boolean.FALSE);
            Preconditions6.checkExpression(startWith, "carouselView\n           \u2026        .startWith(false)");
            return startWith;
        }
        return EmptyObservable3.EMPTY;
    }
}
