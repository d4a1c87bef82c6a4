package app.lens;

public final class TurnedOnMapper<T, R> implements xn5 {
    public final LensRepository lensRepository;
    public final LensCore scheduler;

    public TurnedOnMapper(LensRepository lensRepository, LensCore scheduler) {
        this.lensRepository = lensRepository;
        this.scheduler = scheduler;
    }

    @Override
    public final Object a(Object obj) {
        FilterOnState turnedOn = (FilterOnState) obj;
        Preconditions6.i(turnedOn, "turnedOn");
        Observable2 lenses = this.lensRepository.a.a.a.b();
        return new TakeWhileObservable<>(lenses, ErrorResultFilter.INSTANCE).e0().x0(new LensResultMapper3<>(this, turnedOn));
    }
}
