/*
 * Builds the event stream for the lens carousel from the carousel use case's results. Eight
 * derived branches are merged: the result effects, camera facing, lens state, lens reports, lens
 * events, computation, optional lens timing and lens collection changes. Each emission of these
 * branches goes to the host's analytics handler before it is switch-mapped into side effects. The
 * raw results are merged back in, and disposing the returned stream runs a dispose action bound to
 * this supplier.
 */
package com.belrorix.camerakit.internal;

import lens.ActivatedLensMapper;
import lens.ActivatedResult;
import lens.ActivatedStopPredicate;
import lens.ActivationGatePredicate;
import lens.CameraFacingEvent;
import lens.CameraFacingMapper;
import app.lens.CarouselProvider2;
import app.lens.ClassCaster;
import lens.ClockTicker;
import lens.ComputationGate;
import lens.ComputationMapper;
import lens.EmptyStream;
import lens.EventStream;
import lens.EventsGate;
import lens.EventsSelector;
import lens.FilterLifecycleEvent;
import lens.FilterLifecycleSelector;
import lens.FilteredStream;
import lens.FunctionConsumer;
import lens.FunctionPredicate;
import lens.GatedStream;
import lens.InstanceOfPredicate;
import lens.IsActivatedResult;
import lens.IsCameraFacingEvent;
import lens.IsFilterLifecycleEvent;
import lens.IsLensEvent;
import lens.IsLensReport;
import lens.IsUseCaseResult;
import lens.LensCollectionsResult;
import lens.LensCollectionsSelector;
import lens.LensCollectionsStateMapper;
import lens.LensEvent;
import lens.LensEventMapper;
import lens.LensReport;
import lens.LensReportMapper;
import lens.LensStateGate;
import lens.LensStateHandler;
import lens.LensStateSelector;
import lens.LensStopwatch;
import lens.ReportsGate;
import lens.ReportsSelector;
import lens.ResultComparator;
import lens.ResultEffectMapper;
import lens.ResultStopPredicate;
import lens.SideEffectMapper;
import lens.StopSignalMapper;
import lens.StreamAction;
import lens.StreamDefaults;
import lens.StreamDisposeAction;
import lens.StreamFunctions;
import lens.StreamSource;
import lens.TimingAccumulator;
import lens.TimingDurationSelector;
import lens.TimingEventMapper;
import lens.TimingState;
import lens.UseCaseStopPredicate;
import app.lens.ValueConsumer2;
import lens.WaitingFlag;

public final class CameraStateStreamSupplier extends LambdaBase implements WaitingFlag {
    public final CarouselProvider2 host;

    @Override 
    public Object invoke() {
        // Every branch below is built from this one results stream, so they all react to the same
        // use-case output.
        final EventStream results = this.host.carouselUseCase.results();
        // The array length must match the number of branches filled in below and the concurrency
        // passed to flatMap further down.
        final StreamSource[] sources = new StreamSource[8];
        // Repeated results, as judged by ResultComparator, are dropped, and each new result
        // replaces the previous effect stream.
        sources[0] = results.distinctUntilChangedWith(ResultComparator.INSTANCE).switchMap(new ResultEffectMapper<>(this.host));
        // Camera lifecycle changes are taken only alongside results that pass the activation gate,
        // and only camera-facing events are kept and mapped.
        sources[1] = new FilteredStream<>(new GatedStream<>(this.host.cameraLifecycle.distinctUntilChanged(), new FilteredStream<>(results, ActivationGatePredicate.INSTANCE)), IsCameraFacingEvent.INSTANCE)
                .map(new ClassCaster<>(CameraFacingEvent.class))
                .map(CameraFacingMapper.INSTANCE);
        // Results accepted by LensStateGate are paired with host.lensCore, then switch-mapped
        // twice; each new input cancels the previous inner stream.
        sources[2] = new GatedStream<>(this.host.lensCore, new FilteredStream<>(results, LensStateGate.INSTANCE))
                .switchMap(LensStateSelector.INSTANCE)
                .switchMap(new LensStateHandler<>(this.host));
        // Report branch: only items that are LensReport instances are cast and mapped, and
        // anything else from the selector is dropped.
        sources[3] = new FilteredStream<>(new GatedStream<>(this.host.lensCore, new FilteredStream<>(results, ReportsGate.INSTANCE)).switchMap(ReportsSelector.INSTANCE), IsLensReport.INSTANCE)
                .map(new ClassCaster<>(LensReport.class))
                .switchMap(LensReportMapper.INSTANCE);
        // Same shape as the report branch, but for LensEvent items chosen by EventsGate and
        // EventsSelector.
        sources[4] = new FilteredStream<>(new GatedStream<>(this.host.lensCore, new FilteredStream<>(results, EventsGate.INSTANCE)).switchMap(EventsSelector.INSTANCE), IsLensEvent.INSTANCE)
                .map(new ClassCaster<>(LensEvent.class))
                .switchMap(LensEventMapper.INSTANCE);
        // The computation branch switch-maps into a mapper that holds the host.
        sources[5] = new GatedStream<>(this.host.lensCore, new FilteredStream<>(results, ComputationGate.INSTANCE))
                .switchMap(new ComputationMapper<>(this.host));
        final EventStream timings;
        // When host.enabled is true, no timing events are produced and this branch only
        // contributes an empty stream.
        if (this.host.enabled) {
            timings = EmptyStream.INSTANCE;
        } else {
            // replay(1).refCount() shares one upstream subscription among the use-case branches
            // below and hands the latest result to late subscribers.
            final EventStream useCaseResults = new FilteredStream<>(results, IsUseCaseResult.INSTANCE).replay(1).refCount();
            final EventStream activated = new FilteredStream<>(useCaseResults, IsActivatedResult.INSTANCE).map(new ClassCaster<>(ActivatedResult.class));
            // Consecutive equal activation results are collapsed before the lens is extracted, so
            // a repeated activation does not restart timing.
            final EventStream activatedLenses = activated.distinctUntilChanged().map(ActivatedLensMapper.INSTANCE).replay(1).refCount();
            // The start signal keeps the activated lenses accepted by StartSignalFunction.
            final FilteredStream startSignal = new FilteredStream<>(activatedLenses, new FunctionPredicate(StartSignalFunction.INSTANCE));
            // A stop is signalled by any of four sources: an activated-lens stop, a use-case stop,
            // a result stop, or a filter lifecycle event gated by the use-case results. All four
            // are merged with a concurrency of 4 and mapped to a stop signal.
            final EventStream stopSignal = EventStream.fromArray(new StreamSource[]{
                    new FilteredStream<>(activatedLenses, ActivatedStopPredicate.INSTANCE),
                    new FilteredStream<>(useCaseResults, UseCaseStopPredicate.INSTANCE),
                    new FilteredStream<>(results, ResultStopPredicate.INSTANCE),
                    new GatedStream<>(new FilteredStream<>(this.host.lensCore.switchMap(FilterLifecycleSelector.INSTANCE), IsFilterLifecycleEvent.INSTANCE).map(new ClassCaster<>(FilterLifecycleEvent.class)), useCaseResults)
            }).flatMap(StreamFunctions.IDENTITY, false, 4, StreamDefaults.BUFFER_SIZE).map(StopSignalMapper.INSTANCE);
            // the scan starts from an unstarted stopwatch and no lens
            timings = EventStream.merge(startSignal, stopSignal)
                    .scan(new TimingState(new LensStopwatch(new ClockTicker(this.host.clock)), AbsentValue.INSTANCE, null), TimingAccumulator.INSTANCE)
                    .flatMapMaybe(TimingDurationSelector.INSTANCE)
                    .map(TimingEventMapper.INSTANCE);
        }
        // Slot 6 holds either the empty stream or the timing pipeline, depending on host.enabled.
        sources[6] = timings;
        // Only LensCollectionsResult items are kept, and a state event is emitted only when the
        // selected collections differ from the previous ones.
        sources[7] = results.filter(new InstanceOfPredicate<>(LensCollectionsResult.class)).cast(LensCollectionsResult.class)
                .map(LensCollectionsSelector.INSTANCE)
                .distinctUntilChanged()
                .map(LensCollectionsStateMapper.INSTANCE);
        // The eight branches are flattened with a concurrency of 8, equal to their number, so
        // every branch can be subscribed at the same time.
        final EventStream combinedSource = EventStream.fromArray(sources).flatMap(StreamFunctions.IDENTITY, false, 8, StreamDefaults.BUFFER_SIZE);
        // Every item from the combined branches is handed to the host's analytics handler before
        // any side effect runs.
        final FunctionConsumer analyticsConsumer = new FunctionConsumer(new AnalyticsEventFunction(this.host.analyticsEventHandler));
        final ValueConsumer2<Object> emptyConsumer = StreamFunctions.EMPTY_CONSUMER;
        final StreamAction emptyAction = StreamFunctions.EMPTY_ACTION;
        // The raw results pass through unchanged next to the processed branches. hide() keeps
        // subscribers from seeing the concrete stream type.
        return EventStream.merge(results, combinedSource.doOnEach(analyticsConsumer, emptyConsumer, emptyAction, emptyAction)
                .switchMap(SideEffectMapper.INSTANCE)
                .doOnLifecycle(emptyConsumer, new StreamDisposeAction(this))
                .hide());
    }

    public CameraStateStreamSupplier(final CarouselProvider2 host) {
        super(0);
        this.host = host;
    }
}
