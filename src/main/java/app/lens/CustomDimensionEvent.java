/*
 * Abstract timestamped event that stores its custom dimensions in one flat list of alternating
 * keys and values, with room for five pairs.
 */
package app.lens;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomDimensionEvent implements Timestamped {
    /**
     * The list holds key, value, key, value and so on, so 10 strings make 5 dimensions.
     */
    public final List<String> dimensions = new ArrayList(10);

    public abstract String getName();

    @Override
    public abstract long getTimestamp();

    public final CustomDimensionEvent addDimension(String str, String str2) {
        // Each call adds two strings, so the size stays even. After the fifth call the size is 10,
        // and a sixth call throws instead of adding. A successful call returns this, so calls can
        // be chained.
        if (this.dimensions.size() < 10) {
            this.dimensions.add(str);
            this.dimensions.add(str2);
            return this;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Only [");
        sb.append(5);
        sb.append("] custom dimensions are supported");
        throw new IllegalStateException(sb.toString());
    }

    public CustomDimensionEvent(String eventName, long timestamp) {
    }

    public CustomDimensionEvent(String eventName, long timestamp, ViewBuilderMarker viewBuilderMarker) {
        this(eventName, timestamp);
    }

    static {
        new Placeholder14();
    }
}
