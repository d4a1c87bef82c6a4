package app.lens;

public class LensNameApplier implements ResultListener3 {
    public final String lensName;

    public LensNameApplier(LensBase2 lensBase, String lensName) {
        this.lensName = lensName;
    }

    @Override
    public void onResult(TypedResult lensNameObserver) {
        lensNameObserver.target.applyName(this.lensName);
    }
}
