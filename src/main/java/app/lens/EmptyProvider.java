package app.lens;

import com.belrorix.camerakit.internal.pm6;

public class EmptyProvider implements Renderable2<pm6> {}
