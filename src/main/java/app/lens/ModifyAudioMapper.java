/*
 * For a lens core, combines its audio processing state with a setting stream that starts as false,
 * folds the pairs into a flag with ModifyAudioCombiner, drops repeats, and switches to the stream
 * AudioProcessingMapper builds for the latest flag.
 */
package app.lens;

import com.belrorix.camerakit.internal.AudioModifierComponent;

public final class ModifyAudioMapper<T, R> implements Function {
    public final AudioModifierComponent component;

    @Override
    public Object apply(Object obj) {
        LensCore lensCore = (LensCore) obj;
        Preconditions6.checkParameterIsNotNull(lensCore, "lensCore");
        Observable2 source1 = lensCore.audio().processingState();
        Observable2<Boolean> modifyAudioWhen = this.component.settings.modifyAudioWhen;
        Boolean initial = Boolean.FALSE;
        // Starting with false lets combineLatest emit as soon as the processing state does, before
        // the setting stream emits.
        Observable2 source2 = modifyAudioWhen.startWith(initial);
        Preconditions6.checkExpressionValueIsNotNull(source2, "modifyAudioWhen.startWith(false)");

        return Observable2.combineLatest(source1, source2, PairCombiner.INSTANCE).scan(initial, new ModifyAudioCombiner<>(this)).distinctUntilChanged().switchMap(new AudioProcessingMapper<>(this, lensCore));
    }

    public ModifyAudioMapper(AudioModifierComponent component) {
        this.component = component;
    }
}
