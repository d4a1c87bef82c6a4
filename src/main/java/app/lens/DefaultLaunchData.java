/*
 * Launch data that wraps a string-keyed map, with a Builder that collects string entries. The
 * builder's i() returns the shared empty instance when nothing was added, and otherwise wraps the
 * map that CollectionUtils.toMap makes from the entries. Equality and hash code depend only on the
 * wrapped map.
 */
package app.lens;

import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DefaultLaunchData implements LensesComponent.c_2.a_2 {
    public final Map<String, Object> launchDataMap;

    public static final class Builder implements LensesComponent.c_2.a_2.a_3 {
        /**
         * LinkedHashMap keeps put order, and a repeated key replaces the earlier value but keeps
         * that key's first position.
         */
        public final Map<String, Object> entries = new LinkedHashMap();

        @Override
        public LensesComponent.c_2.a_2.a_3 putString(String key, String value) {
            Preconditions6.requireParameter(key, "key");
            Preconditions6.requireParameter(value, "value");
            this.entries.put(key, value);
            return this;
        }

        @Override
        public LensesComponent.c_2.a_2 i() {
            // An empty builder always maps to the one shared empty instance, so no
            // DefaultLaunchData with an empty map is made here.
            return this.entries.isEmpty() ? LensesComponent.c_2.a_2.c_3.b : new DefaultLaunchData(CollectionUtils.toMap(this.entries));
        }

    }

    public DefaultLaunchData(Map<String, ? extends Object> map) {
        Preconditions6.requireParameter(map, "launchDataMap");
        this.launchDataMap = (Map<String, Object>) map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DefaultLaunchData) && Preconditions6.areEqual(this.launchDataMap, ((DefaultLaunchData) obj).launchDataMap);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Map<String, Object> map = this.launchDataMap;
        return map != null ? map.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DefaultLaunchData(launchDataMap=" + this.launchDataMap + ")";
    }
}
