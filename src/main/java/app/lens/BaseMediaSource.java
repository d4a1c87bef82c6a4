package app.lens;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public abstract class BaseMediaSource implements LensRenderer {
    public final HashSet<SourceListener> enabledListeners = new HashSet<>(1);
    public final EventDispatcher2 eventDispatcher = new EventDispatcher2();
    public final ArrayList<SourceListener> listeners = new ArrayList<>(1);
    public Looper playbackLooper;
    public Timeline timeline;

    public void disableInternal() {
    }

    public void enableInternal() {
    }

    public abstract void prepareSourceInternal(TransferListener transferListener);

    public abstract void releaseSourceInternal();

    public final void setTimeline(Timeline timeline) {
        this.timeline = timeline;
        Iterator<SourceListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onSourceInfoRefreshed(this, timeline);
        }
    }

    public final EventDispatcher2 addEventListener(PeriodId periodId) {
        EventDispatcher2 dispatcher = this.eventDispatcher;
        return new EventDispatcher2(dispatcher.listenerAndHandlers, 0, null, 0L);
    }

    public final void addEventListener(Handler handler, MediaLoadListener listener) {
        EventDispatcher2 dispatcher = this.eventDispatcher;
        dispatcher.getClass();
        com.belrorix.camerakit.internal.b1_2.d(handler != null && listener != null);
        dispatcher.listenerAndHandlers.add(new HandlerListenerPair(handler, listener));
    }

    public final void removeEventListener(MediaLoadListener listener) {
        EventDispatcher2 dispatcher = this.eventDispatcher;
        for (HandlerListenerPair pair : dispatcher.listenerAndHandlers) {
            if (pair.listener == listener) {
                dispatcher.listenerAndHandlers.remove(pair);
            }
        }
    }

    public final void prepareSource(SourceListener listener, TransferListener transferListener) {
        Looper myLooper = Looper.myLooper();
        boolean hadEnabled = true;
        Looper looper = this.playbackLooper;
        com.belrorix.camerakit.internal.b1_2.d(looper == null || looper == myLooper);
        Timeline currentTimeline = this.timeline;
        this.listeners.add(listener);
        if (this.playbackLooper == null) {
            this.playbackLooper = myLooper;
            this.enabledListeners.add(listener);
            prepareSourceInternal(transferListener);
        } else if (currentTimeline != null) {
            if (this.enabledListeners.isEmpty()) {
                hadEnabled = false;
            }
            this.enabledListeners.add(listener);
            if (!hadEnabled) {
                enableInternal();
            }
            listener.onSourceInfoRefreshed(this, currentTimeline);
        }
    }

    public final void enable(SourceListener listener) {
        this.playbackLooper.getClass();
        boolean wasEmpty = this.enabledListeners.isEmpty();
        this.enabledListeners.add(listener);
        if (wasEmpty) {
            enableInternal();
        }
    }

    public final void disable(SourceListener listener) {
        boolean hadEnabled = !this.enabledListeners.isEmpty();
        this.enabledListeners.remove(listener);
        if (hadEnabled && this.enabledListeners.isEmpty()) {
            disableInternal();
        }
    }

    public final void releaseSource(SourceListener listener) {
        this.listeners.remove(listener);
        if (this.listeners.isEmpty()) {
            this.playbackLooper = null;
            this.timeline = null;
            this.enabledListeners.clear();
            releaseSourceInternal();
            return;
        }
        disable(listener);
    }
}
