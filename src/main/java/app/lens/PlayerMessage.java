package app.lens;

import android.os.Handler;
import android.util.Log;

import com.belrorix.camerakit.internal.Checks;

public final class PlayerMessage {
    public final Target2 listener;
    public final Marker40 target;
    public final u_2 clock;
    public int type;
    public Object payload;
    public Handler handler;
    public int windowIndex;
    public boolean prepared;
    public boolean released;
    public boolean finished;

    public interface Target2 {
        void handleMessage(int i, Object obj);
    }

    public PlayerMessage(Marker40 marker40, Target2 target2, u_2 clock, int i, Handler handler) {
        this.target = marker40;
        this.listener = target2;
        this.clock = clock;
        this.handler = handler;
        this.windowIndex = i;
    }

    public PlayerMessage setType(int i) {
        Checks.checkState(!this.prepared);
        this.type = i;
        return this;
    }

    public PlayerMessage setPayload(Object obj) {
        Checks.checkState(!this.prepared);
        this.payload = obj;
        return this;
    }

    public PlayerMessage prepare() {
        Checks.checkState(!this.prepared);
        Checks.checkArgument(true);
        this.prepared = true;
        PlayerInternal internal = (PlayerInternal) this.target;
        synchronized (internal) {
            if (!internal.z && internal.k.isAlive()) {
                ((HandlerScheduler4) internal.g).handler.obtainMessage(15, this).sendToTarget();
            } else {
                Log.w("ExoPlayerImplInternal", "Ignoring messages sent after release.");
                markCompleted(false);
            }
        }
        return this;
    }

    public synchronized void markCompleted(boolean b) {
        this.released |= b;
        this.finished = true;
        notifyAll();
    }
}
