package app.lens;

public final class LockingImpressionMapper<T, R>
implements Mapper2 {
    public final LensUnlockCoordinator lensUnlockCoordinator;

    public LockingImpressionMapper(LensUnlockCoordinator lensUnlockCoordinator) {
        this.lensUnlockCoordinator = lensUnlockCoordinator;
    }

    @Override
    public Object apply(Object object) {
        Preconditions6.checkNotNullParameter((LensComponentBase)object, "");
        return ResolverFactory.createFrom$default(this.lensUnlockCoordinator.configurationRepository, null, 1, null).read(com.belrorix.camerakit.internal.ne4.CAMERA_LENS_LOCKING_FIRST_IMPRESSION_TIMESTAMP);
    }
}
