package app.lens;

import com.belrorix.camerakit.internal.no6;

public class MessageSink implements Renderable2<no6> {
}
