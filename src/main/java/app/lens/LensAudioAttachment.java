package app.lens;

import com.belrorix.camerakit.AudioSource;
import com.belrorix.camerakit.internal.DebugTag;
import com.belrorix.camerakit.internal.DisposableRefs;

import java.io.Closeable;
import java.util.Objects;

public final class LensAudioAttachment implements AudioSource {
    public final LensAudioProcessorImpl component;

    public LensAudioAttachment(LensAudioProcessorImpl lensAudioProcessorImpl) {
        this.component = lensAudioProcessorImpl;
    }

    @Override
    public Closeable attach(AudioSource.AudioSink audioSink) {
        Preconditions6.checkNotNullParameter(audioSink, "input");
        Disposable2 current = this.component.sourceRelay.get();
        // An input is already attached, so nothing new is attached.
        if (current != null && !current.isDisposed()) {
            Objects.toString(audioSink);
            return NoOpCloseable.INSTANCE;
        }
        Objects.toString(audioSink);
        Observable2 processorRelay = this.component.audioProcessorSubject;
        DebugTag debugTag = DebugTag.LOOKSERY;
        Completable2 attachment = processorRelay.switchMapCompletable(new OptionalProcessorMapper<>(audioSink));
        Preconditions6.checkNotNullExpressionValue(attachment, "processorRelay\n         \u2026())\n                    }");
        Disposable2 disposable = LogTags.logAll$default(attachment, "DefaultLensAudioProcessor", "inputAttachment", null, 4, null).subscribe();
        DisposableRefs.store(this.component.sourceRelay.reference, disposable);
        Preconditions6.checkNotNullExpressionValue(disposable, "processorRelay\n         \u2026it)\n                    }");
        return CloseableUtilsKt.toCloseable(disposable);
    }
}
