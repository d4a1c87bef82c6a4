package app.lens;

import com.belrorix.camerakit.ImageProcessor;

import callbacks.Consumer;

public final class ImageInputConsumer<T> implements Consumer {
    public final GlImageProcessor camera;
    public final SingleFrameWithCallbackInput callbackSink;
    public final int index;

    public ImageInputConsumer(GlImageProcessor cameraImpl, SingleFrameWithCallbackInput singleFrameWithCallbackInput, int i) {
        this.camera = cameraImpl;
        this.callbackSink = singleFrameWithCallbackInput;
        this.index = i;
    }

    @Override
    public void accept(Object obj) {
        ImageProcessor.Input input = (ImageProcessor.Input) obj;
        this.camera.glThreadRunner.post(new ImageProcessTask(this.camera, this, input));
    }
}
