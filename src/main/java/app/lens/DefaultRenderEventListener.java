package app.lens;

import com.belrorix.camerakit.internal.RenderEvent;

public class DefaultRenderEventListener implements Renderable2<RenderEvent> {
}
