package app.lens;

import com.belrorix.camerakit.internal.CameraFacing2;
import com.belrorix.camerakit.internal.PairSupplier;

import java.util.List;

public abstract class ResultsBase extends Producer {
    public final ValueHolder lazyItems;
    public final List<Lens2> primaryItems;
    public final List<Lens2> secondaryItems;
    public final List<CustomAction> steps;

    public ResultsBase(List<Lens2> primaryItems, List<Lens2> secondaryItems, List<CustomAction> steps, CameraFacing2 cameraFacing) {
        super(null);
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.steps = steps;
        this.lazyItems = LazyFactory.createLazyDefault(new PairSupplier(this));
    }

    public ResultsBase(List primaryItems, List secondaryItems, List steps, CameraFacing2 cameraFacing, ViewBuilderMarker viewBuilderMarker) {
        this(primaryItems, secondaryItems, steps, cameraFacing);
    }

    public final List<Lens2> getLazyItems() {
        return (List) this.lazyItems.getValue();
    }

    public abstract List<CustomAction> getSteps();

    public abstract List<Lens2> getPrimaryItems();

    public abstract List<Lens2> getSecondaryItems();
}
