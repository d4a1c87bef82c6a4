package app.lens;

import com.belrorix.camerakit.internal.SessionConfig;

public abstract class AbstractSessionBinding extends BaseLensEvent2 {

    public AbstractSessionBinding(ContentDescriptor sessionState, SessionConfig sessionConfig) {
        super(sessionState, null);
    }

    public AbstractSessionBinding(ContentDescriptor sessionState, SessionConfig sessionConfig, ConstructorMarker marker) {
        this(sessionState, sessionConfig);
    }

    public abstract ContentDescriptor getSessionState();

    public abstract SessionConfig getSessionConfig();

}
