package app.lens;

import android.content.Context;

import com.belrorix.camerakit.extension.Extension;
import com.belrorix.camerakit.internal.AbstractFeature;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class ScreenState2 extends SessionBuilderBase {
    public Context context4;
    public Extension.Registry registry;
    public LibraryInfo dispatcher;
    public AbstractFeature sessionId;
    public AtomicReference<SessionConfig> pendingRequest;
    public Set<String> visibleIds;
    public ApplicationInfo2 repository;
    public Analytics analytics;
}
