package app.lens;

import android.graphics.Bitmap;

import com.belrorix.camerakit.internal.il;
import com.belrorix.camerakit.internal.wq8;

public final class FrameMerger<T1, T2, R> implements BiFunction {
    public static final FrameMerger INSTANCE = new FrameMerger<>();

    @Override
    public Object apply(Object first, Object second) {
        Bitmap[] arr = (Bitmap[]) first;
        wq8 indexedFrame = (wq8) second;
        Preconditions6.checkNotNullParameter(arr, "arr");
        Preconditions6.checkNotNullParameter(indexedFrame, "<name for destructuring parameter 1>");
        Integer frameIndex = (Integer)indexedFrame.l;
        il maybeBitmap = (il)indexedFrame.m;
        Preconditions6.checkNotNullExpressionValue(frameIndex, "frameIndex");
        arr[frameIndex.intValue()] = (Bitmap)maybeBitmap.c();
        return arr;
    }
}
