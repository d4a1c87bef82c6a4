package app.lens;

public abstract class CameraUseCaseBinding {
    public static final ty6 bindToCameraUseCase(ty6 $this$onActiveInside, LensEventSource6 cameraUseCase) {
        ty6 observerOnInteraction = cameraUseCase.events();
        InstanceOfPredicate3 instanceOfPredicate3 = InstanceOfPredicate3.instance;
        ty6 q0 = new n21<>(observerOnInteraction, instanceOfPredicate3).q0(new an1<>(AbsentValue.class));
        ol5.g(q0, "this.filter { it is R }.cast(R::class.java)");
        ty6 $this$switchMapEvent = $this$onActiveInside.t0(q0);
        CameraResultFilter mapper = new CameraResultFilter<>(cameraUseCase);
        b55 retryWhenObservable = new b55<>($this$switchMapEvent, mapper);
        ty6 observerOnInteraction2 = cameraUseCase.events();
        InstanceOfFilter instanceOfFilter = InstanceOfFilter.INSTANCE;
        ty6 q02 = new n21<>(observerOnInteraction2, instanceOfFilter).q0(new an1<>(AbstractBaseTask.class));
        ol5.g(q02, "this.filter { it is R }.cast(R::class.java)");
        pf3 observerOnInteraction3 = new pf3<>(retryWhenObservable, q02);
        ol5.g(observerOnInteraction3, "takeUntil(cameraUseCase.\u2026eraUseCase.whenActivated)");
        return observerOnInteraction3;
    }
}
