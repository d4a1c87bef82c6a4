package app.lens;

public class LensResourceApplier implements ResultListener3 {
    public final LensResource resource;

    public LensResourceApplier(LensBase2 lensBase, LensResource resource) {
        this.resource = resource;
    }

    @Override
    public void onResult(TypedResult lensNameObserver) {
        lensNameObserver.target.applyResource(this.resource);
    }
}
