package app.lens;

import java.util.ArrayList;

public class ListFactory implements LensSupplier {
    public ListFactory(InstanceCreatorRegistry registry) {}

    @Override
    public Object supply() {
        return new ArrayList<>();
    }
}
