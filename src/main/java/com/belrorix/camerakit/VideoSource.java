package com.belrorix.camerakit;

import android.graphics.Rect;

import java.io.Closeable;

import rf.ValueCallback;

public interface VideoSource extends FrameSource {

    /**
     * Attach {@link RectSink} to the {@link VideoSource}.
     */
    Closeable attachRectSink(RectSink sink);

    interface RectSink {

        /**
         * Each Rect reaches onRect. The returned Closeable is the handle the subscriber keeps for
         * this subscription.
         */
        Closeable subscribe(ValueCallback<Rect> onRect);
    }
}
