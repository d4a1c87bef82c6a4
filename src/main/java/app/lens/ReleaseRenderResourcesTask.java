package app.lens;

import com.looksery.sdk.snapos.FrontBufferRenderContext;

public final class ReleaseRenderResourcesTask implements Runnable {
    public final RenderDriverStopTask owner;

    public ReleaseRenderResourcesTask(RenderDriverStopTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.driver.release();
        FrontBufferRenderContext frontBufferRenderContext =
                this.owner.host.frontBufferRenderContext;
        if (frontBufferRenderContext != null) {
            frontBufferRenderContext.release();
        }
    }
}
