/*
 * Pair predicate that is true when the current location lies closer to the previous one than the
 * configured distance filter.
 */
package app.lens;

import android.location.Location;

public final class LocationDistanceFilter<T1, T2> implements PairPredicate {
    public final AbstractSessionEvent config;

    public LocationDistanceFilter(AbstractSessionEvent config) {
        this.config = config;
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        Location location3 = (Location) obj;
        Location location4 = (Location) obj2;
        Preconditions6.requireParameter(location3, "previous");
        Preconditions6.requireParameter(location4, "current");
        // The config must be a StartUpdating. For example, fixes 4 m apart with a 5 m filter give
        // true.
        return location4.distanceTo(location3) < ((StartUpdating) this.config).distanceFilterMeters;
    }
}
