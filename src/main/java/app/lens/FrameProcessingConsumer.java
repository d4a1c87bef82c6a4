package app.lens;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.internal.av8;
import com.belrorix.camerakit.internal.cv8;
import com.belrorix.camerakit.internal.zu8;

import app.function.ObjectConsumer;

public final class FrameProcessingConsumer<T> implements ObjectConsumer {
    public final GlImageProcessor processor;
    public final int targetRotation;
    public final ImageProcessor.Input sourceInput;
    public final cv8 firstObjectRef;
    public final cv8 secondObjectRef;
    public final av8 firstIntRef;
    public final av8 secondIntRef;
    public final zu8 booleanRef;
    public final com.belrorix.camerakit.internal.e_2 state;

    public FrameProcessingConsumer(GlImageProcessor glImageProcessor, int targetRotation, ImageProcessor.Input input, cv8 firstObjectRef, cv8 secondObjectRef, av8 firstIntRef, av8 secondIntRef, zu8 booleanRef, com.belrorix.camerakit.internal.e_2 state) {
        this.processor = glImageProcessor;
        this.targetRotation = targetRotation;
        this.sourceInput = input;
        this.firstObjectRef = firstObjectRef;
        this.secondObjectRef = secondObjectRef;
        this.firstIntRef = firstIntRef;
        this.secondIntRef = secondIntRef;
        this.booleanRef = booleanRef;
        this.state = state;
    }

    @Override // app.function.ObjectConsumer
    public final void accept(Object obj) {
        ImageProcessor.Input input = (ImageProcessor.Input) obj;
        Integer num = this.processor.cachedRotation;
        int intValue = num != null ? num.intValue() : this.processor.sessionCounter;
        int relativeRotation = (intValue - this.processor.sessionCounter + 360) % 360;
        int adjustedRotation = GlTextureUtils.subtractRotation(this.targetRotation, intValue, this.sourceInput.q());
        this.processor.glThreadRunner.post(new FrameRenderTask(this.processor, this, input, adjustedRotation, intValue, this, relativeRotation, adjustedRotation));
    }
}
