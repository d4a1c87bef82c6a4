package app.lens;

import com.belrorix.camerakit.internal.AbstractFeature;

public final class AudioComponentHolder extends AudioPipelineSource {
    public final Boolean flag;
    public final FilterMarker dependencies;
    public final Observable<Boolean> primarySignal;
    public final Observable<Boolean> secondarySignal;
    public final ParamFunction<? super LensRequest, ? extends LensOutput> lensFunction;
    public volatile Object cachedValue = new LazyUninitialized();
    public volatile Object schedulersValue = new LazyUninitialized();
    public volatile Object cachedExtraValue = new LazyUninitialized();

    public AudioComponentHolder(FilterMarker filterMarker, Boolean bool, Observable<Boolean> observable, Observable<Boolean> observable2, ParamFunction<? super LensRequest, ? extends LensOutput> function) {
        this.flag = bool;
        this.dependencies = filterMarker;
        this.primarySignal = observable;
        this.secondarySignal = observable2;
        this.lensFunction = function;
    }

    public final QualifiedSchedulers getAudioComponent() {
        Object obj = this.schedulersValue;
        if (obj instanceof LazyUninitialized) {
            synchronized (obj) {
                obj = this.schedulersValue;
                if (obj instanceof LazyUninitialized) {
                    CameraCallback config = ((CameraComponent) this.dependencies).getConfig();
                    AbstractFeature attributedFeature = ((CameraComponent) this.dependencies).getAttributedFeature();
                    Preconditions6.checkNotNull(config, "schedulersProvider");
                    Preconditions6.checkNotNull(attributedFeature, "attributedFeature");
                    Object withTag = attributedFeature.withTag("AudioComponent");
                    obj = ((ScheduledExecutor) config).scheduleAt((Callsite) withTag);
                    this.schedulersValue = ScopedProvider.checkRecursiveResult(this.schedulersValue, obj);
                }
            }
        }
        return (QualifiedSchedulers) obj;
    }
}
