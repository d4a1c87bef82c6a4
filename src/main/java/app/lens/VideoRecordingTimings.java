/*
 * For each filter that turns on, builds a stream that gathers timing figures for that lens and
 * emits one combined result. The stream records a start time and waits for the matching turn-off
 * event. It also derives a recording duration from the camera lifecycle, collects lens processing
 * timings until the turn-off, and reads the lens loading latency. combineLatest joins these four
 * streams through StatsCombiner.
 */
package app.lens;

import com.belrorix.camerakit.internal.bv8;
import com.belrorix.camerakit.internal.fl0;

import java.util.concurrent.TimeUnit;

public final class VideoRecordingTimings<T, R> implements Mapper2 {
  public final LensSelector recordingSession;
  public final LensCore lensCore;

  @Override
  public Object apply(Object o) {
    // The input must be a FilterOnState; any other type fails this cast with ClassCastException.
    FilterState turnedOn = (FilterOnState) o;
    Preconditions6.checkNotNullParameter(turnedOn, "turnedOn");
    // Read once per mapped event and handed to ElapsedTimeMapper below as the starting point.
    long startTime = this.recordingSession.lensRepository.clock.now(TimeUnit.MILLISECONDS);
    LensId lensId = turnedOn.lensId;
    Observable2 turnedOffEvents = this.lensCore.filterApplicator().events().filter(new InstanceFilter4<>(TurnedOffState.class)).ofType(TurnedOffState.class);
    Preconditions6.checkNotNullExpressionValue(turnedOffEvents, "ofType(R::class.java)");
    // Turn-off events are limited by a FilterIdMatcher built from this lens id.
    FilterIdMatcher lensIdMatcher = new FilterIdMatcher<>(lensId);
    Observable2 matchingEvents = new TakeWhileObservable<>(turnedOffEvents, lensIdMatcher);
    Preconditions6.checkExpressionValueIsNotNull(matchingEvents, "lensCore.filterApplicato\u2026                        }");
    Observable2 castEvents = matchingEvents.map(new ClassCaster<>(Object.class));
    Preconditions6.checkNotNullExpressionValue(castEvents, "cast(R::class.java)");
    // Only the first turn-off is used. replay(1).refCount() shares it among the three later uses
    // of recordingStates (the merge, the takeUntil and the combine), so all three see the same
    // value.
    Observable2 recordingStates = castEvents.observeOn(this.recordingSession.lensDataSource).take(1L).map(new ElapsedTimeMapper<>(this, startTime)).replay(1).refCount();
    Preconditions6.checkExpressionValueIsNotNull(recordingStates, "lensCore.filterApplicato\u2026              .refCount()");
    // distinctUntilChanged drops repeated lifecycle values, so RecordingStateMapper sees only
    // changes.
    Observable2 recordingSessionsTimings = this.recordingSession.lensRepository.cameraLifecycle.map(LensRenderFilter.INSTANCE).distinctUntilChanged().replay(1).refCount();
    Preconditions6.checkExpressionValueIsNotNull(recordingSessionsTimings, "cameraLifecycle\n        \u2026              .refCount()");
    // Either a lifecycle-derived value or the turn-off result can supply the duration; the take(1)
    // below keeps whichever comes first.
    Observable2 recordingDurations = recordingSessionsTimings.map(new RecordingStateMapper<>(this)).mergeWith(recordingStates);
    fl0 durationUnit = fl0.t;
    Observable2 videoRecordingDurationMillis = recordingDurations.map(new IdentityMapper3(durationUnit)).take(1L);
    // The same bv8 object, with l starting at 0, is shared by LatencyRecorder and
    // TimestampedMapper.
    bv8 recordingStartTiming = new bv8();
    recordingStartTiming.l = 0L;
    // The cast requires the lens processor to be a TimingProvider.
    TimedSource<TimingRequest, TimingEvent> timingSource = ((TimingProvider) this.lensCore.lensProcessor()).timings();
    LensRepository repository = this.recordingSession.lensRepository;
    // Observes timings with the repository's minimum swipe duration and unit. The stream ends once
    // recordingStates emits its turn-off value.
    Observable2 processingEvents = timingSource.observe(repository.minSwipeDurationMs, repository.minSwipeDurationTimeUnit).doOnLifecycle(new LatencyRecorder<>(this, recordingStartTiming), StreamFunctions.EMPTY_TASK).takeUntil(recordingStates);
    SubscribeAdapter lastProcessingEvent = new SubscribeAdapter<>(processingEvents);
    TimestampedMapper timestampedMapper = new TimestampedMapper<>(this, recordingStartTiming);
    // Maps the wrapped processing events with TimestampedMapper, then converts the result back to
    // an Observable for the combine step.
    Observable2 lensProcessingTimings = new MappingObservable3<>(lastProcessingEvent, timestampedMapper).toObservable();
    SourcePairing observables = SourcePairing.INSTANCE;
    Preconditions6.checkExpressionValueIsNotNull(videoRecordingDurationMillis, "videoRecordingDurationMillis");
    Preconditions6.checkExpressionValueIsNotNull(lensProcessingTimings, "lensProcessingTimings");
    Observable2 firstFilterLoadingLatency = this.recordingSession.lensRepository.lensLoadingLatency;
    EqualsPredicate sameLens = new EqualsPredicate<>(lensId);
    // Loading latency values are limited by an EqualsPredicate built from this lens id.
    TakeWhileObservable filterLoadingLatency = new TakeWhileObservable<>(firstFilterLoadingLatency, sameLens);
    Preconditions6.checkExpressionValueIsNotNull(filterLoadingLatency, "lensLoadingLatency.filte\u2026                        }");
    StatsCombiner statsCombiner = new StatsCombiner<>(lensId);
    // take(1) keeps only the first combined result, so each turned-on filter yields at most one
    // set of figures.
    return Observable2.combineLatest(new ArrayFunction4<>(statsCombiner), false, FloatValue.DEFAULT, recordingStates, videoRecordingDurationMillis, lensProcessingTimings, filterLoadingLatency).take(1L);
  }

  public VideoRecordingTimings(LensSelector recordingSession, LensCore lensCore) {
      this.recordingSession = recordingSession;
      this.lensCore = lensCore;
  }
}
