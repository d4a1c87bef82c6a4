package app.lens;

public final class InstallErrorMapper<T, R> implements Mapper {

    public final LensLibraryLoader deps;

    @Override
    public Object apply(Object o) {
        com.belrorix.camerakit.internal.k21 versionToInstall = (com.belrorix.camerakit.internal.k21) o;
        Preconditions6.checkNotNullParameter(versionToInstall, "versionToInstall");
        Preconditions6.checkNotNullParameter(versionToInstall, "dspRevision");
        SingleTask single = SingleTask.error(new UnsupportedOperationException());
        Preconditions6.checkNotNullExpressionValue(single, "Single.error(UnsupportedOperationException())");
        return single.runOn(deps.qualifiedSchedulers.getScheduler());
    }

    public InstallErrorMapper(LensLibraryLoader hexagonLibraries$$camerakit_produces_aar_release) {
        this.deps = hexagonLibraries$$camerakit_produces_aar_release;
    }
}
