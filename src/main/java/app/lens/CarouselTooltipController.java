package app.lens;

import com.belrorix.camerakit.internal.ClientInterfaceSupplier;
import com.belrorix.camerakit.internal.CollectLensesLambda;
import com.belrorix.camerakit.internal.CombinedValueSupplier;
import com.belrorix.camerakit.internal.FilterLifecycleProvider;
import com.belrorix.camerakit.internal.LazyLensesProvider;
import com.belrorix.camerakit.internal.TripleStateZipper;
import com.belrorix.camerakit.internal.ValueObservableProvider;

public final class CarouselTooltipController implements CacheEventMarker {

    public final Observable<LensCore> lensCore;
    public final CacheMarker carouselTooltipSettings;
    public final Observable<CameraEvent> cameraLifecycle;
    public final Observable<Boolean> disableWhen;
    public final LazyValue filteredLifecycle;
    public final LazyValue lenses;
    public final LazyValue values;
    public final LazyValue clientInterface;
    public final LazyValue combinedValues;
    public final LazyValue zippedState;
    public final LazyValue visibility;

    public CarouselTooltipController(Observable<LensCore> lensCore, CacheMarker carouselTooltipSettings, Observable<CameraEvent> cameraLifecycle, Observable<Boolean> disableWhen) {
        Preconditions6.checkNotNullParameter(lensCore, "lensCore");
        Preconditions6.checkNotNullParameter(carouselTooltipSettings, "carouselTooltipSettings");
        Preconditions6.checkNotNullParameter(cameraLifecycle, "cameraLifecycle");
        Preconditions6.checkNotNullParameter(disableWhen, "disableWhen");
        this.lensCore = lensCore;
        this.carouselTooltipSettings = carouselTooltipSettings;
        this.cameraLifecycle = cameraLifecycle;
        this.disableWhen = disableWhen;
        this.filteredLifecycle = LazyFactory.createLazyDefault(new FilterLifecycleProvider(this));
        this.lenses = LazyFactory.createLazyDefault(new LazyLensesProvider(this));
        this.values = LazyFactory.createLazyDefault(new ValueObservableProvider(this));
        this.clientInterface = LazyFactory.createLazyDefault(new ClientInterfaceSupplier(this));
        this.combinedValues = LazyFactory.createLazyDefault(new CombinedValueSupplier(this));
        this.zippedState = LazyFactory.createLazyDefault(new TripleStateZipper(this));
        this.visibility = LazyFactory.createLazyDefault(new CollectLensesLambda(this));
    }

    @Override
    public Observable<StreamTransformerResult> getVisibilityStream() {
        return (Observable) this.visibility.getValue();
    }
}
