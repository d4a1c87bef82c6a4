package app.lens;

import java.util.TreeMap;

public class SortedMapFactory implements LensSupplier {
    @Override
    public Object supply() {
        return new TreeMap<>();
    }

    public SortedMapFactory(InstanceCreatorRegistry registries) {
    }
}
