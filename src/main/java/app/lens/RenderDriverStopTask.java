package app.lens;

import android.os.Handler;

import com.looksery.sdk.RenderDriver;
import com.looksery.sdk.domain.CoreConfiguration;

public final class RenderDriverStopTask implements Task {
    public final RenderDriver driver;
    public final com.belrorix.camerakit.internal.LensCoreInitializer2 host;

    public RenderDriverStopTask(RenderDriver driver, com.belrorix.camerakit.internal.LensCoreInitializer2 host, LensEngine capturedRef, CoreConfiguration capturedRefConfiguration) {
        this.driver = driver;
        this.host = host;
    }

        @Override
    public final void run() {
        this.driver.stop();
        Handler handler = this.host.renderHandler;
        if (handler != null) {
            handler.post(new ReleaseRenderResourcesTask(this));
        }
    }
}
