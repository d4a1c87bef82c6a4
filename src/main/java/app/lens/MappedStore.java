package app.lens;

import java.util.Map;

public abstract class MappedStore extends AbstractEventBase2 {
    public Map<OriginType, OriginEntry> entries;
}
