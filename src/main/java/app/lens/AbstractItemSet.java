/*
 * Base for item sets that holds a list of items and takes its name from the concrete subclass's
 * simple name.
 */
package app.lens;

import java.util.List;

public abstract class AbstractItemSet {

    public final String name;
    public final List<Lens2> items;

    public AbstractItemSet(List<Lens2> items) {
        this.items = items;
        // getClass() resolves to the runtime subclass, so each subclass gets its own name.
        String simpleName = getClass().getSimpleName();
        Preconditions6.checkValueNotNull(simpleName, "javaClass.simpleName");
        name = simpleName;
    }

    public AbstractItemSet(List items, ConstructorMarker marker) {
        this(items);
    }

    public abstract List<Lens2> createItems();
}
