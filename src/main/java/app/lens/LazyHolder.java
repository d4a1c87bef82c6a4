package app.lens;

@Deprecated
public abstract class LazyHolder {
    public static final LazySupplier<LeaseApi> LEASE_API = LazySuppliers.of(DefaultLeaseApi::new);
}
