package app.lens;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonList extends JsonElement implements Iterable<JsonElement> {
    public final List<JsonElement> elements = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        return o == this || ((o instanceof JsonList) && ((JsonList) o).elements.equals(this.elements));
    }

    @Override
    public int hashCode() {
        return this.elements.hashCode();
    }

    @Override
    public Iterator<JsonElement> iterator() {
        return this.elements.iterator();
    }
}
