package app.lens;

import android.graphics.Bitmap;

import com.belrorix.camerakit.ImageProcessor;

public final class ImageProcessTask implements Runnable {
    public final GlImageProcessor owner;
    public final ImageInputConsumer request;
    public final ImageProcessor.Input input;

    // Wraps the pending frame for the lens pipeline and hands the produced bitmap to the frame's callback.
    @Override
    public final void run() {
        this.owner.eglSession.makeCurrent();
        IdentityImageInput frame = this.request.callbackSink.frame;
        ProcessingFrame processingFrame = null;
        if (frame instanceof BitmapFrame) {
            ImageInputConsumer consumer = this.request;
            processingFrame = new BitmapFrame2(((BitmapFrame) frame).bitmap, consumer.index, this.input.q(), frame.getTimestamp(), this.input.getWidth(), this.input.getHeight(), this.request.callbackSink.outputRotationDegrees);
        } else if (frame instanceof ImageFrame) {
            ImageInputConsumer consumer = this.request;
            int index = consumer.index;
            boolean facingFront = consumer.callbackSink.facingFront;
            long timestamp = frame.getTimestamp();
            SingleFrameWithCallbackInput data = this.request.callbackSink;
            processingFrame = new ImageFrame2(((ImageFrame) frame).image, index, facingFront, timestamp, data.width, data.height, data.outputRotationDegrees);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Unexpected image processor input ");
            sb.append(frame);
            throw new IllegalArgumentException(sb.toString());
        }
        AbstractEmptyBase result = (AbstractEmptyBase) ((LensResolver) ((BitmapCropper) (SourceMarker) ((LensEngine) this.request.camera.engine).cropper.getValue()).resolver.getValue()).fetch(processingFrame);
        Bitmap bitmap = null;
        if (result instanceof BitmapResult) {
            bitmap = ((BitmapResult) result).bitmap;
        }
        frame.getCallback().accept(bitmap);
        SingleFrameWithCallbackInput callbackSink = this.request.callbackSink;
        IdentityImageInput currentFrame = callbackSink.frame;
    }

    public ImageProcessTask(GlImageProcessor owner, ImageInputConsumer request, ImageProcessor.Input input) {
        this.owner = owner;
        this.request = request;
        this.input = input;
    }
}
