/*
 * Collects strings in a list sized for 20 and passes itself to HeaderList on build. valuesOf
 * returns that same list, not a copy.
 */
package app.lens;

import java.util.ArrayList;
import java.util.List;

public final class StringListBuilder {
    public final List<String> values;

    public StringListBuilder() {
        this.values = new ArrayList<>(20);
    }

    public static List valuesOf(StringListBuilder builder) {
        return builder.values;
    }

    public HeaderList build() {
        return new HeaderList(this);
    }
}
