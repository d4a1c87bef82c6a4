package app.lens;

import com.belrorix.camerakit.a_2;
import com.belrorix.camerakit.internal.od0;

public final class ProcessorMapper3<T, R> implements xn5 {
    public final a_2.a_3 audioSink;

    public ProcessorMapper3(a_2.a_3 audioSink) {
        this.audioSink = audioSink;
    }

    @Override
    public Object a(Object obj) {
        a_2 processor = (a_2) obj;
        Preconditions6.checkParameter(processor, "processor");
        return Rx.create(new od0(this, processor));
    }
}
