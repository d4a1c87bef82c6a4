package app.lens;

import com.belrorix.camerakit.internal.wt0;

public class EventHandler2 implements Renderable2<wt0> {}
