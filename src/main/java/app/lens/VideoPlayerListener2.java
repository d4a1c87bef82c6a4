package app.lens;

import android.view.Surface;

import com.belrorix.camerakit.internal.EntryList;
import com.belrorix.camerakit.internal.FormatInfo;
import com.belrorix.camerakit.internal.NetworkException;
import com.belrorix.camerakit.internal.ReuseEvaluation;
import com.belrorix.camerakit.internal.TrackInfo;

import java.io.IOException;

/**
 * A listener for events that happen during playback.
 */
public interface VideoPlayerListener2 {
    void onAudioAttributesChanged(PlaybackEventTime eventTime, EntryList audioAttributes);
    void onVideoFrameDropped(PlaybackEventTime eventTime, int droppedCount, long startSystemTimeMs, long forceStartSystemTimeMs);
    void onVideoSurfaceChanged(PlaybackEventTime eventTime, Surface surface);
    void onVideoDecoderInitialized(PlaybackEventTime eventTime, int untrackedFrameAmount, long elapsedSystemTimeMs, long videoSizeWidth);
    void onRepeatModeChanged(PlaybackEventTime eventTime, int repeatMode);
    void onVideoDecoderInputFormatChanged(PlaybackEventTime eventTime, int mediaType, TrackInfo mediaFormat);
    void onLoadError(PlaybackEventTime eventTime, LoadEvent buffer, MediaLoadInfo isLive, IOException elapsedSystemTimeMs, boolean isInputFormatChanged);
    void onPlaybackParametersChanged(PlaybackEventTime eventTime, PixelAspectRatio map);
    void onDownstreamFormatChanged(PlaybackEventTime eventTime, MediaLoadInfo map);
    void onLoadStarted(PlaybackEventTime eventTime, LoadEvent buffer, MediaLoadInfo isLive);
    void onDrmSessionAcquired(PlaybackEventTime eventTime);
    void onMetadata(PlaybackEventTime eventTime, NetworkException map);
    void onSeekStarted(PlaybackEventTime eventTime);
    void onPlayerIdle(PlaybackEventTime eventTime);
    void onRenderedFirstFrame(PlaybackEventTime eventTime);
    void onVideoInputFormatChanged(PlaybackEventTime eventTime, FormatInfo rect, ReuseEvaluation str);
    void onAudioDecoderInitialized(PlaybackEventTime eventTime, int frameCount, DecoderStats listener);
    void onIsPlayingChanged(PlaybackEventTime eventTime, boolean isSpeedTarget);
    void onTimelineReset(PlaybackEventTime eventTime);
    void onPositionDiscontinuity(PlaybackEventTime eventTime, int unit);
    void onAudioInputFormatChanged(PlaybackEventTime eventTime, int oldValue, DecoderStats newFormat);
    void onLoadingChanged(PlaybackEventTime eventTime, boolean isLoading);
    void onPlaybackStateChanged(PlaybackEventTime eventTime, int isInputFormatChanged);
    void onPlayWhenReadyChanged(PlaybackEventTime eventTime, boolean playWhenReady, int offset);
    void onDecoderDisabled(PlaybackEventTime eventTime, int startPopulatedBitmapTextureMaxSize, long bufferTimeMs);
    void onVideoSizeChanged(PlaybackEventTime eventTime, int width, int height);
    void onShuffleModeChanged(PlaybackEventTime eventTime, int oldValue);
    void onVolumeChanged(PlaybackEventTime eventTime, float tileSize);
    void onLoadCompleted(PlaybackEventTime eventTime, LoadEvent buffer, MediaLoadInfo isLive);
    void onDecoderInitializedWithName(PlaybackEventTime eventTime, int capabilities, String format, long bufferTimeMs);
    void onLoadCancelled(PlaybackEventTime eventTime, LoadEvent buffer, MediaLoadInfo isLive);
    void onVideoSizeAndRatioChanged(PlaybackEventTime eventTime, int width, int height, int pixelRatio, float currentProgress);
    void onPlaybackSuppressed(PlaybackEventTime eventTime, int audioSessionId);
}
