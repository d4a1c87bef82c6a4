/*
 * Receives MediaCodec frame-rendered callbacks and forwards each presentation time to the owning
 * VideoFrameRenderer. The constructor registers this listener on the codec together with a Handler
 * that calls back into this object. On lower platform levels the timestamp travels through that
 * handler as two ints and is rebuilt in handleMessage; otherwise it goes straight to
 * dispatchFrame. dispatchFrame ignores any callback once the owner's frameListener is a different
 * instance, and it treats Long.MAX_VALUE as the end of output.
 */
package app.lens;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

import com.belrorix.camerakit.internal.b_2;
import com.belrorix.camerakit.internal.c0_2;

public final class FrameRenderListener implements MediaCodec.OnFrameRenderedListener, Handler.Callback {
    public final VideoFrameRenderer owner;
    public final Handler handler;

    public FrameRenderListener(VideoFrameRenderer owner, MediaCodec codec) {
        this.owner = owner;
        this.handler = new Handler(this);
        codec.setOnFrameRenderedListener(this, this.handler);
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        // Below API 30 the callback is reposted to the front of the handler's queue.
        if (b_2.a < 30) {
            // A Message carries only two ints, so the high 32 bits go in arg1 and the low 32 bits
            // in arg2; for example, 0x1_0000_0005 becomes arg1=1, arg2=5.
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0,
                    (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
        } else {
            dispatchFrame(presentationTimeUs);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 0) {
            return false;
        }
        // Rebuilds the timestamp with arg1 shifted into the high word and ORed with arg2,
        // reversing the split made in onFrameRendered.
        dispatchFrame(b_2.C(msg.arg1) << 32 | b_2.C(msg.arg2));
        return true;
    }

    public final void dispatchFrame(long presentationTimeUs) {
        VideoFrameRenderer owner = this.owner;
        // Callbacks that arrive after the owner's frameListener has been replaced are dropped.
        if (this != owner.frameListener) {
            return;
        }
        // Long.MAX_VALUE only sets outputEnded; no frame is reported for it.
        if (presentationTimeUs == Long.MAX_VALUE) {
            owner.outputEnded = true;
        } else {
            // A format found for this timestamp passes its y and z to onOutputSizeChanged before
            // the frame is recorded as rendered.
            c0_2 outputFormat = owner.lookupFormat(presentationTimeUs);
            if (outputFormat != null) {
                int y = outputFormat.y;
                int z = outputFormat.z;
                owner.onOutputSizeChanged(owner.outputState, y, z);
            }
            owner.updateVideoSize();
            owner.markFrameRendered();
            owner.onFrameProcessed(presentationTimeUs);
        }
    }
}
