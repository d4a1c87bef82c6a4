/*
 * On each get, builds an observable pipeline around a session details write. It reads the current
 * time in millis and today's day, month and year, and wraps a SessionDetailsWriter holding those
 * values in a Completable. That Completable swallows errors and runs on the I/O scheduler. It then
 * takes config maps from the map source through a TakeWhileObservable with NonEmptyMapPredicate
 * and maps each one through a DauMauSelector that holds the Completable. Nothing is written until
 * the returned observable is subscribed.
 */
package app.lens;

import com.belrorix.camerakit.internal.DebugTag;
import com.belrorix.camerakit.internal.JsonSerializer;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class SessionTracker implements Provider {
    public final Provider<Calendar> calendarProvider;
    public final JsonSerializer serializationHelper;
    public final Clock2 systemClock;
    public final QualifiedSchedulers schedulers;
    public final Provider<File> storageDirectory;
    public final MapStateSource configMapProvider;
    public final Lazy<TimestampedEvent> metricReporter;

    @Override
    public Object get() {
        // Time and date are read once per get call, so the pipeline keeps these values even if it
        // is subscribed later or after midnight.
        long nowMillis = this.systemClock.now(TimeUnit.MILLISECONDS);
        Calendar ymdCalendar = this.calendarProvider.get();
        // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. MONTH is zero-based, hence
        // the +1, so March gives 3.
        int day = ymdCalendar.get(5);
        int month = ymdCalendar.get(2) + 1;
        int year = ymdCalendar.get(1);
        SessionDetailsWriter writeSessionDetailsIfChanged =
                new SessionDetailsWriter(this, day, month, year, nowMillis);
        Completable issueStoredDetails =
                Completable.fromAction(writeSessionDetailsIfChanged);
        Preconditions6.checkNotNullExpressionValue(issueStoredDetails, "Completable\n            \u2026          }\n            }");
        Preconditions6.checkNotNullParameter(issueStoredDetails, "$this$asyncTraceUpstream");
        Preconditions6.checkNotNullParameter("SessionTrackers", "tag");
        DebugTag tag = DebugTag.LOOKSERY;
        // Errors matched by ErrorPredicates.ANY end in normal completion instead of propagating
        // downstream. subscribeOn moves the write onto the I/O scheduler.
        Completable asyncTrace = issueStoredDetails.onErrorComplete(ErrorPredicates.ANY)
                .subscribeOn(this.schedulers.io());
        Preconditions6.checkNotNullExpressionValue(asyncTrace, "Completable\n            \u2026qualifiedSchedulers.io())");
        Observable2 configMaps = (Observable2) this.configMapProvider.get();
        NonEmptyMapPredicate nonEmptyMapPredicate =
                NonEmptyMapPredicate.INSTANCE;
        // Calling getClass on a null source throws NullPointerException here, before any pipeline
        // object is built.
        configMaps.getClass();
        SourceObservable5 firstConfigMap = new TakeWhileObservable<>(configMaps, nonEmptyMapPredicate).toObservable();
        // The same Completable instance is shared by every config map passed through the selector.
        DauMauSelector selector = new DauMauSelector<>(asyncTrace);
        MappedObservable map = new MappedObservable<>(firstConfigMap, selector);
        Preconditions6.checkNotNullExpressionValue(map, "cofConfigurationMapProvi\u2026          }\n            }");
        return map;
    }

    /**
     * All seven arguments are checked for null before any field is assigned.
     */
    public SessionTracker(Provider<? extends File> storageDirectoryProvider, Provider<? extends Calendar> calendarProvider,
            MapStateSource cofConfigurationMapProvider, Lazy<TimestampedEvent> businessMetricEventReporter,
            Clock2 systemClock, JsonSerializer serializationHelper, QualifiedSchedulers qualifiedSchedulers) {
        Preconditions6.checkNotNullParameter(storageDirectoryProvider, "storageDirectoryProvider");
        Preconditions6.checkNotNullParameter(calendarProvider, "calendarProvider");
        Preconditions6.checkNotNullParameter(cofConfigurationMapProvider, "cofConfigurationMapProvider");
        Preconditions6.checkNotNullParameter(businessMetricEventReporter, "businessMetricEventReporter");
        Preconditions6.checkNotNullParameter(systemClock, "systemClock");
        Preconditions6.checkNotNullParameter(serializationHelper, "serializationHelper");
        Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
        // The unchecked casts narrow the wildcard providers; they hold only if get returns File
        // and Calendar instances.
        this.storageDirectory = (Provider<File>) storageDirectoryProvider;
        this.calendarProvider = (Provider<Calendar>) calendarProvider;
        this.configMapProvider = cofConfigurationMapProvider;
        this.metricReporter = businessMetricEventReporter;
        this.systemClock = systemClock;
        this.serializationHelper = serializationHelper;
        this.schedulers = qualifiedSchedulers;
    }
}
