package app.lens;

import android.content.Context;
import com.belrorix.camerakit.internal.AbstractFeature;
import support.ContextComponent;

public final class LensComponentConfig implements LensMarkerTwo {
    public final ParamFunction<Context, ContextComponent> contextProvider;
    public final Storage schedulers;
    public final ty6<ConfigurationItem> cacheObservable;
    public final AbstractFeature attributedFeature;
    public final CameraCallback qualifiedSchedulers;

    public LensComponentConfig(ParamFunction<Context, ContextComponent> supplyOfCameraKitFeatureToggles, Storage lensSchedulers, ty6<ConfigurationItem> cacheObservable, AbstractFeature attributedFeature, CameraCallback qualifiedSchedulers) {
        this.contextProvider = supplyOfCameraKitFeatureToggles;
        this.schedulers = lensSchedulers;
        this.cacheObservable = cacheObservable;
        this.attributedFeature = attributedFeature;
        this.qualifiedSchedulers = qualifiedSchedulers;
    }
}
