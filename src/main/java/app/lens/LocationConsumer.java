package app.lens;

import android.location.Location;

public final class LocationConsumer<T> implements ValueConsumer2 {
    public final LocationComponent locationTracker;

    public LocationConsumer(LocationComponent locationTracker2) {
        this.locationTracker = locationTracker2;
    }

    @Override
    public void accept(Object o) {
        Location location = (Location) o;
        ValueConsumer2<LocationEvent> locationConsumer = ((LocationProvider) this.locationTracker.getLocationProvider()).getLocationConsumer();
        Preconditions6.checkNotNullExpressionValue(location, "location");
        LocationData locationData = new LocationData(location);
        Preconditions6.checkNotNullExpressionValue(((FunctionConsumer) locationConsumer).function.invoke(locationData), "invoke(...)");
    }
}
