package app.lens;

import android.os.Handler;

import com.belrorix.camerakit.internal.Checks;
import com.belrorix.camerakit.internal.ParcelUtils;

import java.io.IOException;
import java.util.HashMap;

public abstract class MediaSourceManager<T> extends MediaSourceBase {
    public Handler handler;
    public LensMarker13 transferListener;
    public final HashMap<T, ComponentBundle> entries = new HashMap<>();

    public abstract void refreshInternal(T t, LensRenderer source, MediaTimeline timeline);

    public final void prepareChildSource(final T t, LensRenderer source) {
        Checks.checkArgument(!this.entries.containsKey(t));
        SourceCaller caller = (childSource, timeline) -> onSourceInfoRefreshed(t, childSource, timeline);
        EventForwarder forwarder = new EventForwarder(t);
        this.entries.put(t, new ComponentBundle(source, caller, forwarder));
        Handler handler = this.handler;
        handler.getClass();
        MediaSourceBase base = (MediaSourceBase) source;
        base.addEventListener(handler, forwarder);
        base.prepareSource(caller, this.transferListener);
        if (this.enabledCallers.isEmpty()) {
            base.disable(caller);
        }
    }

    private void onSourceInfoRefreshed(Object obj, LensRenderer source, MediaTimeline timeline) {
        refreshInternal((T) obj, source, timeline);
    }

    @Override
    public void start() {
        for (ComponentBundle bundle : this.entries.values()) {
            bundle.stateStore.start();
        }
    }

    @Override
    public void disableInternal() {
        for (ComponentBundle bundle : this.entries.values()) {
            ((MediaSourceBase) bundle.stateStore).disable(bundle.eventLog);
        }
    }

    @Override
    public void enableInternal() {
        for (ComponentBundle bundle : this.entries.values()) {
            ((MediaSourceBase) bundle.stateStore).enable(bundle.eventLog);
        }
    }

    @Override
    public void releaseSourceInternal() {
        for (ComponentBundle bundle : this.entries.values()) {
            ((MediaSourceBase) bundle.stateStore).releaseSource(bundle.eventLog);
            ((MediaSourceBase) bundle.stateStore).removeEventListener(bundle.scheduler);
        }
        this.entries.clear();
    }

    public PeriodId adjustMediaPeriodId(T t, PeriodId periodId) {
        return periodId;
    }

    public final class EventForwarder implements MediaLoadListener {
        public EventDispatcher2 bufferedPolicy;
        public final T sourceId;

        public EventForwarder(T t) {
            this.bufferedPolicy = MediaSourceManager.this.createEventDispatcher(null);
            this.sourceId = t;
        }

        @Override
        public void onLoadStarted(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
            if (updateMediaPeriodState(i, periodId)) {
                this.bufferedPolicy.notifyLoadCompletedFor(loadInfo, adjustMediaLoadData(loadData));
            }
        }

        @Override
        public void onLoadCompleted(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
            if (updateMediaPeriodState(i, periodId)) {
                this.bufferedPolicy.notifyLoadCanceledFor(loadInfo, adjustMediaLoadData(loadData));
            }
        }

        @Override
        public void onLoadCanceled(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
            if (updateMediaPeriodState(i, periodId)) {
                this.bufferedPolicy.notifyDrmKeysLoaded(loadInfo, adjustMediaLoadData(loadData));
            }
        }

        @Override
        public void onLoadError(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean z) {
            if (updateMediaPeriodState(i, periodId)) {
                this.bufferedPolicy.notifyLoadError(loadInfo, adjustMediaLoadData(loadData), iOException, z);
            }
        }

        @Override
        public void onDownstreamStarted(int i, PeriodId periodId) {
            if (updateMediaPeriodState(i, periodId)) {
                MediaSourceManager<T> manager = MediaSourceManager.this;
                this.bufferedPolicy.mediaPeriodId.getClass();
                manager.getClass();
                this.bufferedPolicy.notifyLoadStarted();
            }
        }

        @Override
        public void onDownstreamDiscarded(int i, PeriodId periodId) {
            if (updateMediaPeriodState(i, periodId)) {
                MediaSourceManager<T> manager = MediaSourceManager.this;
                this.bufferedPolicy.mediaPeriodId.getClass();
                manager.getClass();
                this.bufferedPolicy.notifyLoadCompleted();
            }
        }

        @Override
        public void onUpstreamDiscarded(int i, PeriodId periodId) {
            if (updateMediaPeriodState(i, periodId)) {
                this.bufferedPolicy.notifyLoadCanceled();
            }
        }

        @Override
        public void onUpstreamFormatChanged(int i, PeriodId periodId, LoadData loadData) {
            if (updateMediaPeriodState(i, periodId)) {
                this.bufferedPolicy.notifyUpstreamDiscarded(adjustMediaLoadData(loadData));
            }
        }

        public final boolean updateMediaPeriodState(int windowIndex, PeriodId periodId) {
            PeriodId adjustedId = null;
            if (periodId != null) {
                adjustedId = MediaSourceManager.this.adjustMediaPeriodId(this.sourceId, periodId);
                if (adjustedId == null) {
                    return false;
                }
            }
            MediaSourceManager.this.getClass();
            EventDispatcher2 dispatchPolicy = this.bufferedPolicy;
            if (dispatchPolicy.windowIndex != windowIndex || !ParcelUtils.areEqual(dispatchPolicy.mediaPeriodId, adjustedId)) {
                this.bufferedPolicy = new EventDispatcher2(MediaSourceManager.this.eventDispatcher.listeners, windowIndex, adjustedId, 0L);
            }
            return true;
        }

        public final LoadData adjustMediaLoadData(LoadData loadData) {
            MediaSourceManager<T> manager = MediaSourceManager.this;
            long startTimeMs = loadData.mediaStartTimeMs;
            manager.getClass();
            MediaSourceManager<T> manager2 = MediaSourceManager.this;
            long endTimeMs = loadData.mediaEndTimeMs;
            manager2.getClass();
            if (startTimeMs == loadData.mediaStartTimeMs && endTimeMs == loadData.mediaEndTimeMs) {
                return loadData;
            }
            return new LoadData(loadData.dataType, loadData.trackType, loadData.trackFormat, loadData.selectionReason, loadData.selectionData, startTimeMs, endTimeMs);
        }
    }
}
