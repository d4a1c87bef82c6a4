package app.lens;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class EventAgeFilter<T extends Timestamped> implements IterableCombiner<T> {
    public final Clock2 clock;
    public final long maxAge;
    public final TimeUnit maxAgeUnit;

    public EventAgeFilter(Clock2 clock, long maxAge, TimeUnit maxAgeTimeUnit) {
        this.clock = clock;
        this.maxAge = maxAge;
        this.maxAgeUnit = maxAgeTimeUnit;
        if (clock != null) {
            if (maxAgeTimeUnit != null) {
                return;
            } else {
                Preconditions6.checkNotNull(maxAgeTimeUnit, "maxAgeTimeUnit");
                return;
            }
        }
        Preconditions6.checkNotNull(clock, "clock");
    }

    public EventAgeFilter(Clock2 clock, long j, TimeUnit timeUnit, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(((i & 1) != 0 ? SystemClock2.instance : clock), (i & 2) != 0 ? 2 : j, (i & 4) != 0 ? TimeUnit.DAYS : timeUnit);
    }

    @Override
    public Observable<Iterable<T>> combineLatest(Iterable<? extends T> events) {
        Preconditions6.checkNotNull(events, "events");
        long currentMs = this.clock.currentTime(TimeUnit.MILLISECONDS);
        long j = this.maxAge;
        TimeUnit timeUnit = this.maxAgeUnit;
        long maxAgeMs = timeUnit.toMillis(j);
        ArrayList arrayList = new ArrayList();
        Iterator it = events.iterator();
        while (true) {
            boolean z = true;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (currentMs - ((Timestamped) next).getTimestamp() > maxAgeMs) {
                z = false;
            }
            if (z) {
                arrayList.add(next);
            }
        }
        List plus = CollectionUtils.plus(events, arrayList);
        if (!plus.isEmpty()) {
            plus.size();
            Objects.toString(timeUnit);
            CollectionUtils.joinToString(plus, "\n", null, null, 0, null, null, 62, null);
        }
        Observable observable = Observable.just(arrayList);
        Preconditions6.requireNonNull(observable, "Single.just(validEvents)");
        return observable;
    }
}
