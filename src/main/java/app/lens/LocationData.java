/*
 * ContextData that wraps an Android Location and delegates its equality, hashing and text form to
 * that Location.
 */
package app.lens;

import android.location.Location;

public final class LocationData extends ContextData {
    public final Location location;

    public LocationData(Location location) {
        // The location is checked before the superclass is initialised with null.
        Preconditions6.checkNotNullParameter(location, "location");
        super(null);
        this.location = location;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LocationData) {
                LocationData data = (LocationData)other;
                // Equality is whatever the wrapped Location objects report through areEqual.
                if (Preconditions6.areEqual(this.location, data.location)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        Location location = this.location;
        // A null location hashes to 0, although the constructor check means stored values come in
        // non-null.
        return location != null ? location.hashCode() : 0;
    }

    public String toString() {
        return "LocationData(location=" + this.location + ")";
    }
}
