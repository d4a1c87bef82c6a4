package app.lens;

import android.content.Context;

import ui.ContextView;

public interface ContextProvider {
    com.belrorix.camerakit.internal.hx0 getExecutor();

    CameraCallback getConfig();

    Observable2<ProviderState> getStateStream();

    ParamFunction<Context, ContextView> getViewFactory();
}
