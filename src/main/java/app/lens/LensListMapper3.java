package app.lens;

import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.List;

import rf.a_2;

public final class LensListMapper3<T, R> implements Function {
    public final LensRepository lensRepository;
    public final SchedulerProvider scheduler;
    public final LensesComponent.c_2.a_2 lensesSource;

    @Override
    public final Object a(Object data) {
        List<RequestConfig> lenses = (List<RequestConfig>) data;
        Preconditions6.i(lenses, "lenses");
        RequestConfig lens = (RequestConfig) CollectionUtils.x(lenses);
        TakeWhileObservable<Object> lensState = new TakeWhileObservable<>(
                lensRepository.n.b().q0(new LensStateMapper<>(this, lens)).e0(),
                AppliedFilter.INSTANCE
        );
        Observable<Object> timer = lensRepository.n.b().M(1L);
        LensLaunchHandler<Object> action = new LensLaunchHandler<>(this, lens);
        ValueConsumer2<Object> consumer = Functions.NOOP_CONSUMER;
        Task task = Functions.EMPTY_TASK;
        Observable<Object> launchTimer = timer.C(action, consumer, task, task);
        ObservableAdapter<Object> trigger = new ObservableAdapter<>(launchTimer);
        return new SubscribeOnSource<>(lensState, trigger).i0();
    }

    public LensListMapper3(LensRepository lensRepository, SchedulerProvider scheduler, LensesComponent.c_2.a_2 lensesSource, a_2 playbackProvider, LensesComponent.c_2 lensesComponent) {
        this.lensRepository = lensRepository;
        this.scheduler = scheduler;
        this.lensesSource = lensesSource;
    }
}
