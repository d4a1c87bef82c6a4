package app.lens;

import android.os.Handler;

import com.belrorix.camerakit.internal.b1_2;
import com.belrorix.camerakit.internal.b_2;
import com.belrorix.camerakit.internal.c0_2;

public final class AudioEventDispatcher {
    public final Handler handler;
    public final on4 listener;

    private void dispatchAudioSessionId(int i) {
        on4 on4 = this.listener;
        int version = b_2.a;
        on4.a(i);
    }

    private void dispatchUnderrun(int i, long j, long j2) {
        on4 on4 = this.listener;
        int version = b_2.a;
        on4.c(i, j, j2);
    }

    private void dispatchInputFormatChanged(c0_2 format) {
        on4 on4 = this.listener;
        int version = b_2.a;
        on4.s(format);
    }

    private void dispatchDecoderInitialized(String str, long j, long j2) {
        on4 on4 = this.listener;
        int version = b_2.a;
        on4.q(str, j, j2);
    }

    private void dispatchDisabled(o0_2 counters) {
        synchronized (counters) {
        }
        on4 on4 = this.listener;
        int version = b_2.a;
        on4.m(counters);
    }

    private void dispatchEnabled(o0_2 counters) {
        on4 on4 = this.listener;
        int version = b_2.a;
        on4.h(counters);
    }

    public AudioEventDispatcher(Handler handler, on4 on4) {
        this.handler = on4 != null ? b1_2.b(handler) : null;
        this.listener = on4;
    }

    public void audioSessionId(int i) {
        Handler handler = this.handler;
        if (handler != null) {
            AudioEventDispatcher dispatcher = this;
            handler.post(() -> dispatcher.dispatchAudioSessionId(i));
        }
    }

    public void underrun(int i, long j, long j2) {
        Handler handler = this.handler;
        if (handler != null) {
            AudioEventDispatcher dispatcher = this;
            handler.post(() -> dispatcher.dispatchUnderrun(i, j, j2));
        }
    }

    public void inputFormatChanged(c0_2 format) {
        Handler handler = this.handler;
        if (handler != null) {
            AudioEventDispatcher dispatcher = this;
            handler.post(() -> dispatcher.dispatchInputFormatChanged(format));
        }
    }

    public void decoderInitialized(String str, long j, long j2) {
        Handler handler = this.handler;
        if (handler != null) {
            AudioEventDispatcher dispatcher = this;
            handler.post(() -> dispatcher.dispatchDecoderInitialized(str, j, j2));
        }
    }

    public void disabled(o0_2 counters) {
        synchronized (counters) {
        }
        Handler handler = this.handler;
        if (handler != null) {
            AudioEventDispatcher dispatcher = this;
            handler.post(() -> dispatcher.dispatchDisabled(counters));
        }
    }

    public void enabled(o0_2 counters) {
        Handler handler = this.handler;
        if (handler != null) {
            AudioEventDispatcher dispatcher = this;
            handler.post(() -> dispatcher.dispatchEnabled(counters));
        }
    }
}
