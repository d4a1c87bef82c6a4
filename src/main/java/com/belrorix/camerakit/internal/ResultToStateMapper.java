/*
 * Converts a MediaResult into the plan a lens is run with. A VideoShownState becomes a
 * VideoLensPlan built from its trim range, mute flag and a frame stream for its video file.
 * Progress updates come from the injected VideoPlanSource, and the plan always uses the default
 * rectangle. Every other result maps to the shared RectangleSelected instance.
 */
package com.belrorix.camerakit.internal;

import app.lens.BaseLensPlan;
import app.lens.BitmapFrameProcessor;
import app.lens.DefaultsHolder;
import app.lens.MediaResult;
import app.lens.Observable2;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.Rectangle;
import app.lens.RectangleSelected;
import app.lens.VideoEdits;
import app.lens.VideoFrameObservableFactory;
import app.lens.VideoLensPlan;
import app.lens.VideoPlanSource;
import app.lens.VideoShownState;

public final class ResultToStateMapper extends LambdaBase implements ParamFunction {
    public final VideoPlanSource config;

    public ResultToStateMapper(VideoPlanSource videoPlanSource) {
        super(1);
        config = videoPlanSource;
    }

    @Override
    public Object apply(Object obj) {
        MediaResult result = (MediaResult) obj;
        Preconditions6.checkNotNullParameter(result, "result");
        final BaseLensPlan plan;
        // Only VideoShownState carries video edits; its start, end and mute values go into the
        // plan unchanged.
        if (result instanceof VideoShownState) {
            VideoShownState shownState = (VideoShownState) result;
            VideoEdits videoEditConfiguration = shownState.videoEdits;
            final float startMs = videoEditConfiguration.startMs;
            final float endMs = videoEditConfiguration.endMs;
            final boolean isMuted = videoEditConfiguration.isMuted;
            final DefaultsHolder videoFile = shownState.videoFile;
            final BitmapFrameProcessor frameProcessor = this .config.frameProcessor;
            final Integer ARSCREmitterMaximumQueue = 8;
            // frameProcessor is cast to VideoFrameObservableFactory before use, so a processor of
            // another type fails here with ClassCastException.
            Observable2 frames = (Observable2) ((VideoFrameObservableFactory) frameProcessor).observeFrames(
                    videoFile,
                    ARSCREmitterMaximumQueue);
            // A new plan and frame stream are created for every video result; nothing is reused
            // between calls.
            plan = new VideoLensPlan(
                    startMs,
                    endMs ,
                    isMuted,
                    frames,
                    this.config.progressUpdates,
                    Rectangle.DEFAULT);
        } else {
           // Every non-video result shares this one instance, so no plan is built for it.
           plan = RectangleSelected.INSTANCE;
        }
        return plan;
    }
}
