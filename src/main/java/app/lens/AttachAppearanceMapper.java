package app.lens;

public final class AttachAppearanceMapper<T, R> implements Mapper2 {
    public static final AttachAppearanceMapper INSTANCE = new AttachAppearanceMapper<>();

    @Override
    public final Object apply(Object obj) {
        Request request = (Request) obj;
        Preconditions6.checkParameterIsNotNull(request, "request");
        DefaultConsumable consumable = (DefaultConsumable) request;
        LensProvider4 provider = (LensProvider4) consumable.value;
        if (provider instanceof ConnectivityProvider) {
            return consumable.named("AttachExternalControlAppearanceToCamera").then(Observable2.just(new CameraAppearanceAction(IdleState2.INSTANCE)));
        }
        if (provider instanceof ShowState) {
            return consumable.named("AttachExternalControlAppearanceToCamera").then(Observable2.just(new CameraPlacementAction(IdleState2.INSTANCE)));
        }
        return EmptyObservable3.EMPTY;
    }
}
