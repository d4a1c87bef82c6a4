/*
 * Maps an activation flag to a stream of audio-processing states. When the flag is true, it
 * attaches the audio processor to the provider's current target on the computation scheduler and
 * logs that attachment. When the flag is false, it emits only DeactivatedState.
 */
package app.lens;

public final class AudioProcessingMapper<T, R> implements Function {
    public final ModifyAudioMapper component;
    public final LensCore provider;

    @Override
    public Object apply(Object input) {
        Boolean activated = (Boolean) input;
        Preconditions6.checkNotNullParameter(activated, "activated");
        Observable result;
        if (activated) {
            Completable attachment = this.component.component.dependencies.audioProcessorAttachment
                    .attach(this.provider.getTarget())
                    .subscribeOn(this.component.component.dependencies.schedulers.computation());
            Preconditions6.checkNotNullExpressionValue(attachment, "audioProcessorAttachment\u2026Schedulers.computation())");
            // startWith puts ActivatedState ahead of the attachment, so subscribers see it before
            // the attachment finishes. The converted Completable emits no items, so ActivatedState
            // is the only item. onErrorComplete with ALWAYS_TRUE turns any attach failure into a
            // plain completion, so the stream never ends with an error.
            result = LogTags.logAll$default(attachment, "DefaultAudioProcessingUseCase", "audioProcessorAttachment", null, 4, null)
                    .onErrorComplete(Functions.ALWAYS_TRUE)
                    .toObservable()
                    .startWith(ActivatedState.INSTANCE);
        } else {
            result = Observable.just(DeactivatedState.INSTANCE);
        }
        return result;
    }

    public AudioProcessingMapper(ModifyAudioMapper component, LensCore provider) {
        this.component = component;
        this.provider = provider;
    }

}
