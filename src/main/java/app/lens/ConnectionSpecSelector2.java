/*
 * Holds a list of Route2 entries and a public cursor; hasNext is false at once for an empty list
 * and never advances the cursor itself.
 */
package app.lens;

import java.util.List;

public final class ConnectionSpecSelector2 {
    public int nextSpecIndex = 0;
    public final List<Route2> connectionSpecs;

    public ConnectionSpecSelector2(List<Route2> list) {
        this.connectionSpecs = list;
    }

    public boolean hasNext() {
        return this.nextSpecIndex < this.connectionSpecs.size();
    }
}
