package app.lens;

import com.belrorix.camerakit.a_2;
import com.belrorix.camerakit.u_2;
import com.belrorix.camerakit.internal.il;
import com.belrorix.camerakit.internal.uk;

import java.io.Closeable;
import java.util.Objects;

public final class LensAudioProcessorImpl implements ParamFunction, a_2 {

    public final u_2<a_2> audioProcessorSource;
    public final SerializedSubject<il<LensCoreAudioProcessor>> audioProcessorSubject;
    public final DisposableSlot processorRelay;
    public final DisposableSlot sourceRelay;
    public final Completable sourceAttachment;
    public final InputConnector sourceDisposable;

    @Override
    public Object invoke(Object o) {
        LensCoreAudioProcessor lensCoreAudioProcessor = (LensCoreAudioProcessor) o;
        Preconditions6.checkNotNullParameter(lensCoreAudioProcessor, "lensCoreAudioProcessor");
        AttachmentCompletable completable = new AttachmentCompletable(new AudioProcessorAttachment(this, lensCoreAudioProcessor));
        Preconditions6.checkNotNullExpressionValue(completable, "Completable\n            \u2026Processor))\n            }");
        return CompletableLogging.logAllDefault(completable, "DefaultLensAudioProcessor", "processorAttachment", null, 4, null);
    }


    public LensAudioProcessorImpl(u_2<a_2> audioProcessorSource) {
        Preconditions6.checkNotNullParameter(audioProcessorSource, "audioProcessorSource");
        this.audioProcessorSource = audioProcessorSource;
        this.audioProcessorSubject = ValueHolder3.createDefault(uk.l).toSerialized();
        Preconditions6.checkNotNullExpressionValue(audioProcessorSubject, "BehaviorSubject.createDe\u2026.absent()).toSerialized()");
        this.processorRelay = new DisposableSlot(Disposables.empty());
        this.sourceRelay = new DisposableSlot(Disposables.empty());
        Completable sourceCompletable = Completable.create(new SourceAttachment(this));
        Preconditions6.checkNotNullExpressionValue(sourceCompletable, "Completable\n        .cre\u2026toDisposable())\n        }");
        this.sourceAttachment = CompletableLogging.logAllDefault(sourceCompletable, "DefaultLensAudioProcessor", "sourceAttachment", null, 4, null);
        this.sourceDisposable = new InputConnector(this);
    }

    @Override
    public Closeable c(a_2.a_3 input) {
        Preconditions6.checkNotNullParameter(input, "input");
        // A still active processor attachment is disposed before the new input is connected.
        Disposable previous = processorRelay.current();
        boolean disposedPrevious;
        if (previous != null && !previous.isDisposed()) {
            previous.dispose();
            disposedPrevious = true;
        } else {
            disposedPrevious = false;
        }
        Objects.toString(input);
        Closeable closeable = sourceDisposable.connect(input);
        return new InputConnection(this, input, closeable, disposedPrevious, previous);
    }
}
