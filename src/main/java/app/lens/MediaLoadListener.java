package app.lens;

import java.io.IOException;

public interface MediaLoadListener {
    void onLoadStarted(
            int windowIndex, MediaPeriodKey mediaPeriodId, DataSpec dataSpec, LoadEventData loadEventInfo);

    void onLoadCompleted(
            int windowIndex, MediaPeriodKey mediaPeriodId, DataSpec dataSpec, LoadEventData loadEventInfo);

    void onLoadCanceled(
            int windowIndex, MediaPeriodKey mediaPeriodId, DataSpec dataSpec, LoadEventData loadEventInfo);

    void onUpstreamDiscarded(int windowIndex, MediaPeriodKey mediaPeriodId);

    void onLoadError(
            int windowIndex,
            MediaPeriodKey mediaPeriodId,
            DataSpec dataSpec,
            LoadEventData loadEventInfo,
            IOException error,
            boolean wasCanceled);

    void onDownstreamDiscarded(int windowIndex, MediaPeriodKey mediaPeriodId);

    void onDownstreamStarted(int windowIndex, MediaPeriodKey mediaPeriodId);

    void onUpstreamFormatChanged(int windowIndex, MediaPeriodKey mediaPeriodId, LoadEventData mediaLoadData);
}
