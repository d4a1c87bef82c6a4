package app.lens;

import java.util.Set;

public abstract class ProtocolSets {
    public static final Set<FullFrame> supportedProtocols = SetUtils.singletonSet(FullFrame.INSTANCE);
}
