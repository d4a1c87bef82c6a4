/*
 * Builds one stream of audio work by lazily creating a playback use case and a processing use case
 * from fields of the same object, then merging their outputs. Each use case is built once, stored
 * back into its holder field and reused by later calls. Which playback variant is built depends on
 * the lensCoreOnly flag, while processing also needs schedulers and an audio processor attachment.
 * getScheduler subscribes to the merged stream and returns that subscription.
 */
package app.lens;

public abstract class AudioPipelineSource implements ObservableSourceProvider {
    static {
        // Runs once, when this class is first initialized, before any instance method can be
        // called.
        new AudioPipelineDefaults();
    }

    @Override
    public Observable2<Object> getObservable() {
        // Subclasses must also be AudioComponentHolder, and their component must be a
        // CameraComponent, or the casts here and below throw ClassCastException.
        AudioComponentHolder holder = (AudioComponentHolder) this;
        // Both use cases are created lazily under double-checked locking.
        Object audioPlaybackUseCase = holder.audioPlaybackUseCase;
        if (audioPlaybackUseCase instanceof UninitializedValue) {
            // The lock is the placeholder object itself; the re-read below picks up a value
            // another thread stored while this one waited.
            synchronized (audioPlaybackUseCase) {
                Object created = holder.audioPlaybackUseCase;
                if (created instanceof UninitializedValue) {
                    boolean lensCoreOnly = holder.lensCoreOnly;
                    Observable2<LensCore> lensCore = ((CameraComponent) holder.component).lensCoreSignal();
                    Observable2<Boolean> muteAudioWhen = holder.muteAudioWhen;
                    Preconditions6.checkParameterNotNull(lensCore, "lensCore");
                    Preconditions6.checkParameterNotNull(muteAudioWhen, "muteAudioWhen");
                    // With lensCoreOnly true the playback use case is built from lensCore alone,
                    // yet muteAudioWhen must still be non-null because it is checked first.
                    if (lensCoreOnly) {
                        created = new LensCoreAudioPlaybackUseCase(lensCore);
                    } else {
                        created = new MutingAudioPlaybackUseCase(lensCore, muteAudioWhen);
                    }
                    holder.audioPlaybackUseCase = LazyValues.resolve(holder.audioPlaybackUseCase, created);
                }
                // On both paths the local now holds a built use case: either the new one or the
                // one another thread already stored.
                audioPlaybackUseCase = created;
            }
        }
        Observable2 audioPlaybackOutputs = ((AudioPlaybackUseCase) audioPlaybackUseCase).outputs();
        Object audioProcessingUseCase = holder.audioProcessingUseCase;
        if (audioProcessingUseCase instanceof UninitializedValue) {
            synchronized (audioProcessingUseCase) {
                Object created = holder.audioProcessingUseCase;
                if (created instanceof UninitializedValue) {
                    Observable2<LensCore> lensCore = ((CameraComponent) holder.component).lensCoreSignal();
                    Observable2<Boolean> modifyAudioWhen = holder.modifyAudioWhen;
                    QualifiedSchedulers qualifiedSchedulers = holder.qualifiedSchedulers();
                    AudioProcessorAttachment audioProcessorAttachment = holder.audioProcessorAttachment;
                    Preconditions6.checkParameterNotNull(lensCore, "lensCore");
                    Preconditions6.checkParameterNotNull(modifyAudioWhen, "modifyAudioWhen");
                    Preconditions6.checkParameterNotNull(qualifiedSchedulers, "qualifiedSchedulers");
                    Preconditions6.checkParameterNotNull(audioProcessorAttachment, "audioProcessorAttachment");
                    AudioProcessingUseCase processing = new AudioProcessingUseCase(lensCore, modifyAudioWhen, audioProcessorAttachment, qualifiedSchedulers);
                    holder.audioProcessingUseCase = LazyValues.resolve(holder.audioProcessingUseCase, processing);
                    created = processing;
                }
                audioProcessingUseCase = created;
            }
        }
        // Each call returns a new merged stream, but both sources come from the same cached use
        // cases.
        Observable2 merged = Observable2.merge(audioPlaybackOutputs, ((AudioProcessingUseCase) audioProcessingUseCase).outputs());
        Preconditions6.checkExpressionValueNotNull(merged, "Observable.merge(audioPl\u2026rocessingUseCase.outputs)");
        return merged;
    }

    @Override
    public Disposable getScheduler() {
        // Subscribes with no handlers; the caller owns the returned Disposable and must dispose it
        // to end the subscription.
        Disposable disposable = getObservable().subscribe();
        Preconditions6.checkExpressionValueNotNull(disposable, "observe().subscribe()");
        return disposable;
    }
}
