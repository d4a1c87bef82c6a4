package app.lens;

import com.belrorix.camerakit.internal.b_2;
import com.belrorix.camerakit.internal.c0_2;
import com.belrorix.camerakit.internal.d_2;

import java.nio.ByteBuffer;

public class CameraMotionRenderer extends sd2 {
    public final d_2 buffer;
    public final y44 scratch;
    public long offsetUs;
    public c65 listener;
    public long lastTimestampUs;

    @Override
    public int a(c0_2 trackInfo) {
        return ha4.a("application/x-camera-motion".equals(trackInfo.t) ? 4 : 0);
    }

    @Override
    public boolean a() {
        return p();
    }

    @Override
    public void c(long j, long j2) {
        while (!p() && this.lastTimestampUs < 100000 + j) {
            this.buffer.d();
            if (f(n(), this.buffer, false) != -4 || this.buffer.l()) {
                return;
            }
            this.buffer.s();
            this.lastTimestampUs = this.buffer.d;
            if (this.listener != null) {
                float[] values;
                ByteBuffer byteBuffer = this.buffer.c;
                int ignored = b_2.a;
                if (byteBuffer.remaining() != 16) {
                    values = null;
                } else {
                    this.scratch.f(byteBuffer.array(), byteBuffer.limit());
                    this.scratch.o(byteBuffer.arrayOffset() + 4);
                    values = new float[3];
                    for (int i = 0; i < 3; i++) {
                        values[i] = Float.intBitsToFloat(this.scratch.n());
                    }
                }
                if (values != null) {
                    this.listener.a(this.lastTimestampUs - this.offsetUs, values);
                }
            }
        }
    }

    @Override
    public void d(int i, Object obj) {
        if (i == 7) {
            this.listener = (c65) obj;
        }
    }

    @Override
    public void h(long j, boolean z) {
        this.lastTimestampUs = 0;
        if (this.listener != null) {
            this.listener.a();
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void j(c0_2[] trackInfoArr, long j) {
        this.offsetUs = j;
    }

    @Override
    public void q() {
        this.lastTimestampUs = 0;
        if (this.listener != null) {
            this.listener.a();
        }
    }

    public CameraMotionRenderer() {
        super(5);
        this.buffer = new d_2(1);
        this.scratch = new y44();
    }
}
