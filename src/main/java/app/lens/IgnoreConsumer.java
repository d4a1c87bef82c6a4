package app.lens;

import com.belrorix.camerakit.AudioSource;

import rf.AudioFrameConsumer;

public final class IgnoreConsumer<T> implements AudioFrameConsumer {
    public static final IgnoreConsumer INSTANCE = new IgnoreConsumer<>();

    // The frame is only type-checked and otherwise ignored.
    @Override // rf.AudioFrameConsumer
    public void accept(Object obj) {
        AudioSource.AudioSink.AudioFrame audioFrame = (AudioSource.AudioSink.AudioFrame) obj;
    }
}
