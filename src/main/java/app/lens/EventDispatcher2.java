package app.lens;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends media load events to listeners, each through its own Handler. Every callback also gets
 * windowIndex and mediaPeriodId.
 */
public final class EventDispatcher2 {

    /** The window index reported with the events. */
    public final int windowIndex;

    /** The media period id reported with the events. */
    public final PeriodId mediaPeriodId;

    /** The offset added to media times reported with the events. */
    public final long mediaTimeOffsetMs;

    /**
     * Copy-on-write, so iteration during dispatch works on a snapshot, and adding or removing
     * listeners meanwhile never throws.
     */
    public final CopyOnWriteArrayList<HandlerBinding> listeners;

    /** Creates an event dispatcher. */
    public EventDispatcher2() {
        // The default instance has no period id, so methods that dereference mediaPeriodId throw
        // NullPointerException on it.
        this(
                /* listeners= */ new CopyOnWriteArrayList<>(),
                /* windowIndex= */ 0,
                /* mediaPeriodId= */ null,
                /* mediaTimeOffsetMs= */ 0);
    }

    public EventDispatcher2(
            CopyOnWriteArrayList<HandlerBinding> listeners,
            int windowIndex,
            PeriodId mediaPeriodId,
            long mediaTimeOffsetMs) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.mediaTimeOffsetMs = mediaTimeOffsetMs;
    }

    /**
     * Notifies all listeners with the media period id; the id must not be null.
     */
    public void notifyLoadStarted() {
        PeriodId mediaPeriodId = this.mediaPeriodId;
        // Fails with NullPointerException before any listener is posted when no period id is set.
        mediaPeriodId.getClass();
        for (HandlerBinding handlerAndListener : listeners) {
            final MediaLoadListener listener = handlerAndListener.dispatcher;
            // Each listener is called on its own handler, so listeners on the calling thread's
            // looper are called before this method returns.
            postOnHandler(handlerAndListener.handler, () -> deliverLoadStarted(listener, mediaPeriodId));
        }
    }

    private void deliverLoadStarted(MediaLoadListener listener, PeriodId mediaPeriodId) {
        listener.onDownstreamStarted(windowIndex, mediaPeriodId);
    }

    /**
     * Notifies all listeners of a load event.
     *
     * @param loadEventInfo The load event information.
     * @param mediaLoadData The {@link LoadData} associated with the load event.
     */
    public void notifyLoadCompletedFor(cr2 loadEventInfo, LoadData mediaLoadData) {
        // Gives the call to each listener's onLoadStarted with this dispatcher's window index and
        // period id.
        for (HandlerBinding handlerAndListener : listeners) {
            final MediaLoadListener listener = handlerAndListener.dispatcher;
            postOnHandler(
                    handlerAndListener.handler,
                    () -> deliverLoadCompleted(listener, loadEventInfo, mediaLoadData));
        }
    }

    private void deliverLoadCompleted(MediaLoadListener listener, cr2 loadEventInfo, LoadData mediaLoadData) {
        listener.onLoadStarted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
    }

    public void notifyLoadCompleted() {
        PeriodId mediaPeriodId = this.mediaPeriodId;
        // Same null check as notifyLoadStarted: a missing period id throws before anything is
        // posted.
        mediaPeriodId.getClass();
        for (HandlerBinding handlerAndListener : listeners) {
            final MediaLoadListener listener = handlerAndListener.dispatcher;
            postOnHandler(handlerAndListener.handler, () -> deliverDownstreamFormatChanged(listener, mediaPeriodId));
        }
    }

    private void deliverDownstreamFormatChanged(MediaLoadListener listener, PeriodId mediaPeriodId) {
        listener.onDownstreamDiscarded(windowIndex, mediaPeriodId);
    }

    /**
     * Notifies all listeners of a load error.
     *
     * @param loadEventInfo The load event information.
     * @param mediaLoadData The {@link LoadData} associated with the load event.
     * @param error The load error.
     * @param lengthUnset Flag passed on to the listeners.
     */
    public void notifyLoadError(
            cr2 loadEventInfo,
            LoadData mediaLoadData,
            IOException error,
            boolean lengthUnset) {
        // The error and the flag reach every listener unchanged.
        for (HandlerBinding handlerAndListener : listeners) {
            final MediaLoadListener listener = handlerAndListener.dispatcher;
            postOnHandler(
                    handlerAndListener.handler,
                    () ->
                            deliverLoadError(
                                    listener,
                                    loadEventInfo,
                                    mediaLoadData,
                                    error,
                                    lengthUnset));
        }
    }

    private void deliverLoadError(
            MediaLoadListener listener,
            cr2 loadEventInfo,
            LoadData mediaLoadData,
            IOException error,
            boolean lengthUnset) {
        listener.onLoadError(
                windowIndex,
                mediaPeriodId,
                loadEventInfo,
                mediaLoadData,
                error,
                lengthUnset);
    }

    /**
     * Notifies all listeners with the given {@link LoadData}.
     *
     * @param mediaLoadData The {@link LoadData} associated with the event.
     */
    public void notifyUpstreamDiscarded(LoadData mediaLoadData) {
        // Each listener's onUpstreamFormatChanged gets the load data, with no load event info.
        for (HandlerBinding handlerAndListener : listeners) {
            final MediaLoadListener listener = handlerAndListener.dispatcher;
            postOnHandler(
                    handlerAndListener.handler, () -> deliverUpstreamDiscarded(listener, mediaLoadData));
        }
    }

    private void deliverUpstreamDiscarded(
            MediaLoadListener listener, LoadData mediaLoadData) {
        listener.onUpstreamFormatChanged(
                windowIndex,
                mediaPeriodId,
                mediaLoadData);
    }

    /**
     * Notifies all listeners of a load event.
     *
     * @param loadEventInfo The load event information.
     * @param mediaLoadData The {@link LoadData} associated with the event.
     */
    public void notifyLoadCanceledFor(cr2 loadEventInfo, LoadData mediaLoadData) {
        // Each listener's onLoadCompleted gets the event info and load data.
        for (HandlerBinding handlerAndListener : listeners) {
            final MediaLoadListener listener = handlerAndListener.dispatcher;
            postOnHandler(
                    handlerAndListener.handler,
                    () -> deliverLoadCanceled(listener, loadEventInfo, mediaLoadData));
        }
    }

    private void deliverLoadCanceled(MediaLoadListener listener, cr2 loadEventInfo, LoadData mediaLoadData) {
        listener.onLoadCompleted(
                windowIndex,
                mediaPeriodId,
                loadEventInfo,
                mediaLoadData);
    }

    public void notifyDrmKeysLoaded() {
        PeriodId mediaPeriodId = this.mediaPeriodId;
        // A missing period id throws here, before any listener is posted.
        mediaPeriodId.getClass();
        for (HandlerBinding handlerAndListener : listeners) {
            final MediaLoadListener listener = handlerAndListener.dispatcher;
            postOnHandler(handlerAndListener.handler, () -> deliverDrmKeysLoaded(listener, mediaPeriodId));
        }
    }

    private void deliverDrmKeysLoaded(MediaLoadListener listener, PeriodId mediaPeriodId) {
        listener.onUpstreamDiscarded(windowIndex, mediaPeriodId);
    }

    /**
     * Notifies all listeners of a load event.
     *
     * @param loadEventInfo The load event information.
     * @param mediaLoadData The {@link LoadData} associated with the load event.
     */
    public void notifyDrmSessionError(cr2 loadEventInfo, LoadData mediaLoadData) {
        // Each listener's onLoadCanceled gets the event info and load data.
        for (HandlerBinding handlerAndListener : listeners) {
            final MediaLoadListener listener = handlerAndListener.dispatcher;
            postOnHandler(
                    handlerAndListener.handler,
                    () -> deliverDrmSessionError(listener, loadEventInfo, mediaLoadData));
        }
    }

    private void deliverDrmSessionError(MediaLoadListener listener, cr2 loadEventInfo, LoadData mediaLoadData) {
        listener.onLoadCanceled(
                windowIndex,
                mediaPeriodId,
                loadEventInfo,
                mediaLoadData);
    }

    /**
     * Converts the time and then adds the offset. Example: an offset of 1000 and a converted value
     * of 500 give 1500.
     */
    public final long adjustMediaTime(long timeMs) {
        long mediaTimeUs = TimeConverter.convert(timeMs);
        // The unset sentinel is returned as it is, so no offset is ever added to it.
        return mediaTimeUs == -9223372036854775807L ? -9223372036854775807L : mediaTimeOffsetMs + mediaTimeUs;
    }

    /**
     * Runs the task directly when called on the handler's thread, otherwise posts it to the handler.
     */
    public final void postOnHandler(Handler handler, Runnable runnable) {
        // Comparing loopers decides between calling now and posting. Posted runnables run later,
        // in the handler's queue order.
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
