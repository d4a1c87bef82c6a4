package app.lens;

import com.belrorix.camerakit.internal.o1_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class SpeedPitchProcessor implements az3 {
    public eb3 activeInputFormat;
    public eb3 activeOutputFormat;
    public boolean configurePending;
    public eb3 inputFormat;
    public long inputBytes;
    public boolean inputEnded;
    public long outputBytes;
    public eb3 outputFormat;
    public ByteBuffer outputBuffer;
    public int outputSampleRate;
    public float pitch = 1.0f;
    public ByteBuffer scratchBuffer;
    public yz4 sonic;
    public ShortBuffer shortOutputBuffer;
    public float speed = 1.0f;

    public SpeedPitchProcessor() {
        eb3 notSet = eb3.e;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
        this.activeInputFormat = notSet;
        this.activeOutputFormat = notSet;
        ByteBuffer byteBuffer = az3.a;
        this.scratchBuffer = byteBuffer;
        this.shortOutputBuffer = byteBuffer.asShortBuffer();
        this.outputBuffer = byteBuffer;
        this.outputSampleRate = -1;
    }

    @Override
    public eb3 b(eb3 format) throws o1_2 {
        if (format.c == 2) {
            int i = this.outputSampleRate;
            if (i == -1) {
                i = format.a;
            }
            this.inputFormat = format;
            eb3 newFormat = new eb3(i, format.b, 2);
            this.outputFormat = newFormat;
            this.configurePending = true;
            return newFormat;
        }
        throw new o1_2(format);
    }

    @Override
    public boolean isActive() {
        if (this.outputFormat.a == -1 || (Math.abs(this.speed - 1.0f) < 0.01f && Math.abs(this.pitch - 1.0f) < 0.01f && this.outputFormat.a == this.inputFormat.a)) {
            return false;
        }
        return true;
    }

    @Override
    public void flush() {
        if (isActive()) {
            eb3 input = this.inputFormat;
            this.activeInputFormat = input;
            eb3 output = this.outputFormat;
            this.activeOutputFormat = output;
            if (this.configurePending) {
                this.sonic = new yz4(input.a, input.b, this.speed, this.pitch, output.a);
            } else {
                yz4 sonic = this.sonic;
                if (sonic != null) {
                    sonic.k = 0;
                    sonic.m = 0;
                    sonic.o = 0;
                    sonic.p = 0;
                    sonic.q = 0;
                    sonic.r = 0;
                    sonic.s = 0;
                    sonic.t = 0;
                    sonic.u = 0;
                    sonic.v = 0;
                }
            }
        }
        this.outputBuffer = az3.a;
        this.inputBytes = 0;
        this.outputBytes = 0;
        this.inputEnded = false;
    }

    @Override
    public void reset() {
        this.speed = 1.0f;
        this.pitch = 1.0f;
        eb3 notSet = eb3.e;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
        this.activeInputFormat = notSet;
        this.activeOutputFormat = notSet;
        ByteBuffer byteBuffer = az3.a;
        this.scratchBuffer = byteBuffer;
        this.shortOutputBuffer = byteBuffer.asShortBuffer();
        this.outputBuffer = byteBuffer;
        this.outputSampleRate = -1;
        this.configurePending = false;
        this.sonic = null;
        this.inputBytes = 0;
        this.outputBytes = 0;
        this.inputEnded = false;
    }

    @Override
    public boolean a() {
        boolean z = this.inputEnded;
        if (z) {
            yz4 sonic = this.sonic;
            if (sonic == null || sonic.m * sonic.b * 2 == 0) {
                return z;
            }
        }
        return false;
    }

    @Override
    public ByteBuffer b() {
        ByteBuffer byteBuffer = this.outputBuffer;
        this.outputBuffer = az3.a;
        return byteBuffer;
    }

    @Override
    public void a(ByteBuffer byteBuffer) {
        yz4 sonic = this.sonic;
        if (byteBuffer.hasRemaining()) {
            ShortBuffer asShortBuffer = byteBuffer.asShortBuffer();
            int remaining = byteBuffer.remaining();
            this.inputBytes += (long) remaining;
            int remaining2 = asShortBuffer.remaining();
            int i = sonic.b;
            int i2 = remaining2 / i;
            short[] f = sonic.f(sonic.j, sonic.k, i2);
            sonic.j = f;
            asShortBuffer.get(f, sonic.k * sonic.b, ((i * i2) * 2) / 2);
            sonic.k += i2;
            sonic.b();
            byteBuffer.position(byteBuffer.position() + remaining);
        }
        int i3 = sonic.m * sonic.b * 2;
        if (i3 > 0) {
            if (this.scratchBuffer.capacity() < i3) {
                ByteBuffer order = ByteBuffer.allocateDirect(i3).order(ByteOrder.nativeOrder());
                this.scratchBuffer = order;
                this.shortOutputBuffer = order.asShortBuffer();
            } else {
                this.scratchBuffer.clear();
                this.shortOutputBuffer.clear();
            }
            ShortBuffer shortBuffer = this.shortOutputBuffer;
            int min = Math.min(shortBuffer.remaining() / sonic.b, sonic.m);
            shortBuffer.put(sonic.l, 0, sonic.b * min);
            sonic.m -= min;
            short[] sArr = sonic.l;
            int i4 = sonic.b;
            System.arraycopy(sArr, min * i4, sArr, 0, i4 * sonic.m);
            this.outputBytes += (long) i3;
            this.scratchBuffer.limit(i3);
            this.outputBuffer = this.scratchBuffer;
        }
    }

    @Override
    public void c() {
        int i;
        yz4 sonic = this.sonic;
        if (sonic != null) {
            int i2 = sonic.k;
            float f = sonic.c;
            float f2 = sonic.d;
            float f3 = sonic.e * f2;
            i = sonic.m + (int) ((((float) i2) / (f / f2) + sonic.o) / f3 + 0.5f);
            sonic.j = sonic.f(sonic.j, i2, (sonic.h * 2) + i2);
            for (int i3 = 0; i3 < (sonic.h * 2) * sonic.b; i3++) {
                sonic.j[(sonic.b * i2) + i3] = 0;
            }
            sonic.k += sonic.h * 2;
            sonic.b();
            if (sonic.m > i) {
                sonic.m = i;
            }
            sonic.k = 0;
            sonic.r = 0;
            sonic.o = 0;
        }
        this.inputEnded = true;
    }
}
