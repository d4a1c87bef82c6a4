package app.lens;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;

import com.belrorix.camerakit.internal.b_2;

public final class FrameTicker implements Choreographer.FrameCallback, Handler.Callback {
    public static final FrameTicker INSTANCE = new FrameTicker();
    public Choreographer choreographer;
    public final Handler handler;
    public int observerCount;
    public volatile long sampledVsyncTimeNs = -9223372036854775807L;

    public FrameTicker() {
        HandlerThread thread = new HandlerThread("ChoreographerOwner:Handler");
        thread.start();
        this.handler = b_2.f(thread.getLooper(), this);
        this.handler.sendEmptyMessage(0);
    }

    public static FrameTicker getInstance() {
        return INSTANCE;
    }

    @Override // android.view.Choreographer.FrameCallback
    public void doFrame(long j) {
        this.sampledVsyncTimeNs = j;
        this.choreographer.postFrameCallbackDelayed(this, 500);
    }

    // 0: obtain the choreographer, 1: add an observer, 2: remove an observer
    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        int i = message.what;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                this.observerCount--;
                if (this.observerCount == 0) {
                    this.choreographer.removeFrameCallback(this);
                    this.sampledVsyncTimeNs = -9223372036854775807L;
                }
                return true;
            }
            this.observerCount++;
            if (this.observerCount == 1) {
                this.choreographer.postFrameCallback(this);
            }
            return true;
        }
        this.choreographer = Choreographer.getInstance();
        return true;
    }
}
