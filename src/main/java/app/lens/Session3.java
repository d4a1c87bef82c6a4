/*
 * Value type that pairs a version number with a map keyed by reflected Type; equality and hash use
 * both fields.
 */
package app.lens;

import java.lang.reflect.Type;
import java.util.Map;

public final class Session3 {

    public final int version;

    public final Map<Type, Object> bundle;

    public Session3(int version, Map<Type, ? extends Object> bundle) {
        Preconditions6.checkNotNull(bundle, "bundle");
        this.version = version;
        // The map reference is stored as given, after an unchecked cast, so getBundle returns that
        // same map and any later change the caller makes to it shows through.
        this.bundle = (Map<Type, Object>) bundle;
    }

    public final Map<Type, Object> getBundle() {
        return this.bundle;
    }

    @Override
    public String toString() {
        return "Session(version=" + this.version + ", bundle=" + this.bundle + ")";
    }

    @Override
    public int hashCode() {
        // The hash is version * 31 plus the map's hash; for example, version 2 with an empty map
        // gives 62.
        int i = this.version * 31;
        Map<Type, Object> map = this.bundle;
        return i + (map != null ? map.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Session3) {
                Session3 other = (Session3) obj;
                if (this.version != other.version || !Preconditions6.equal(this.bundle, other.bundle)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
