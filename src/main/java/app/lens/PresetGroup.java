package app.lens;

import java.util.List;

public abstract class PresetGroup extends AbstractInternalBase {
    public PresetGroup() {
        super(null);
    }

    public PresetGroup(ConstructorMarker marker) {
        this();
    }

    public abstract LensId getId();

    public abstract List<DefaultsHolder> getUris();
}
