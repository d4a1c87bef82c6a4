package app.lens;

import android.content.Context;
import com.belrorix.camerakit.internal.AbstractFeature;
import m.ContextConfig;

public interface ComponentProvider {
    CameraCallback getConfig();

    EventStream<AppEvent> getEvents();

    ParamFunction<Context, ContextConfig> getContextFactory();

    AbstractFeature getNetworkClient();

    SessionSource getSessionSource();

    Storage getStorage();

}
