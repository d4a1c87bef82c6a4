/*
 * Holds the inputs for an audio-processing lens sink and exposes its event stream through a lazily
 * held value. The constructor rejects null arguments, stores the lens-core stream, the
 * modify-audio stream, the attachment function and the schedulers, then passes an hd1 built from
 * this instance to LazyFactory.createLazyDefault. observe returns that holder's value cast to a
 * stream of sink events. The static isProcessingEnabled check reads the audio settings of four
 * lens state kinds and treats every other state as disabled.
 */
package app.lens;

import com.belrorix.camerakit.internal.hd1;

public final class AudioProcessorLayer implements LensSink {
  public final Observable2<LensCore> lensCore;
  public final Observable2<Boolean> modifyAudioWhen;
  public final ParamFunction<AudioProcessorInput, AudioAttachment> audioProcessorAttachment;
  public final ThreadedDispatchers qualifiedSchedulers;
  public final ValueHolder lazyOutput;

  // True when the state's settings are always on, or on demand and modification is requested.
  public static final boolean isProcessingEnabled(AudioProcessorLayer layer, LensState state, boolean modify) {
    // Dereferences layer so that a null layer throws NullPointerException; the layer is not
    // otherwise used.
    layer.getClass();
    if (state instanceof AppliedLensState) {
      AudioSettings settings = ((AppliedLensState) state).settings;
      boolean alwaysOn = settings.alwaysOn;
      // Traced by case: with alwaysOn true both tests are false and the method returns true
      // whatever onDemand and modify are. With alwaysOn false and onDemand true the ternary picks
      // !modify, so the result equals modify. With both false the left test returns false.
      if (!alwaysOn && !settings.onDemand || (!settings.onDemand || alwaysOn ? !alwaysOn : !modify)) {
        return false;
      }
    } else if (state instanceof LoadingLensState) {
      AudioSettings settings = ((LoadingLensState) state).settings;
      boolean alwaysOn = settings.alwaysOn;
      if (!alwaysOn && !settings.onDemand || (!settings.onDemand || alwaysOn ? !alwaysOn : !modify)) {
        return false;
      }
    } else if (state instanceof ReadyLensState) {
      AudioSettings settings = ((ReadyLensState) state).settings;
      boolean alwaysOn = settings.alwaysOn;
      if (!alwaysOn && !settings.onDemand || (!settings.onDemand || alwaysOn ? !alwaysOn : !modify)) {
        return false;
      }
    } else {
      // Any state outside the four handled kinds, including null, disables processing.
      if (!(state instanceof ActiveLensState)) {
        return false;
      }
      AudioSettings settings = ((ActiveLensState) state).settings;
      boolean alwaysOn = settings.alwaysOn;
      if (!alwaysOn && !settings.onDemand || (!settings.onDemand || alwaysOn ? !alwaysOn : !modify)) {
        return false;
      }
    }
    return true;
  }

  public AudioProcessorLayer(Observable2<LensCore> lensCore, Observable2<Boolean> modifyAudioWhen,
                             ParamFunction<? super AudioProcessorInput, ? extends AudioAttachment> audioProcessorAttachment,
                             ThreadedDispatchers qualifiedSchedulers) {
    Preconditions6.checkParameterNotNull(lensCore, "lensCore");
    Preconditions6.checkParameterNotNull(modifyAudioWhen, "modifyAudioWhen");
    Preconditions6.checkParameterNotNull(audioProcessorAttachment, "audioProcessorAttachment");
    Preconditions6.checkParameterNotNull(qualifiedSchedulers, "qualifiedSchedulers");
    this.lensCore = lensCore;
    this.modifyAudioWhen = modifyAudioWhen;
    // Unchecked cast from the wildcard type; the same function reference is stored.
    this.audioProcessorAttachment = (ParamFunction<AudioProcessorInput, AudioAttachment>) audioProcessorAttachment;
    this.qualifiedSchedulers = qualifiedSchedulers;
    this.lazyOutput = LazyFactory.createLazyDefault(new hd1(this));
  }


  @Override
  public Observable2<LensSinkEvent> observe() {
    return (Observable2)this.lazyOutput.getValue();
  }
}
